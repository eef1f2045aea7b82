/*
 * Connects JavaScript in React Native to the native authentication core. Each bridge method copies
 * its JS arguments into a request model from the core library and passes it to the shared core
 * manager. It then reports the outcome through an error-first callback: `(null, successMap)` on
 * success and `(errorMap, null)` on failure, with both maps built by Utils helpers. Every method
 * first refreshes `coreManager` from CoreHelper.
 */
package com.dalvotec.daviviendaapp.bridges.authentication

import com.dalvotec.daviviendaapp.common.helper.CoreHelper
import com.dalvotec.daviviendaapp.common.helper.Utils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.zenrovan.vssh_android_core.VsshCoreManagerImp
import com.zenrovan.vssh_android_core.model.ClientHelloModel
import com.zenrovan.vssh_android_core.model.LoginModel
import com.zenrovan.vssh_android_core.model.RecoveryModel
import com.zenrovan.vssh_android_core.model.RegisterModel
import com.zenrovan.vssh_android_core.model.response.ClientHelloModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse

import app.security.Hj
import app.security.eB
import app.security.zd

class CoreAuthenticationManager(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

  private lateinit var coreManager: VsshCoreManagerImp

  // Fetches the shared core manager before every bridge call
  private fun initCore() {
    coreManager = CoreHelper.getCore()
  }

  /**
   * This is the only method that also fills in the React application context and the app identity
   * fields (code, id, version, id type and data).
   */
  @ReactMethod
  fun clientHello(applicationCode: String, applicationId: String, applicationVersion: String, idType: String, idData: String,
                  api: String, pushData: ReadableMap?, additionalData: ReadableMap?, principalData: ReadableMap?, callback: Callback) {

    initCore()

    val clientHelloModel = ClientHelloModel()
    clientHelloModel.context = reactApplicationContext
    clientHelloModel.api = api
    clientHelloModel.applicationCode = applicationCode
    clientHelloModel.applicationId = applicationId
    clientHelloModel.applicationVersion = applicationVersion
    clientHelloModel.idType = idType
    clientHelloModel.idData = idData
    // Headers are set only when pushData is given; otherwise the model keeps its own default.
    // additionalData and principalData instead fall back to empty maps, so the core never receives
    // them unset.
    if (pushData != null) {
      clientHelloModel.headers = Utils.hashMapFromReadableMap(pushData.toHashMap())
    }
    clientHelloModel.additionalData = if (additionalData != null) additionalData.toHashMap() else hashMapOf()
    clientHelloModel.principalData = if (principalData != null) principalData.toHashMap() else hashMapOf()

    // The core can report success in two shapes, ClientHelloModelResponse or
    // CoreGenericModelResponse. Both reach JS as a success, each mapped by its own Utils helper.
    coreManager.clientHello(clientHelloModel, { response: ClientHelloModelResponse ->
      callback.invoke(null, Utils.getClientHelloSuccessMap(response))
    }, { response: CoreGenericModelResponse ->
      callback.invoke(null, Utils.getGenericSuccessMap(response))
    }, { errorResponse: CoreErrorModelResponse ->
      callback.invoke(Utils.getErrorResponse(errorResponse), null)
    })

  }

  /**
   * React Native exposes this module to JavaScript under the returned string, so JS lookups must
   * match it exactly. The value is produced at runtime by Hj.Ud rather than written as a literal.
   */
  override fun getName(): String {
    return Hj.Ud("", (eB.Xd() xor (0x820a20 xor 0x16e5d299 xor 0x1667ebcd)).toShort(),
      (eB.Xd() xor (zd.Xd() xor (0x19a718d0 xor 0x464870e7))).toShort())
  }

  /**
   * Sends password and publicKey to the core login, which has a single generic success shape.
   */
  @ReactMethod
  fun login(password: String, publicKey: String, api: String, pushData: ReadableMap?, additionalData: ReadableMap?,
            principalData: ReadableMap?, callback: Callback) {
    initCore()

    val loginModel = LoginModel()
    loginModel.password = password
    loginModel.publicKey = publicKey
    loginModel.api = api
    if (pushData != null) {
      loginModel.headers = Utils.hashMapFromReadableMap(pushData.toHashMap())
    }
    loginModel.additionalData = if (additionalData != null) additionalData.toHashMap() else hashMapOf()
    loginModel.principalData = if (principalData != null) principalData.toHashMap() else hashMapOf()

    coreManager.login(loginModel, { response: CoreGenericModelResponse ->
      callback.invoke(null, Utils.getGenericSuccessMap(response))
    }, { errorResponse: CoreErrorModelResponse ->
      callback.invoke(Utils.getErrorResponse(errorResponse), null)
    })

  }

  /**
   * Takes the same arguments as login and builds the same fields, but in a RecoveryModel sent to
   * coreManager.recovery. Argument handling in the two methods should be kept in step.
   */
  @ReactMethod
  fun recovery(password: String, publicKey: String, api: String, pushData: ReadableMap?, additionalData: ReadableMap?,
               principalData: ReadableMap?, callback: Callback) {
    initCore()

    val recoveryModel = RecoveryModel()
    recoveryModel.password = password
    recoveryModel.publicKey = publicKey
    recoveryModel.api = api

    if (pushData != null) {
      recoveryModel.headers = Utils.hashMapFromReadableMap(pushData.toHashMap())
    }
    recoveryModel.additionalData = if (additionalData != null) additionalData.toHashMap() else hashMapOf()
    recoveryModel.principalData = if (principalData != null) principalData.toHashMap() else hashMapOf()

    coreManager.recovery(recoveryModel, { response: CoreGenericModelResponse ->
      callback.invoke(null, Utils.getGenericSuccessMap(response))
    }, { errorResponse: CoreErrorModelResponse ->
      callback.invoke(Utils.getErrorResponse(errorResponse), null)
    })

  }

  /**
   * Although JS calls this signIn, it builds a RegisterModel and calls coreManager.register. It
   * adds applicationCode to the fields that login sends.
   */
  @ReactMethod
  fun signIn(applicationCode: String, password: String, publicKey: String, api: String,
             pushData: ReadableMap?, additionalData: ReadableMap?, principalData: ReadableMap?, callback: Callback) {
    initCore()

    val signInModel = RegisterModel()
    signInModel.applicationCode = applicationCode
    signInModel.password = password
    signInModel.publicKey = publicKey
    signInModel.api = api
    if (pushData != null) {
      signInModel.headers = Utils.hashMapFromReadableMap(pushData.toHashMap())
    }
    signInModel.additionalData = if (additionalData != null) additionalData.toHashMap() else hashMapOf()
    signInModel.principalData = if (principalData != null) principalData.toHashMap() else hashMapOf()

    coreManager.register(signInModel, { response: CoreGenericModelResponse ->
      callback.invoke(null, Utils.getGenericSuccessMap(response))
    }, { errorResponse: CoreErrorModelResponse ->
      callback.invoke(Utils.getErrorResponse(errorResponse), null)
    })
  }

}
