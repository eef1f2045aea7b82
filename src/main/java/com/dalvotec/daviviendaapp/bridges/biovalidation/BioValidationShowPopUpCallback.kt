package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.zenrovan.vssh_bio_validation_library.executors.BioValidationFailed

internal object BioValidationShowPopUpCallback : Function1<BioValidationFailed, Unit> {
    override fun invoke(failed: BioValidationFailed) {
        // The failure of the pop-up validation is ignored.
    }
}
