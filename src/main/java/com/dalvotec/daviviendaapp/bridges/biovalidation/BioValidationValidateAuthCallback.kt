/*
 * Passes each received integer list, together with the stored React Native callback, to the stored
 * manager's handleSuccessInValidate.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.facebook.react.bridge.Callback

internal class BioValidationValidateAuthCallback(private val manager: BioValidationManager, private val callback: Callback) : Function1<ArrayList<Int>, Unit> {
    override fun invoke(list: ArrayList<Int>) {
        manager.handleSuccessInValidate(list, callback)
    }
}
