package com.meltatec.client.android.sdk.collection.collectors.gestures

import android.app.Activity
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Window
import com.meltatec.android.commonsdk.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.core.ActivityCache
import com.meltatec.client.android.sdk.events.ActivityChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Sees the touches of the current activity's window, before the app does, and tells its listeners
 * of each long press. Made on the main thread.
 */
class LongPressEventEmitter(
    context: Context,
    private val eventBusService: IEventBusService,
    private val activityCache: ActivityCache
) : GestureDetector.SimpleOnGestureListener(), ILongPressEventEmitter {

    private val listeners = CopyOnWriteArraySet<ILongPressEventListener>()
    private val gestureDetector = GestureDetector(context, this)

    override fun setEventListener(longPressEventListener: ILongPressEventListener) {
        listeners.add(longPressEventListener)
        eventBusService.subscribe(this)
        activityCache.get()?.let { watch(it) }
    }

    override fun removeEventListener(longPressEventListener: ILongPressEventListener) {
        listeners.remove(longPressEventListener)
        if (listeners.isEmpty()) eventBusService.unsubscribe(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ActivityChangedEvent) {
        watch(event.activity)
    }

    override fun onLongPress(e: MotionEvent) {
        listeners.forEach { it.onLongPress(e) }
    }

    private fun watch(activity: Activity) {
        val window = activity.window ?: return
        val callback = window.callback
        if (callback != null && callback !is TouchWatcher) window.callback = TouchWatcher(callback)
    }

    private inner class TouchWatcher(private val wrapped: Window.Callback) : Window.Callback by wrapped {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            if (listeners.isNotEmpty()) gestureDetector.onTouchEvent(event)
            return wrapped.dispatchTouchEvent(event)
        }
    }
}
