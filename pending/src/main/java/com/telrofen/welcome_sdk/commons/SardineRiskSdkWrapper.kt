/*
 * Wraps the Sardine MobileIntelligence SDK in Rx types. downloadConfigAndInitIfAvailable checks
 * that the SDK class can be loaded and fetches a config map from the repository. storeParams then
 * reads the client id, parent session key, environment and user id from that map, and
 * initMobileIntelligence starts the SDK with a fresh UUID session key. The initialized flag set at
 * that point gates uploadEvents and updateFlow, which do nothing with the SDK before it. Map keys
 * and message labels come from decryptString, which rebuilds each string from a companion char
 * table through methods found by reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.sardine.ai.mdisdk.MobileIntelligence
import com.sardine.ai.mdisdk.Options
import com.sardine.ai.mdisdk.UpdateOptions

import io.reactivex.Completable
import io.reactivex.Single

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Keeps the settings read from the config. The lateinit fields are assigned only in storeParams,
 * so initMobileIntelligence and buildMessage can run only after a config holding both ids has been
 * stored.
 */
class SardineRiskSdkWrapper(
    private val application: Application,
    private val incodeRepository: IncodeWelcomeRepository
) {
    private lateinit var clientId: String
    private lateinit var parentSessionKey: String
    /**
     * Becomes true only at the end of initMobileIntelligence and is never set back to false here.
     */
    private var initialized = false
    private lateinit var environment: String
    /**
     * Stays null when the config has no user id entry, and is passed as is to
     * Options.Builder.setUserId.
     */
    private var userId: String? = null

    /**
     * Exposes the repository given to the constructor; downloadConfigAndInitIfAvailable reads the
     * config through this getter.
     */
    val repository: IncodeWelcomeRepository
        get() {
            val slot = _init_stateSlot
            val counter = slot + 51
            _init_stateCounter = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            val result = incodeRepository
            val next = slot + 103
            _init_stateCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    /**
     * Wraps the class check in fromCallable, so the check runs again on each subscription, on
     * whatever scheduler the caller subscribes on.
     */
    private fun mobileIntelligenceAvailable(): Single<Boolean> {
        _init_stateSlot = (_init_stateCounter + 25) % 128
        val single = Single.fromCallable { hasMobileIntelligence() }
        _init_stateCounter = (_init_stateSlot + 41) % 128
        return single
    }

    // Checks whether the Sardine SDK classes are on the classpath.
    private fun hasMobileIntelligence(): Boolean {
        _init_stateCounter = (_init_stateSlot + 103) % 128
        val available = try {
            // Referencing the class literal makes the runtime resolve MobileIntelligence. When the
            // SDK is absent this throws NoClassDefFoundError, which the catch turns into false
            // instead of a crash.
            val mobileIntelligenceClass = MobileIntelligence::class.java
            true
        } catch (e: NoClassDefFoundError) {
            TextUtils.getOffsetAfter("", 0)
            TextUtils.indexOf("", "")
            AudioTrack.getMaxVolume()
            false
        }
        val counter = _init_stateCounter + 37
        _init_stateSlot = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return available
    }

    /**
     * Nothing runs until subscription. When the SDK class is missing, the Completable completes at
     * once. Otherwise the config Single's success value goes to storeParams, which may start the
     * SDK, and the value is then dropped. An error from the config request, or an exception thrown
     * inside storeParams, ends the Completable with that error.
     */
    fun downloadConfigAndInitIfAvailable(): Completable {
        val completable = mobileIntelligenceAvailable().flatMapCompletable { isAvailable ->
            if (isAvailable) {
                repository.getSardineConfig()
                    .doOnSuccess { config -> storeParams(config) }
                    .ignoreElement()
            } else {
                Completable.complete()
            }
        }
        val counter = _init_stateSlot + 61
        _init_stateCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return completable
    }

    /**
     * The body of Completable.create runs on each subscription. Before init it completes at once.
     * After init it stays open until the submitData callback reports success, which completes it,
     * or failure, which errors it with that exception. The SubmitResponse itself is not read.
     */
    fun uploadEvents(): Completable {
        _init_stateSlot = (_init_stateCounter + 115) % 128
        val uploadEventsCallback = Completable.create { emitter ->
            _init_stateSlot = (_init_stateCounter + 91) % 128
            if (initialized) {
                MobileIntelligence.submitData(object : MobileIntelligence.Callback<MobileIntelligence.SubmitResponse> {
                    override fun onSuccess(response: MobileIntelligence.SubmitResponse?) {
                        emitter.onComplete()
                    }

                    override fun onError(exception: Exception) {
                        emitter.onError(exception)
                    }
                })
                KeyEvent.keyCodeFromString("")
                View.getDefaultSize(0, 0)
                AndroidCharacter.getMirror('0')
                val counter = _init_stateSlot + 109
                _init_stateCounter = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            } else {
                TextUtils.indexOf("", "")
                View.resolveSizeAndState(0, 0, 0)
                ViewConfiguration.getTapTimeout()
                emitter.onComplete()
                _init_stateSlot = (_init_stateCounter + 63) % 128
            }
        }
        val counter = _init_stateSlot + 5
        _init_stateCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return uploadEventsCallback
    }

    /**
     * Reads clientId, parentSessionKey and environment, so it may only follow a storeParams call
     * that assigned them; otherwise the lateinit reads throw UninitializedPropertyAccessException.
     * Each call creates a new session key, so every stored config starts the SDK with a different
     * session.
     */
    private fun initMobileIntelligence() {
        val sessionKey = newSessionKey()
        val options = Options.Builder()
            .setClientID(clientId)
            .setParentSessionKey(parentSessionKey)
            .setSessionKey(sessionKey)
            .setUserId(userId)
            .setEnvironment(environment)
            .build()
        MobileIntelligence.init(application, options)
        // The built summary is not used further.
        buildMessage(sessionKey)
        ViewConfiguration.getFadingEdgeLength()
        MotionEvent.axisFromString("")
        ViewConfiguration.getPressedStateDuration()
        // The flag is set only after init and buildMessage return, so if either throws,
        // initialized keeps its earlier value.
        initialized = true
    }

    /**
     * Before init this returns without touching the SDK. After init it sends an UpdateOptions that
     * carries only the flow name.
     */
    fun updateFlow(flow: String) {
        val counter = _init_stateSlot + 5
        _init_stateCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        if (initialized) {
            MobileIntelligence.updateOptions(
                UpdateOptions.Builder()
                    .setFlow(flow)
                    .build()
            )
            ImageFormat.getBitsPerPixel(0)
            TextUtils.indexOf("", "")
            TextUtils.lastIndexOf("", '0', 0, 0)
            _init_stateCounter = (_init_stateSlot + 43) % 128
            return
        }
        AudioTrack.getMaxVolume()
        TextUtils.getOffsetBefore("", 0)
        TextUtils.lastIndexOf("", '0', 0)
    }

    /**
     * Looks up each setting in the config map under a key produced by decryptString. If the parent
     * session key is missing or blank, the method returns before any field is set; the client id
     * is checked next in the same way. For example, a map with a client id but an empty parent
     * session key returns at the first check, so the SDK is not started and initialized is left as
     * it was.
     */
    private fun storeParams(map: Map<String, Any>) {
        val clientIdKey = arrayOfNulls<Any>(1)
        decryptString(
            KeyEvent.getMaxKeyCode() shr 16,
            15 - View.MeasureSpec.getSize(0),
            (3375 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            clientIdKey
        )
        // A missing entry gives null. An entry holding a non-String value makes the cast throw
        // ClassCastException.
        val clientIdInternal = map[(clientIdKey[0] as String).intern()] as String?

        val parentSessionKeyKey = arrayOfNulls<Any>(1)
        decryptString(
            16 - SystemClock.uptimeMillis().compareTo(0L),
            17 - TextUtils.indexOf("", "", 0),
            View.combineMeasuredStates(0, 0).toChar(),
            parentSessionKeyKey
        )
        val parentSessionKeyInternal = map[(parentSessionKeyKey[0] as String).intern()] as String?

        if (parentSessionKeyInternal.isNullOrBlank()) {
            _init_stateCounter = (_init_stateSlot + 37) % 128
            KeyEvent.getMaxKeyCode()
            Process.getElapsedCpuTime()
            SystemClock.currentThreadTimeMillis()
            return
        }
        if (clientIdInternal.isNullOrBlank()) {
            _init_stateSlot = (_init_stateCounter + 111) % 128
            View.MeasureSpec.getMode(0)
            ViewConfiguration.getMinimumFlingVelocity()
            SystemClock.currentThreadTimeMillis()
            return
        }

        // Both ids are assigned only after both have passed the blank checks, so this method never
        // stores one without the other.
        parentSessionKey = parentSessionKeyInternal
        clientId = clientIdInternal

        val environmentKey = arrayOfNulls<Any>(1)
        decryptString(
            TextUtils.indexOf("", '0', 0) + 255,
            (ViewConfiguration.getLongPressTimeout() shr 16) + 18,
            (Gravity.getAbsoluteGravity(0, 0) + 47242).toChar(),
            environmentKey
        )
        // Only a missing (null) environment gets the default from decryptString; an empty string
        // is kept as it is. Which of the two table entries supplies the default depends on the
        // parity of the counter computed just before.
        var environmentInternal = map[(environmentKey[0] as String).intern()] as String?
        if (environmentInternal == null) {
            val counter = _init_stateCounter + 45
            _init_stateSlot = counter % 128
            val defaultEnvironment = arrayOfNulls<Any>(1)
            if (counter % 2 != 0) {
                decryptString(
                    Gravity.getAbsoluteGravity(0, 1) + 12430,
                    12 shl ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    (MotionEvent.axisFromString("") * 13255).toChar(),
                    defaultEnvironment
                )
            } else {
                decryptString(
                    Gravity.getAbsoluteGravity(0, 0) + 272,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 9,
                    (8264 - MotionEvent.axisFromString("")).toChar(),
                    defaultEnvironment
                )
            }
            environmentInternal = (defaultEnvironment[0] as String).intern()
            _init_stateCounter = (_init_stateSlot + 103) % 128
        }
        environment = environmentInternal

        val userIdKey = arrayOfNulls<Any>(1)
        decryptString(
            281 - ImageFormat.getBitsPerPixel(0),
            13 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
            userIdKey
        )
        // Unlike the two ids, the user id is not checked for blank and may stay null.
        userId = map[(userIdKey[0] as String).intern()] as String?

        initMobileIntelligence()
    }

    /**
     * Builds one string from five labelled values in a fixed order: session key, parent session
     * key, user id, client id and environment, then a closing entry. Every label comes from
     * decryptString. trimMargin is applied to the whole result. A null userId is appended as the
     * text null by StringBuilder.append.
     */
    private fun buildMessage(sessionKeySardine: String): String {
        val counter = _init_stateSlot + 115
        _init_stateCounter = counter % 128
        if (counter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val parentSessionKey = this.parentSessionKey
        val userId = this.userId
        val clientId = this.clientId
        val environment = this.environment

        // 235 is only the initial capacity; the builder grows when the values are longer.
        val builder = StringBuilder(235)

        val length = PointF.length(0.0f, 0.0f)
        val sessionKeyLabel = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 337,
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 49,
            (4656 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
            sessionKeyLabel
        )
        builder.append((sessionKeyLabel[0] as String).intern()).append(sessionKeySardine)

        val parentSessionKeyLabel = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 386,
            TextUtils.indexOf("", '0', 0, 0) + 33,
            ((ViewConfiguration.getTouchSlop() shr 8) + 38543).toChar(),
            parentSessionKeyLabel
        )
        builder.append((parentSessionKeyLabel[0] as String).intern()).append(parentSessionKey)

        val userIdLabel = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 418,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 22,
            (KeyEvent.keyCodeFromString("") + 5389).toChar(),
            userIdLabel
        )
        builder.append((userIdLabel[0] as String).intern()).append(userId)

        val clientIdLabel = arrayOfNulls<Any>(1)
        decryptString(
            TextUtils.getOffsetAfter("", 0) + 440,
            TextUtils.lastIndexOf("", '0', 0) + 25,
            Color.red(0).toChar(),
            clientIdLabel
        )
        builder.append((clientIdLabel[0] as String).intern()).append(clientId)

        val environmentLabel = arrayOfNulls<Any>(1)
        decryptString(
            465 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            27 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (TextUtils.indexOf("", '0') + 65501).toChar(),
            environmentLabel
        )
        builder.append((environmentLabel[0] as String).intern()).append(environment)

        val footer = arrayOfNulls<Any>(1)
        decryptString(
            491 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            KeyEvent.normalizeMetaState(0) + 1,
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            footer
        )
        // trimMargin removes the leading whitespace and the default | prefix from lines that start
        // with it, and drops a blank first line and a blank last line.
        return builder.append((footer[0] as String).intern()).toString().trimMargin()
    }

    /**
     * Shared by all instances: the char table and cipherKey that decryptString reads, and the
     * counters every method updates.
     */
    companion object {
        private var _init_byteArray: ByteArray? = null
        private var _init_byteLength: Int = 0
        /**
         * Passed unchanged into the reflective mixing step for every character; assigned in
         * initCharTable.
         */
        private var cipherKey: Long = 0L
        /**
         * Holds 707 chars. decryptString reads it at offset + position, so each call needs offset
         * + length to be at most 707.
         */
        private lateinit var _init_charArray: CharArray
        private var cipherStateSlot: Int = 0
        private var cipherStateCounter: Int = 0
        private var _init_stateSlot: Int = 0
        private var _init_stateCounter: Int = 0

        /**
         * Both tables are set here before any decryptString or decodeName call can run, because
         * the companion initialiser runs before the companion's first use.
         */
        init {
            initByteTable()
            cipherStateSlot = 0
            cipherStateCounter = 1
            _init_stateSlot = 0
            _init_stateCounter = 1
            initCharTable()
            val counter = _init_stateSlot + 89
            _init_stateCounter = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets up the table that decodeName reads from.
         */
        private fun initByteTable() {
            _init_byteArray = byteArrayOf()
            _init_byteLength = 158
        }

        /**
         * asCharBuffer reads the bytes as big-endian pairs, so each char comes from two ISO-8859-1
         * bytes. get copies exactly 707 chars and throws BufferUnderflowException when fewer than
         * 1414 bytes are available.
         */
        private fun initCharTable() {
            val chars = CharArray(707)
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 707)
            _init_charArray = chars
            cipherKey = -3323866498860698526L
        }

        /**
         * Returns a random UUID string; initMobileIntelligence calls this once per SDK init.
         */
        private fun newSessionKey(): String {
            _init_stateSlot = (_init_stateCounter + 87) % 128
            val sessionKey = UUID.randomUUID().toString()
            _init_stateCounter = (_init_stateSlot + 13) % 128
            return sessionKey
        }

        // Decodes an entry of the obfuscated string table through reflectively loaded helpers.
        private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // The cursor holds the loop index. No line here changes cursor.position inside the
            // loops, so both loops rely on the reflective call that receives the cursor to move it
            // forward.
            val cursor = DecryptionCursor()
            // The first pass turns each table char into a Long stored in values, and the second
            // pass narrows each Long to a Char.
            val values = LongArray(length)
            cursor.position = 0
            cipherStateSlot = (cipherStateCounter + 37) % 128
            while (cursor.position < length) {
                val position = cursor.position
                val branch = cipherStateCounter + 105
                cipherStateSlot = branch % 128
                // Both branches do the same three steps and differ only in how they compute the
                // loadClass arguments. Each step looks up a Method in ReflectionCache under a
                // fixed int key. On a miss, it loads the class, builds the method name with
                // decodeName and caches the Method, so later characters skip the lookup.
                if (branch % 2 != 0) {
                    val encrypted = _init_charArray[offset + position]
                    val decoded = try {
                        var method = ReflectionCache.methodCache[-764543712]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                (1 - uptimeMillis.compareTo(0L)).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 2089,
                                TextUtils.getOffsetAfter("", 0) + 30
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 3, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-764543712] = method
                        }
                        (method as Method).invoke(null, encrypted.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause brings out the original
                        // error, and a throwable without a cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    val index = position.toLong()
                    val cipherKey = cipherKey
                    val mixed = try {
                        var method = ReflectionCache.methodCache[1338015595]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (Process.getGidForName("") + 41960).toChar(),
                                2250 - TextUtils.lastIndexOf("", '0'),
                                TextUtils.indexOf("", "", 0) + 29
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 2, name)
                            method = type.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[1338015595] = method
                        }
                        (method as Method).invoke(null, decoded, index, cipherKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = mixed
                    try {
                        var method = ReflectionCache.methodCache[-1823624623]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 2173,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 79
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1823624623] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val encrypted = _init_charArray[offset + position]
                    val decoded = try {
                        var method = ReflectionCache.methodCache[-764543712]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                2088 - TextUtils.indexOf("", '0', 0, 0),
                                30 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 3, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-764543712] = method
                        }
                        (method as Method).invoke(null, encrypted.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val index = position.toLong()
                    val cipherKey = cipherKey
                    val mixed = try {
                        var method = ReflectionCache.methodCache[1338015595]
                        if (method == null) {
                            val typeKey = (41959 - Color.blue(0)).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                typeKey,
                                elapsedRealtime.compareTo(0L) + 2250,
                                29 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 2, name)
                            method = type.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[1338015595] = method
                        }
                        (method as Method).invoke(null, decoded, index, cipherKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = mixed
                    try {
                        var method = ReflectionCache.methodCache[-1823624623]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                2171 - Process.getGidForName(""),
                                79 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1823624623] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val position = cursor.position
                // toInt().toChar() keeps only the low 16 bits of each Long. For example, 0x10041
                // becomes the char with code 0x0041.
                chars[position] = values[position].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache[-1823624623]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            2172 - ((Process.getThreadPriority(0) + 20) shr 6),
                            79 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1823624623] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out[0] instead of a return value; every caller
            // casts it to String and interns it.
            out[0] = String(chars)
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(count: Short, start: Int, seed: Byte, out: Array<Any?>) {
            var value = seed + 97
            val table = _init_byteArray
            var index = 3 - start * 4
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            if (table == null) {
                value = index + value
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // The !! throws NullPointerException when the table is null and count is above
                // zero; the first byte read is at index 4 - start * 4.
                value += table!![index]
            }
        }
    }
}
