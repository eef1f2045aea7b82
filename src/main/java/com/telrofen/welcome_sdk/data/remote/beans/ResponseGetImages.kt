package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.ImageType
import okhttp3.ResponseBody
import org.json.JSONObject

/** The session's images the server sent, each in Base64 by its type. */
class ResponseGetImages @JvmOverloads constructor(private val images: Map<ImageType, String> = emptyMap()) {
    fun getImage(type: ImageType): String? = images[type]

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let { json ->
            ResponseGetImages(ImageType.values().filter { json.has(it.name) }.associateWith { json.getString(it.name) })
        }
    }
}
