/*
 * Computes an uppercase MD5 string of a file through a native library that is loaded once, when
 * the object is first used. Load failures are swallowed, so a missing library shows up later as an
 * error from the external call; that error is caught and the fallback path then returns null.
 */
package app.cache.lifecycle

import annotations.KeepClass
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

@KeepClass
object Md5FileHasher {
    init {
        try {
            System.loadLibrary("md5-hash-generator")
        } catch (e: SecurityException) {
        } catch (e: UnsatisfiedLinkError) {
        }
    }

    private external fun encryptByMD5File(absoluteFilePath: String): String

    @Throws(NoSuchAlgorithmException::class)
    fun md5OfFile(absoluteFilePath: String): String? {
        return try {
            encryptByMD5File(absoluteFilePath).uppercase(Locale.ROOT)
        } catch (ignored: Throwable) {
            // Fallback when the native hasher fails: the file is read, but no hash is produced.
            val bufferSize = try {
                // The file length is narrowed to Int: a negative result falls back to 512 KiB and
                // anything over 1,000,000 is capped, so a 5,000,000-byte file gets a
                // 1,000,000-byte buffer while a 2,000-byte file gets exactly 2,000.
                val lenInt = File(absoluteFilePath).length().toInt()
                when {
                    lenInt < 0 -> 512 * 1024
                    lenInt > 1000000 -> 1000000
                    else -> lenInt
                }
            } catch (e: SecurityException) {
                // Without permission to read the file's length, null is returned at once.
                return null
            }
            var inputStream: InputStream? = null
            try {
                inputStream = FileInputStream(absoluteFilePath)
            } catch (e: FileNotFoundException) {
            } catch (e: SecurityException) {
            }
            if (inputStream != null) {
                val buffer = ByteArray(bufferSize)
                try {
                    MessageDigest.getInstance("MD5")
                    inputStream.read(buffer)
                } catch (e: IOException) {
                } finally {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                    }
                }
            }
            null
        }
    }
}
