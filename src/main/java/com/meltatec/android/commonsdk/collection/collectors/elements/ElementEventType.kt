/*
 * Lists the element event kinds as a closed set of constants.
 */
package com.meltatec.android.commonsdk.collection.collectors.elements

import app.security.RetainedMarker

@RetainedMarker
enum class ElementEventType {
    INPUT, INITIAL, FOCUS, BLUR, CHANGE, CLICK, SUBMIT
}
