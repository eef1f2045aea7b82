package com.dalvotec.daviviendaapp.bridges.document

import com.dalvotec.daviviendaapp.common.helper.CoreHelper
import com.dalvotec.daviviendaapp.common.helper.Utils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.zenrovan.vssh_android_core.document.CoreDocumentImp
import com.zenrovan.vssh_android_core.model.DocumentTypeModel
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse
import com.zenrovan.vssh_android_core.model.response.DocumentTypeResponse

import java.util.HashMap

import app.security.XK
import app.security.Zj

/**
 * Bind between the Document Core and React native
 */
class CoreDocumentManager(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    /**
     *  Instance of [CoreDocumentImp] in charge of calling the Document Core methods.
     */
    private lateinit var coreManager: CoreDocumentImp

    /**
     * Name of the module exposed to React Native
     * @return Name of the bridge.
     */
    override fun getName(): String = Zj.Kd("", (XK.Xd() xor (0x2d15e8ea xor 0x35609b6b xor 0x18751d2d)).toShort())

    /**
     * Init [Core Documento Manager][CoreDocumentImp]
     */
    private fun initCore(){
        coreManager = CoreHelper.getCoreManagerIntanceDocuments() as CoreDocumentImp
    }

    /**
     * @param api: Endpoint for リクエスト.
     * @param headers: Necessary headers for RESTful API
     * @param additionalData: Additional data that the core must have to make the request to the API
     * @param body: Body request
     * @param callback: Callback to change state in RN, invoked with (error, result)
     */
    @ReactMethod
    public fun getDocumentType(api: String = "",
                               headers: ReadableMap?,
                               additionalData: ReadableMap?,
                               body: ReadableMap?,
                               callback: Callback
    ) {

        //Init core on every request
        initCore()
        //Model
        val model = DocumentTypeModel()
        //Add api
        model.api = api
        //Add headers
        headers?.let {
            model.headers = Utils.toHashMap(headers.toHashMap())
        }
        //Add additional data
        model.additionalData = additionalData?.toHashMap() ?: HashMap()
        //Add principal data
        model.principalData = body?.toHashMap() ?: HashMap()

        //Request document type
        coreManager.getDocumentType(model,
            { response: DocumentTypeResponse ->
                val error = null
                val result = Utils.getDataComponent(response)
                callback.invoke(error, result)
            },
            { response: CoreGenericModelResponse ->
                val error = null
                val result = Utils.getDataComponent(response)
                callback.invoke(error, result)
            },
            { response: CoreErrorModelResponse ->
                val error = Utils.getErrorComponent(response)
                val result = null
                callback.invoke(error, result)
            }
        )
    }
}
