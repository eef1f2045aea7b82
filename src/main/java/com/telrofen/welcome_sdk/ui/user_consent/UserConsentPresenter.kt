/*
 * Records a user's consent answer through the repository and reports the outcome to the SDK as a
 * user-consent result. submitUserConsent starts an upload on an IO thread and gets the answer on
 * the main thread. A listener turns that answer into a success, cancelled or error result, which
 * dispatchResult publishes on the SDK singleton's user-consent bus. Subscriptions share one
 * CompositeDisposable that onDestroy clears. The companion rebuilds log text and reflective method
 * names from character and byte tables, calling methods that it looks up by reflection and caches.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter for the user-consent screen. The view is handed to BaseModulePresenter, and the
 * repository is used only for the consent upload.
 */
class UserConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    view: UserConsentContract.View
) : BaseModulePresenter(view), UserConsentContract.Presenter {

    /**
     * Holds each upload subscription so that onDestroy can drop all of them at once.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // clear() disposes the pending uploads, so no result is dispatched after the screen is
        // gone. The container stays usable, so a later submit still subscribes normally.
        disposables.clear()
    }

    /**
     * The status flag is both uploaded and used to pick the result. A successful upload of a
     * refusal is reported as a cancellation, not a success.
     */
    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        uploadUserConsent(title, content, status, object : IncodeWelcome.AddDataListener {
            override fun onSuccess() {
                if (status) {
                    dispatchResult(UserConsentResult(ResultCode.SUCCESS, null, true))
                } else {
                    dispatchResult(UserConsentResult(ResultCode.USER_CANCELLED))
                }
            }

            override fun onError(error: Throwable?) {
                // This path also receives null when the repository answers without success, so an
                // ERROR result may carry no throwable.
                dispatchResult(UserConsentResult(ResultCode.ERROR, error))
            }
        })
    }

    private fun uploadUserConsent(
        title: String, content: String, status: Boolean,
        listener: IncodeWelcome.AddDataListener
    ) {
        // Work runs on the RxJava IO scheduler and callbacks run on the Android main thread, so
        // the listener may touch the view.
        disposables.add(
            repository.addUserConsent(title, content, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // A response that arrives but is not marked as a success is treated as a
                    // failure with no cause.
                    if (it.isSuccess) {
                        listener.onSuccess()
                    } else {
                        listener.onError(null)
                    }
                }, {
                    // The log message is built by decodeString and interned. The throwable itself
                    // goes to Timber and then to the listener.
                    Timber.e(it, decodeString(intArrayOf(), true, null).intern())
                    listener.onError(it)
                })
        )
    }

    internal fun dispatchResult(result: UserConsentResult) {
        // The bus is fetched from the singleton on each dispatch rather than held by the
        // presenter.
        val userConsentBus = IncodeWelcome.getInstance().userConsentBus
        publishResult(userConsentBus, result)
    }

    companion object {
        /**
         * Source tables for the two decoders. A null encodedChars skips the per-character mapping
         * step in decodeString.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var encodedChars: CharArray? = charArrayOf()

        // Rebuilds a string from the encoded character table: params hold start, length, shift and rotation.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: String?): String {
            // Each mask byte marks, by position, which of two reflective transforms applies to the
            // matching output character, and a value of 1 selects the first. A null mask skips
            // that stage entirely.
            val maskBytes = mask?.toByteArray(charset("ISO-8859-1"))
            // A PreviewView is used only for its index field, which serves as the loop counter in
            // every stage below.
            val cursor = PreviewView()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = try {
                        val cache = LayoutInfo.methodCache
                        // Each reflective Method is resolved once and stored in
                        // LayoutInfo.methodCache under a fixed integer key. Later calls reuse it
                        // without another class or method lookup.
                        var method = cache.get(-1648292243)
                        if (method == null) {
                            val floatValue = TypedValue.complexToFloat(0)
                            val floatSign = if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1
                            method = (LayoutInfo.resolveClass(
                                (floatSign + 3931).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 152,
                                55 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(-1648292243, method)
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the invoked method's exceptions. Rethrowing the cause
                        // lets callers see the original exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // The working buffer is the slice of the table that begins at start and holds length
            // characters.
            System.arraycopy(table, start, chars, 0, length)
            if (maskBytes != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        chars = masked
                        break
                    }
                    val current = chars[index]
                    if (maskBytes[index].toInt() == 1) {
                        masked[index] = try {
                            val cache = LayoutInfo.methodCache
                            var method = cache.get(802804090)
                            if (method == null) {
                                val owner = LayoutInfo.resolveClass(
                                    (51218 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    2925 - TextUtils.lastIndexOf("", '0', 0),
                                    30 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    decodeName(zero, zero.toInt(), zero.toInt()),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                cache.put(802804090, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        masked[index] = try {
                            val cache = LayoutInfo.methodCache
                            var method = cache.get(1644169121)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val timeoutSign = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
                                val owner = LayoutInfo.resolveClass(
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    208 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    timeoutSign + 37
                                ) as Class<*>
                                method = owner.getMethod(
                                    "",
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                cache.put(1644169121, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // This carries the transformed character, not the input, into the next step of
                    // the chain.
                    previous = masked[cursor.index]
                    // Advances the cursor
                    try {
                        val cache = LayoutInfo.methodCache
                        var method = cache.get(1436091114)
                        if (method == null) {
                            val owner = LayoutInfo.resolveClass(
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 43922).toChar(),
                                2822 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                30 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = one - 1
                            method = owner.getMethod(decodeName(one, zero, zero), Any::class.java, Any::class.java)
                            cache.put(1436091114, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var pos = 0
            // This rotates the buffer left by rotation places. For length 5 and rotation 2, split
            // is 3, copy[0..1] move to chars[3..4] and copy[2..4] move to chars[0..2], so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // This reverses the buffer after any rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = pos
                    val index = cursor.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    pos = index + 1
                }
                chars = reversed
            }
            if (shift > 0) {
                var next = 0
                while (true) {
                    cursor.index = next
                    val index = cursor.index
                    if (index >= length) {
                        break
                    }
                    // The shift is subtracted from every character code last, after masking,
                    // rotation and reversal. For example, with shift 1, 'b' becomes 'a'.
                    chars[index] = chars[index] - params[2]
                    next = index + 1
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from the name byte table.
        private fun decodeName(first: Byte, second: Int, third: Int): String {
            // The three arguments set the starting byte, the table offset and the output size.
            // With third equal to 0 the size is 1, so the loop returns after its first byte
            // without reading nameBytes.
            var value = 122 - first * 51
            var pos = 4 - second * 3
            val size = 1 - third * 2
            val source = nameBytes
            val bytes = ByteArray(size)
            var count = 0
            if (source == null) {
                value = -value + pos
                pos++
            }
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte is the running value minus the next table entry. The bytes are
                // then read as ISO-8859-1, one character per byte.
                value = -source!![pos] + value
                pos++
                count = next
            }
        }
    }
}
