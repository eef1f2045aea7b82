/*
 * A single callback for receiving touch events as they arrive.
 */
package input;

import android.view.MotionEvent;

public interface MotionEventHandler {
    
    void onTouchEvent(final MotionEvent event);

}
