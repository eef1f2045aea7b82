package util

import java.io.InputStream

object StreamUtils {
    /**
     * The whole stream as UTF-8 text; the stream is closed.
     */
    fun readText(input: InputStream): String? = input.bufferedReader().use { it.readText() }
}
