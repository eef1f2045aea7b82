package com.dalvotec.daviviendaapp.common.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Utils {
  fun mapResponseSuccessConsumeGeneric(data: String): Map<String, String> {

    //esta funcion ayuda a castear un string que viene serializado dentro de un Any, a un mapa <String,String>
    val type = object : TypeToken<Map<String, String>>() {}.type
    val yourmap = Gson().fromJson<Map<String, String>>(data, type)

    return yourmap
  }

  fun mapResponseSuccessSetup(data: String): Any? {

    //esta funcion ayuda a castear un string que viene serializado dentro de un Any, a un mapa <String,String>
    val type = object : TypeToken<Map<String, String>>() {}.type
    val yourmap = Gson().fromJson<Any?>(data, type)

    return yourmap
  }
}
