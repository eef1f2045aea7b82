/*
 * Relays each onTextChanged call from an Android TextWatcher to a TextChangeDelegate, together
 * with the watched view; the other two callbacks do nothing.
 */
package com.meltatec.client.android.sdk.collection.collectors.key

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.security.RetainedMarker
import com.meltatec.client.android.sdk.collection.collectors.elements.TextChangeDelegate
import java.lang.ref.WeakReference

@RetainedMarker
internal class KeyChangeListenerWrapper(
    textView: View,
    private val delegate: TextChangeDelegate
) : TextWatcher {

    /**
     * Held weakly so this watcher does not keep the view reachable; once the view is collected,
     * get() yields null and the delegate receives null.
     */
    private val textViewRef = WeakReference(textView)

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        delegate.onTextChanged(textViewRef.get(), s, start, before, count)
    }
}
