package app.core.files.hashing

import java.io.File
import java.security.MessageDigest

object FileHasher {
    /**
     * The SHA-256 of the file in hex, or null when it cannot be read.
     */
    fun hash(path: String): String? = try {
        File(path).inputStream().use { input ->
            val digest = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
            digest.digest().joinToString("") { "%02X".format(it) }
        }
    } catch (e: Exception) {
        null
    }
}
