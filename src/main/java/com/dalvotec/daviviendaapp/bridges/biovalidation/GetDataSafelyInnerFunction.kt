/*
 * Converts the library's data map into a WritableMap and passes it to the React Native callback as
 * (null, map).
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.dalvotec.daviviendaapp.common.helper.Utils
import com.facebook.react.bridge.Callback

class GetDataSafelyInnerFunction(private val callback: Callback)  : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Generic types are erased, so this cast only checks for a Map and never checks its keys
        // or values.
        invoke(p1 as Map<String, Any>)
    }
    fun invoke(data: Map<String, Any>){
        val result = Utils.getWritableMapFromMap(data)
        callback.invoke(null, result)
    }
}
