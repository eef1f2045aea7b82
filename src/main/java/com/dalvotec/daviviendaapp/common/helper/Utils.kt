package com.dalvotec.daviviendaapp.common.helper

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrovan.vssh_android_core.basecore.BaseResponse
import com.zenrovan.vssh_android_core.model.response.ClientHelloModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreGenericBridgeModelResponse
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse

object Utils {
  fun mapResponseSuccessConsumeGeneric(data: String): Map<String, String> {

    //esta funcion ayuda a castear un string que viene serializado dentro de un Any, a un mapa <String,String>
    val type = object : TypeToken<Map<String, String>>() {}.type
    return Gson().fromJson<Map<String, String>>(data, type)
  }

  fun mapResponseSuccessSetup(data: String): Any? {

    //esta funcion ayuda a castear un string que viene serializado dentro de un Any, a un mapa <String,String>
    val type = object : TypeToken<Map<String, String>>() {}.type
    return Gson().fromJson<Any?>(data, type)
  }

  // Header maps from JavaScript: every value as text, whole numbers without the ".0" the bridge gives them
  fun convertParsedKeys(map: HashMap<String, Any?>): HashMap<String, String> {
    val result = HashMap<String, String>()
    for ((key, value) in map) {
      result[key] = if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value.toString()
    }
    return result
  }

  fun toHashMap(map: HashMap<String, Any?>): HashMap<String, String> = convertParsedKeys(map)

  fun hashMapFromReadableMap(map: HashMap<String, Any?>): HashMap<String, String> = convertParsedKeys(map)

  // Core responses to JavaScript maps, field by field as Gson names them
  private fun toMap(value: Any): Map<String, Any?> {
    val type = object : TypeToken<Map<String, Any?>>() {}.type
    return Gson().fromJson(Gson().toJson(value), type)
  }

  fun getWritableMapFromMap(map: Map<String, Any?>): WritableMap = Arguments.makeNativeMap(map)

  fun toWritableMap(map: Map<String, Any?>): WritableMap = getWritableMapFromMap(map)

  fun toWritableMap(response: CoreGenericBridgeModelResponse): WritableMap = getWritableMapFromMap(toMap(response))

  fun toWritableMap(response: CoreGenericModelResponse): WritableMap = getGenericSuccessMap(response)

  fun toWritableMap(error: CoreErrorModelResponse): WritableMap = getErrorResponse(error)

  fun getDataComponent(response: BaseResponse): WritableMap = getWritableMapFromMap(toMap(response))

  fun getClientHelloSuccessMap(response: ClientHelloModelResponse): WritableMap = getDataComponent(response)

  fun getGenericSuccessMap(response: CoreGenericModelResponse): WritableMap = getDataComponent(response)

  fun getErrorResponse(error: CoreErrorModelResponse): WritableMap = getWritableMapFromMap(toMap(error))

  fun getErrorComponent(error: CoreErrorModelResponse): WritableMap = getErrorResponse(error)
}
