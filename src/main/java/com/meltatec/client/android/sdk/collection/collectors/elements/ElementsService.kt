package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meltatec.android.commonsdk.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.events.ViewsDetectedEvent

/**
 * Finds the views a fragment shows and publishes them.
 */
class ElementsService(private val eventBusService: IEventBusService) {
    fun processFragment(fragment: Fragment) {
        val rootView = fragment.view ?: return
        val views = ArrayList<View>()
        collectViews(rootView, views)
        eventBusService.publish(ViewsDetectedEvent(fragment.activity, rootView, views, fragment.resources))
    }

    private fun collectViews(view: View, views: MutableList<View>) {
        views.add(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectViews(view.getChildAt(i), views)
        }
    }
}
