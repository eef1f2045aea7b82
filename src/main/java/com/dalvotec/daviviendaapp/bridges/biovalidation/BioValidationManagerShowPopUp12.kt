/*
 * Turns a BioValidationError into its errorCode and passes that Int to the result handler.
 */
package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.zenrovan.vssh_bio_validation_library.executors.BioValidationError

class BioValidationManagerShowPopUp12(private val onResult: (Int) -> Unit) : (BioValidationError) -> Unit {
    override fun invoke(error: BioValidationError): Unit = onResult(error.errorCode)
}
