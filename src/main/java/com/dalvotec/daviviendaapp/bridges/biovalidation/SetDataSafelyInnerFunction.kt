/*
 * Forwards a Boolean write result to the React Native callback as (null, result); a non-Boolean
 * argument throws.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.facebook.react.bridge.Callback

class SetDataSafelyInnerFunction(private val callback: Callback) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        invoke(p1 as Boolean)
    }
    fun invoke(result: Boolean){
        callback.invoke(null, result)
    }
}
