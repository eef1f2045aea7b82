/*
 * Fetches signed documents for a check value from the remote network service, maps the response
 * body with the given mapper, and emits one success or error state to a flow collector. The invoke
 * operator drives this and asks decode for its debug log text. Decode resolves helper methods by
 * reflection, gets their names from methodName, and stores them in a shared cache keyed by integer
 * ids. Both helpers return their result through a one-element array. The object keeps cipherKey
 * and encodedBytes as mutable state that both helpers read.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber

private object SignedDocumentsFetcher {
    /**
     * XORed with a constant to seed unpacking, and passed unchanged to every per-character
     * transform call.
     */
    private var cipherKey = 7637145573566888310L
    /**
     * methodName adds these bytes one after another to build each character after the first.
     */
    private var encodedBytes: ByteArray? = byteArrayOf()

    suspend operator fun invoke(
        scope: FlowCollector<NetworkCallState<ResponseDocuments>>,
        expiryCheckDigit: String,
        mapper: ResponseMapper,
    ) {
        // Any exception from the service lookup, the call or the mapping becomes an Error state,
        // so the collector gets a single state either way.
        val signedDocumentsCallResult = try {
            val service: NetworkService? = CoroutinesRemoteDataSource.networkService()
            if (service == null) {
                // This call throws, so the `!!` below is only reached when the service is
                // non-null.
                Intrinsics.throwUninitializedPropertyAccessException("")
            }
            NetworkCallState.Success<ResponseDocuments>(
                mapper.map(service!!.getSignedDocuments(expiryCheckDigit) as ResponseBody).also {
                    val message = arrayOfNulls<Any?>(1)
                    // Decode writes the log format into message[0]; the mapped result is then
                    // logged with it.
                    decode("", ViewConfiguration.getKeyRepeatTimeout() shr 16, message)
                    Timber.d((message[0] as String).intern(), it)
                },
            )
        } catch (exception: Exception) {
            Timber.e(exception)
            NetworkCallState.Error<ResponseDocuments>(exception)
        }
        // Emitting outside the try means a failure inside the collector goes to the caller instead
        // of becoming an Error.
        scope.emit(signedDocumentsCallResult)
    }

    // Builds a short method name from the encoded byte table.
    private fun methodName(i: Int, s: Byte, s2: Byte, objArr: Array<Any?>) {
        var i4 = s + 4
        var i5 = s2 + 115
        // Both callers pass i = 0, so the length is 1 - 0 * 3 = 1: the loop writes one byte and
        // returns before reading the byte table.
        val i2 = 1 - i * 3
        val bArr: ByteArray? = encodedBytes
        val bArr2 = ByteArray(i2)
        var i3 = 0
        if (bArr == null) {
            i5 += i4
        }
        while (true) {
            bArr2[i3] = i5.toByte()
            i3++
            if (i3 == i2) {
                // With a high byte of 0, this String constructor maps each byte to a char code
                // from 0 to 255.
                objArr[0] = java.lang.String(bArr2, 0).toString()
                return
            } else {
                i4++
                i5 += bArr!![i4].toInt()
            }
        }
    }

    // Decodes an obfuscated string; each character is transformed through reflectively resolved helpers.
    private fun decode(encoded: String?, flag: Int, objArr: Array<Any?>) {
        val state = DecodeState()
        // The first four characters of the unpacked array serve as a key, and the payload starts
        // at index 4.
        val result = DecodeState.unpack(cipherKey xor 0x302514204edeeaaaL, encoded?.toCharArray(), flag)
        state.cursor = 4
        while (state.cursor < result.size) {
            val position = state.cursor
            val offset = position - 4
            state.offset = offset
            // Each payload character is XORed with the key character at position % 4, so position
            // 9 pairs with key index 1.
            val mixed = (result[position].code xor result[position % 4].code).toLong()
            val methodCache = LayoutInfo.methodCache
            val decoded = try {
                // Caching the resolved Method avoids loading the class and looking up the method
                // again for every character.
                var transform = methodCache.get(691594898)
                if (transform == null) {
                    val owner = LayoutInfo.loadClass(
                        (53942 - KeyEvent.normalizeMetaState(0)).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 751,
                        65 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ) as Class<*>
                    val name = arrayOfNulls<Any?>(1)
                    methodName(0, (-1).toByte(), 1.toByte(), name)
                    transform = owner.getMethod(
                        name[0] as String,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                    )
                    methodCache.put(691594898, transform)
                }
                (transform as Method).invoke(null, mixed, offset.toLong(), cipherKey) as Char
            } catch (throwable: Throwable) {
                // Reflection wraps the helper's exception, so the cause is rethrown when present.
                throw throwable.cause ?: throwable
            }
            // The transformed character replaces the payload character in place, and the final
            // string is built from these.
            result[position] = decoded
            try {
                var advance = methodCache.get(-252687825)
                if (advance == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val kind = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                    val id = Drawable.resolveOpacity(0, 0) + 3208
                    val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val owner = LayoutInfo.loadClass(
                        kind,
                        id,
                        (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 31,
                    ) as Class<*>
                    val name = arrayOfNulls<Any?>(1)
                    methodName(0, (-1).toByte(), 0.toByte(), name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    methodCache.put(-252687825, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }
        // Leaves out the four leading key characters.
        objArr[0] = String(result, 4, result.size - 4)
    }
}
