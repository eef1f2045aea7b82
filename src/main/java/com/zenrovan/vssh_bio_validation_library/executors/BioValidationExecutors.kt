/*
 * Builds a BiometricPrompt whose callback turns each authentication outcome into a data object and
 * passes it to one of three caller lambdas. The callback runs on the context's main executor, so
 * the lambdas run on the main thread. The prompt appears only once the caller calls authenticate
 * on it.
 */
package com.zenrovan.vssh_bio_validation_library.executors

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenrovan.vssh_bio_validation_library_embed.R

class BioValidationExecutors {

    fun createBioValidationPrompt(
        activity: FragmentActivity,
        context: Context,
        onSuccess: (Any) -> Unit,
        onError: (BioValidationError) -> Unit,
        onFailed: (BioValidationFailed) -> Unit,
    ): BiometricPrompt {
        val mainExecutor = ContextCompat.getMainExecutor(context)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // The platform's error code and text are passed on unchanged, for example after a
                // cancel or lockout.
                onError.invoke(
                    BioValidationError(
                        errorCode = errorCode,
                        errorMessage = errString
                    )
                )
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // The platform supplies no text for a rejected biometric, so the message comes
                // from a library string resource.
                onFailed.invoke(
                    BioValidationFailed(
                        errorMessage = context.getString(R.string.txt_error_unexpected)
                    )
                )
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // onSuccess takes Any, so callers must cast to reach the AuthenticationResult.
                onSuccess.invoke(BioValidationSuccess(result))
            }
        }
        return BiometricPrompt(activity, mainExecutor, callback)
    }
}
