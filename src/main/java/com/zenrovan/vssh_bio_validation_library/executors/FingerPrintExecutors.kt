/*
 * Builds a fingerprint authentication callback that reports each outcome twice: first to the
 * shared fingerprint dialog held by InstanceBioValidationManager, then to one of the caller's
 * lambdas. Errors and help messages both go to onError, a rejected finger goes to onFailed, and a
 * non-null success result goes to onSuccess wrapped in BioValidationSuccess.
 */
package com.zenrovan.vssh_bio_validation_library.executors

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.zenrovan.vssh_bio_validation_library.utils.InstanceBioValidationManager
import com.zenrovan.vssh_bio_validation_library_embed.R

class FingerPrintExecutors {

     /**
      * Returns a new callback object on each call; context is captured so the failure branch can
      * resolve string resources.
      */
     fun createFingerprintManagerCallback(
        context: Context,
        onSuccess: (Any) -> Unit,
        onError: (BioValidationError) -> Unit,
        onFailed: (BioValidationFailed) -> Unit
    ): FingerprintManager.AuthenticationCallback {
        return object : FingerprintManager.AuthenticationCallback() {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                InstanceBioValidationManager.dialogFingerprint.updateStatePopUp(
                    errString.toString(),
                    errorCode
                )
                onError.invoke(BioValidationError(errorCode, errString))
            }

            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                super.onAuthenticationHelp(helpCode, helpString)
                InstanceBioValidationManager.dialogFingerprint.updateStatePopUp(
                    helpString.toString(),
                    helpCode
                )
                // Help messages also go through onError, so callers get them the same way as
                // errors; a null helpString becomes the text "null" through Kotlin's toString.
                onError.invoke(BioValidationError(helpCode, helpString.toString()))
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                InstanceBioValidationManager.dialogFingerprint.updateStatePopUp(
                    context.getString(R.string.txt_not_recognize_fingerprint),
                    8
                )
                // onFailed receives the unexpected-error text, not the not-recognized text that
                // the dialog shows.
                onFailed.invoke(BioValidationFailed(context.getString(R.string.txt_error_unexpected)))
            }

            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                super.onAuthenticationSucceeded(result)
                // A null result is dropped, so neither onSuccess nor the dialog is updated.
                result?.let {
                    onSuccess.invoke(BioValidationSuccess(it))
                }
            }
        }
    }

}
