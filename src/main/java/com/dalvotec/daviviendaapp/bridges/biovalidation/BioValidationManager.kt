package com.dalvotec.daviviendaapp.bridges.biovalidation

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.dalvotec.daviviendaapp.common.helper.Utils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.zenrovan.vssh_bio_validation_library.manager.BioValidateManager
import com.zenrovan.vssh_bio_validation_library.model.DialogBuilderModel

/**
 * Biometric secure storage for JavaScript: data is kept after a successful biometric pop-up, read, checked and
 * deleted; the device's biometric hardware is checked. Answers come as (error, result) or, for a pop-up that
 * fails, as its error code (BiometricPrompt.ERROR_CANCELED when no activity is attached to show it on).
 */
class BioValidationManager(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    val bioValidateManager = BioValidateManager(BiometricManagerImpl())

    override fun getName(): String = "" // hidden, as every bridge's module name is

    @ReactMethod
    fun setDataSafely(data: ReadableMap, title: String, subTitle: String, description: String, callback: Callback) {
        showPopUp(title, subTitle, description, SetDataSafelyFunction(this, Utils.convertParsedKeys(data.toHashMap()), callback))
    }

    @ReactMethod
    fun getDataSafely(callback: Callback) = bioValidateManager.getDataSafely(reactContext, GetDataSafelyInnerFunction(callback))

    @ReactMethod
    fun deleteDataSafely(callback: Callback) = bioValidateManager.deleteDataSafely(reactContext, DeleteDataSafelyFunction(callback))

    @ReactMethod
    fun existSecureData(callback: Callback) = bioValidateManager.validateExistSecureData(reactContext, ExistSecureDataHandler(callback))

    @ReactMethod
    fun validationHardwareBiometric(callback: Callback) =
        bioValidateManager.validationHardwareBiometric(reactContext, HardwareBiometricHandler(callback))

    @ReactMethod
    fun validateAuth(callback: Callback) = bioValidateManager.getBiometricHardwareTypes(reactContext, AuthBiometricHandler(this, callback))

    @ReactMethod
    fun showPopUp(title: String, subTitle: String, description: String, callback: Callback) =
        showPopUp(title, subTitle, description) { result -> callback.invoke(result) }

    private fun showPopUp(title: String, subTitle: String, description: String, onResult: (Int?) -> Unit) {
        val activity = currentActivity as FragmentActivity? ?: return onResult(BiometricPrompt.ERROR_CANCELED)
        activity.runOnUiThread {
            bioValidateManager.showPopUp(activity, DialogBuilderModel(title, subTitle, description), ShowPopUpFunction(onResult),
                ShowPopUpErrorFunction(onResult), PopUpFailureHandler())
        }
    }

    /** The biometric types the device has: 1 fingerprint, 2 iris, 3 face. */
    fun handleSuccessInValidate(types: ArrayList<Int>, callback: Callback) {
        callback.invoke(null, Arguments.makeNativeArray(types))
    }
}
