/*
 * Copies String entries of React Native maps onto an HttpURLConnection, as request headers or as a
 * UTF-8 form-encoded request body; entries with other value types are skipped.
 */
package com.reactlibrary.react.utils

import com.facebook.react.bridge.ReadableMap
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URLEncoder
import kotlin.text.Charsets

fun HttpURLConnection.addHeaders(headers: ReadableMap) {
  headers.entryIterator.forEach { entry ->
    (entry.value as? String)?.let {
      addRequestProperty(entry.key, it)
    }
  }
}

@Throws(IOException::class)
fun HttpURLConnection.addParams(params: ReadableMap) {
  // use closes the writer and, with it, the connection's output stream.
  outputStream.bufferedWriter(Charsets.UTF_8).use { writer ->
    writer.write(getQuery(params))
  }
}

@Throws(UnsupportedEncodingException::class)
private fun getQuery(map: ReadableMap): String {
  val builder = StringBuilder()
  map.entryIterator.forEach { entry ->
    (entry.value as? String)?.let {
      // Example: {a: "1", b: "x y"} gives "a=1&b=x+y"; an empty map gives an empty string.
      builder.append(
        URLEncoder.encode(entry.key, "UTF-8")
      ).append("=").append(
        URLEncoder.encode(it, "UTF-8")
      ).append("&")
    }
  }
  // Drop the trailing "&"
  return builder.dropLast(1).toString()
}
