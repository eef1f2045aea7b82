/*
 * Forwards a boolean result to the React callback as its second argument, after null.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.facebook.react.bridge.Callback

internal class ExistSecureDataHandler(private val callback: Callback) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        callback.invoke(null, result)
    }
}
