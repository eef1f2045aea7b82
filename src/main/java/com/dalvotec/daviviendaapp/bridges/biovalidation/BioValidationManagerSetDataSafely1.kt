/*
 * Chains a second step after an Int result.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.facebook.react.bridge.Callback

class BioValidationManagerSetDataSafely1(private val manager: BioValidationManager, private val map: Map<String, String>, private val callback: Callback) : (Int) -> Unit {
    /**
     * Only 1 continues to setDatSafely; any other code, e.g. 0, goes to the callback as its only
     * argument.
     */
    override fun invoke(result: Int): Unit = if (result == 1) manager.bioValidateManager.setDatSafely(manager.reactContext, map, BioValidationManagerSetDataSafely11(callback)) else callback.invoke(result)
}
