/*
 * React Native bridge module that turns JavaScript call arguments into a GenericModel, runs it
 * through the core generic service and reports back through a JavaScript callback. Each call first
 * refreshes the shared coreManager field through initCore, then fills the model, then registers
 * three result handlers. Two handlers deliver success responses and one delivers errors, and each
 * calls the same callback.
 */
package com.dalvotec.daviviendaapp.bridges.generic

import com.dalvotec.daviviendaapp.common.helper.CoreHelper
import com.dalvotec.daviviendaapp.common.helper.Utils
import app.security.RetainedMarker
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.zenrovan.vssh_android_core.basecore.BaseResponse
import com.zenrovan.vssh_android_core.generic.CoreGenericImp
import com.zenrovan.vssh_android_core.model.GenericModel
import com.zenrovan.vssh_android_core.model.LambdaError
import com.zenrovan.vssh_android_core.model.LambdaSuccess
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreGenericBridgeModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse

@RetainedMarker
class CoreGenericManager(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    /**
     * Declared lateinit, so reading it before initCore has run throws
     * UninitializedPropertyAccessException; it is reassigned on every service call.
     */
    private lateinit var coreManager: com.zenrovan.vssh_android_core.generic.CoreGenericImp<BaseResponse>

    @ReactMethod
    fun consumeGenericService(method:String = "",
                              endPoint:String = "",
                              sslPinning:Boolean=true,
                              secureRequest:Boolean=false,
                              responseEncrypted:Boolean=true,
                              addSessionIdToRequest:Boolean=true,
                              requestBody: ReadableMap? = null,
                              api:String = "",
                              header:ReadableMap? = null,
                              additionalData:ReadableMap? = null,
                              principalData: ReadableMap? = null,
                              callback: Callback) {
        // Must run before coreManager is used below.
        initCore()
        val model: GenericModel = GenericModel()
        // For example, a method string equal to the revealed PUT value becomes 2, while any
        // unmatched string, including the empty default, becomes 1.
        model.method = getHttpMethodNumber(method)
        model.endPoint = endPoint
        model.sslPinning = sslPinning
        model.secureRequest = secureRequest
        model.responseEncrypted = responseEncrypted
        model.addSessionIdToRequest = addSessionIdToRequest
        // A null map is replaced by an empty hash map, so requestBody, additionalData and
        // principalData are never null on the model.
        model.requestBody = requestBody?.toHashMap() ?: hashMapOf()
        model.api = api
        // Headers are only set when provided; otherwise the model keeps its own default, and keys
        // pass through Utils.convertParsedKeys first.
        if (header != null) {
            model.headers = Utils.convertParsedKeys(header.toHashMap())
        }
        model.additionalData = additionalData?.toHashMap() ?: hashMapOf()
        model.principalData = principalData?.toHashMap() ?: hashMapOf()
        // Success results go in the second callback argument, errors in the first
        coreManager.consumeGenericService(model, LambdaSuccess<CoreGenericBridgeModelResponse> { success ->
            callback.invoke(null, Utils.toWritableMap(success))
        }, LambdaSuccess<CoreGenericModelResponse> { success ->
            callback.invoke(null, Utils.toWritableMap(success))
        }, LambdaError<CoreErrorModelResponse> { error ->
            callback.invoke(Utils.toWritableMap(error), null)
        })
    }

    override fun getName(): String {
        // JavaScript looks up the module under this revealed name.
        return SecurePropertiesProvider.CoreBridge.GENERIC_MANAGER_NAME.reveal()
    }

    /**
     * Maps the revealed GET, PUT and DELETE strings to 0, 2 and 3, and falls back to 1 for
     * everything else.
     */
    private fun getHttpMethodNumber(methodName: String): Int {
        return when (methodName) {
            SecurePropertiesProvider.RequestMethods.GET.reveal() -> 0
            SecurePropertiesProvider.RequestMethods.PUT.reveal() -> 2
            SecurePropertiesProvider.RequestMethods.DELETE.reveal() -> 3
            else -> 1
        }
    }

    private fun initCore() {
        // Fetches the instance from CoreHelper on each call instead of caching it once.
        coreManager = CoreHelper.getGenericInstance()
    }
}
