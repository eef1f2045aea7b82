/*
 * Parses JSON text into a Gson array, or returns null when parsing fails.
 */
package com.ts.coresdk

import com.google.gson.JsonArray
import com.google.gson.JsonParser

fun parseJsonArray(json: String): JsonArray? {
    return runCatching {
        JsonParser().parse(json).asJsonArray
    }.getOrNull()
}
