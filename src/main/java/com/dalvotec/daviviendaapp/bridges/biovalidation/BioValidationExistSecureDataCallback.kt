/*
 * Forwards a Boolean result to a React Native callback, passing null first and then the flag.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.facebook.react.bridge.Callback

internal class BioValidationExistSecureDataCallback(private val callback: Callback) : Function1<Boolean, Unit> {
    override fun invoke(exists: Boolean) {
        callback.invoke(null, exists)
    }
}
