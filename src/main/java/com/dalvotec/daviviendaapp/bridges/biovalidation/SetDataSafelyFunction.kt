/*
 * Gates a secure write on an integer result: 1 stores the map through the manager's library
 * object, whose outcome then reaches the callback through SetDataSafelyInnerFunction.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.facebook.react.bridge.Callback

class SetDataSafelyFunction(
    private val manager: BioValidationManager,
    private val map: Map<String,String>,
    private val callback: Callback
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        invoke(p1 as Int)
    }
    fun invoke(result: Int){
        if (result == 1) {
            manager.bioValidateManager.setDatSafely(manager.reactContext, map, SetDataSafelyInnerFunction(this.callback))
        } else{
            // Any other code, for example 0, goes back alone as the callback's first argument.
            callback.invoke(result)
        }
    }
}
