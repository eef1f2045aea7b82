/*
 * Turns a library BioValidationError into its errorCode and hands that code to the onResult
 * listener; any other argument type throws.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.zenrovan.vssh_bio_validation_library.executors.BioValidationError

class ShowPopUpErrorFunction(
    private val onResult: (result: Int?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        invoke(p1 as BioValidationError)
    }

    fun invoke(error: BioValidationError){
        onResult.invoke(error.errorCode)
    }
}
