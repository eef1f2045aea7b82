/*
 * Turns the platform's biometric capability query into the SDK's own status type.
 * checkAvailability resolves a class and a no-argument method by name through reflection. It calls
 * that method on the caller's context and casts the result to a Context for BiometricManager. The
 * manager is asked about strong biometrics only, and each of its result codes becomes either
 * Success or an Error that wraps a BiometricErrorCodes value.
 */
package com.ts.coresdk.crypto.biometrcis

import android.content.Context

import androidx.biometric.BiometricManager

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import security.KeySource
import app.security.Marker4
import security.NameDecoder
import security.SaltSource
import security.StringDecoder

@Marker4
object BiometricAvailabilityChecker {

    @Throws(Throwable::class)
    fun checkAvailability(context: Context): BiometricStatus {
        // The context passed to BiometricManager is obtained through a reflective call on the given one.
        val contextClass = Class.forName(
            StringDecoder.decode(
                "",
                (KeySource.value() xor 0xffffc2bb.toInt()).toShort(),
                (KeySource.value() xor 0xfffff111.toInt()).toShort()
            )
        )
        // Both arrays are empty, so the looked-up method must take no parameters and is called
        // with none.
        val parameterTypes = arrayOfNulls<Class<*>>(0)
        val arguments = arrayOfNulls<Any>(0)
        val method: Method = contextClass.getMethod(
            NameDecoder.decode(
                "",
                (SaltSource.value() xor 0xffffbb17.toInt()).toShort(),
                (SaltSource.value() xor 0xffff87ed.toInt()).toShort()
            ),
            *parameterTypes
        )
        val resolvedContext: Any?
        try {
            // Making the method accessible first lets the call go through even when the method is
            // not publicly reachable.
            method.isAccessible = true
            resolvedContext = method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the called method instead of the reflection
            // wrapper, which is why the function is declared to throw Throwable.
            throw e.cause!!
        }
        // A ClassCastException is thrown here if the reflective call returns something that is not
        // a Context.
        val biometricManager = BiometricManager.from(resolvedContext as Context)
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG

        // Any code not listed below falls through to else and is reported as
        // BIOMETRIC_ERROR_UNSUPPORTED.
        return when (biometricManager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.Success
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricStatus.Error(
                BiometricErrorCodes.BIOMETRIC_ERROR_NO_HARDWARE
            )
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.Error(
                BiometricErrorCodes.BIOMETRIC_ERROR_HW_UNAVAILABLE
            )
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.Error(
                BiometricErrorCodes.BIOMETRIC_ERROR_NONE_ENROLLED
            )
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> BiometricStatus.Error(
                BiometricErrorCodes.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
            )
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> BiometricStatus.Error(
                BiometricErrorCodes.BIOMETRIC_ERROR_UNSUPPORTED
            )
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> BiometricStatus.Error(
                BiometricErrorCodes.BIOMETRIC_STATUS_UNKNOWN
            )
            else -> BiometricStatus.Error(
                BiometricErrorCodes.BIOMETRIC_ERROR_UNSUPPORTED
            )
        }
    }

    /**
     * Callers tell Success and Error apart by type, and an Error carries the specific reason.
     */
    interface BiometricStatus {
        @Marker4
        object Success : BiometricStatus

        data class Error(val code: BiometricErrorCodes): BiometricStatus{
            /**
             * Prints only the code's own string form instead of the data class default, which
             * would look like Error(code=...).
             */
            override fun toString(): String {
                return "$code"
            }
        }
    }
}
