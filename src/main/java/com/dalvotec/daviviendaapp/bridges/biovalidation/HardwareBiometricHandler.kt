/*
 * Forwards only the status code of a manager response to the React callback, with null as first
 * argument.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.facebook.react.bridge.Callback
import com.zenrovan.vssh_bio_validation_library.manager.ManagerResponse

internal class HardwareBiometricHandler(private val callback: Callback) : (ManagerResponse) -> Unit {
    override fun invoke(response: ManagerResponse) {
        callback.invoke(null, response.statusCode)
    }
}
