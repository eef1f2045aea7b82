/*
 * Callback contract for a view's text change; the view and the text may both be null.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import app.security.Marker4

@Marker4
interface TextChangeDelegate {
    fun onTextChanged(view: View?, s: CharSequence?, start: Int, before: Int, count: Int)
}
