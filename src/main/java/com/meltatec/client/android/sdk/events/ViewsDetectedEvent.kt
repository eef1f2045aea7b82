/*
 * Event type bundling a root View, a collection of Views, Resources and an optional Activity.
 */
package com.meltatec.client.android.sdk.events

import android.app.Activity
import android.content.res.Resources
import android.view.View
import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

/**
 * activity is nullable, so consumers must cope with it being absent.
 */
@RetainedMarker
class ViewsDetectedEvent(
    val activity: Activity?,
    val rootView: View,
    views: Collection<View>,
    val resources: Resources
) : IEvent {
    /**
     * Holds the passed collection reference directly, without copying it.
     */
    val views: Collection<View> = views
}
