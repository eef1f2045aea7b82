package com.dalvotec.daviviendaapp.bridges.biovalidation

import com.zenrovan.vssh_bio_validation_library.executors.BioValidationFailed

// Failure listener for the pop-up; the failure is ignored
internal class PopUpFailureHandler : (BioValidationFailed) -> Unit {
    override fun invoke(failed: BioValidationFailed) {
    }
}
