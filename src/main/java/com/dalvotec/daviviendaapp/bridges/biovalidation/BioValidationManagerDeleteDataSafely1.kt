/*
 * Forwards a Boolean result to a React Native callback as null, then the result.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.facebook.react.bridge.Callback

class BioValidationManagerDeleteDataSafely1(private val callback: Callback) : (Boolean) -> Unit {
    override fun invoke(result: Boolean): Unit = callback.invoke(null, result)
}
