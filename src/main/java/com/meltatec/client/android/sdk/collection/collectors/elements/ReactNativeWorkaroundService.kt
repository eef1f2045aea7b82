/*
 * Recognizes React Native text inputs and camera previews by exact runtime class name, compared
 * against the sibling constants, so subclasses never match.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import android.view.ViewGroup
import app.security.Marker4

@Marker4
class ReactNativeWorkaroundService {
    fun isReactNativeEditText(view: View): Boolean {
        return view.javaClass.name == reactEditTextClassName
    }

    fun isReactNativeCamera(group: ViewGroup?): Boolean {
        if (group == null) {
            return false
        }

        // Detached previews return false, since the parent's class decides the match.
        val parent = group.parent ?: return false

        val groupClassName = group.javaClass.name
        if (groupClassName != previewViewClassName) {
            return false
        }

        val previewViewParentClassName = parent.javaClass.name
        return previewViewParentClassName == reactCameraClassName
    }
}
