/*
 * Converts a result map with Utils.toWritableMap and passes it, after null, to a React Native
 * callback.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.dalvotec.daviviendaapp.common.helper.Utils
import com.facebook.react.bridge.Callback

class BioValidationManagerGetDataSafely11(private val callback: Callback) : (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) = callback.invoke(null, Utils.toWritableMap(map))
}
