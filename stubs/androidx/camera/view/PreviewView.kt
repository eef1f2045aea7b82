// Stand-in for CameraX's preview view (camera-view is not served at a version that fits; a device's camera feed).
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout

class PreviewView(context: Context) : FrameLayout(context)
