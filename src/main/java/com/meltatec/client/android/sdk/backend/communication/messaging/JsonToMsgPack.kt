/*
 * Converts org.json arrays and objects into MessagePack bytes. Each convert call opens a fresh
 * buffer packer and walks the JSON tree recursively through packJArray and packJObject. Both write
 * a header with the element count before they write the elements. Scalar leaves go to
 * packPrimitive. The packer is closed before its bytes are read out.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import marker.Marker
import com.meltatec.client.android.sdk.wrappers.MessagePackFactory
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.msgpack.core.MessageBufferPacker

@Marker
class JsonToMsgPack(private val messagePackFactory: MessagePackFactory) {

    @Throws(IOException::class, JSONException::class)
    fun convert(data: JSONArray): ByteArray {
        val packer = messagePackFactory.newDefaultBufferPacker()
        packJArray(packer, data)
        packer.close()
        return packer.toByteArray()
    }

    @Throws(IOException::class, JSONException::class)
    fun convert(data: JSONObject): ByteArray {
        val packer = messagePackFactory.newDefaultBufferPacker()
        packJObject(packer, data)
        packer.close()
        return packer.toByteArray()
    }

    @Throws(IOException::class, JSONException::class)
    fun packJArray(packer: MessageBufferPacker, data: JSONArray) {
        // The header declares data.length() entries, and the loop writes exactly one value for
        // each index, with nil counting as a value.
        packer.packArrayHeader(data.length())
        for (i in 0 until data.length()) {
            val elem = data.opt(i)
            if (elem is JSONObject)
                packJObject(packer, elem)
            else if (elem is JSONArray)
                packJArray(packer, elem)
            else if (elem != null)
                packPrimitive(packer, elem)
            else
                //No elem
                packer.packNil()
        }
    }

    @Throws(IOException::class, JSONException::class)
    fun packJObject(packer: MessageBufferPacker, data: JSONObject) {
        // The map header count must match the pairs written below, so every key is packed and then
        // followed by exactly one value.
        packer.packMapHeader(data.length())
        val keys = data.keys()
        var key = ""
        while (keys.hasNext()) {
            key = keys.next()
            packer.packString(key)
            // get throws JSONException when the key has no value.
            val elem = data.get(key)
            if (elem is JSONArray)
                packJArray(packer, elem)
            else if (elem is JSONObject)
                packJObject(packer, elem)
            else
                packPrimitive(packer, elem)
        }
    }

    @Throws(IOException::class)
    fun packPrimitive(packer: MessageBufferPacker, value: Any) {
        // Only these five scalar types are accepted. A value of any other type stops packing with
        // an IOException that names its class.
        when (value)  {
                is String -> packer.packString(value)
                is Int -> packer.packInt(value)
                is Boolean -> packer.packBoolean(value)
                is Double -> packer.packDouble(value)
                is Long -> packer.packLong(value)
                else -> throw IOException("Invalid packing value of type " + value.javaClass.name)
            }
    }
}
