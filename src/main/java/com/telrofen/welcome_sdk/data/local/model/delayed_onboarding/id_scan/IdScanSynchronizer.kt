/*
 * Uploads the front and/or back ID images recorded on an IdScanEntity to the remote repository,
 * then stores each returned result through the module repository. syncFunction chooses which sides
 * to send by comparing the entity's idType and scanStep with strings rebuilt at run time, and
 * emits a (front, back) pair in which any side not sent is null. saveFunction takes that pair back
 * and saves each non-null half under its ScanStep, front before back. Every chain is deferred, so
 * no file check, upload or save happens until subscription. The companion helpers produce the
 * compared strings by calling methods that are looked up through ReflectiveLoader and kept in its
 * methodCache.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ReflectiveLoader
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.Pair
import java.io.File
import java.lang.reflect.Method

/**
 * Ties one IdScanEntity to both repositories; the entity is only read here, and results are
 * written through entityRepo keyed by entity.id.
 */
class IdScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: IdScanModuleRepository,
    private val entity: IdScanEntity
) : EntitySynchronizer {

    /**
     * Copied once at construction, so later changes to entity.isSynced are not reflected in this
     * property.
     */
    override val isSynced: Boolean = entity.isSynced

    // Uses the default implementation of the interface.
    override fun sync(): Completable = super.sync()

    /**
     * The handle is expected to be the pair emitted by syncFunction; a non-Pair argument throws
     * ClassCastException at the cast, while the element types are unchecked until each half is
     * used.
     */
    override fun saveFunction(saveFunctionHandle: Any): Completable {
        @Suppress("UNCHECKED_CAST")
        return saveBoth(saveFunctionHandle as Pair<ResponseIdScan?, ResponseIdScan?>)
    }

    /**
     * Deferred so the entity fields are read on each subscription, not when the Single is built;
     * the result's first slot is the front response and the second the back response.
     */
    override fun syncFunction(): Single<out Pair<ResponseIdScan?, ResponseIdScan?>> =
        Single.defer<Pair<ResponseIdScan?, ResponseIdScan?>> {

            // The scan type and the capture mode are matched against encoded constants.
            if (entity.idType == decodePairs("", 8 - View.resolveSize(0, 0)).intern()) {
                syncFrontId().map { Pair<ResponseIdScan?, ResponseIdScan?>(it, null) }
            } else {
                val captureMode = entity.scanStep
                // A scanStep matching this constant also uploads only the front side; the back
                // slot stays null, so nothing is saved for BACK.
                if (captureMode == decodePairs("", (KeyEvent.getMaxKeyCode() shr 16) + 5).intern()) {
                    syncFrontId().map { Pair<ResponseIdScan?, ResponseIdScan?>(it, null) }
                } else if (captureMode == decodeChars("", 29059 - ExpandableListView.getPackedPositionGroup(0L)).intern()) {
                    // A scanStep matching this constant uploads only the back image, leaving the
                    // front slot null.
                    syncBackId().map { Pair<ResponseIdScan?, ResponseIdScan?>(null, it) }
                } else {
                    // In every other case the front goes first; flatMap starts the back upload
                    // only after the front succeeds, and a front error ends the chain with no back
                    // attempt.
                    syncFrontId().flatMap { front ->
                        if (entity.backIdImagePath.isNullOrEmpty()) {
                            // A null or empty back path means a front-only result rather than an
                            // error, so the MissingFileException from uploadScan is not raised for
                            // an absent back image.
                            Single.just(Pair<ResponseIdScan?, ResponseIdScan?>(front, null))
                        } else {
                            syncBackId().map { Pair<ResponseIdScan?, ResponseIdScan?>(front, it) }
                        }
                    }
                }
            }

        }


    /**
     * Unlike the front upload, every server error here is passed on unchanged; firstOrError keeps
     * only the first response and fails with NoSuchElementException if the stream completes empty.
     */
    private fun syncBackIdSource(): Single<ResponseIdScan> =
        uploadScan(entity.backIdImagePath) { wr, request ->
            wr.sendBackIdScan(request).firstOrError()
        }

    /**
     * The defer delays the File existence check in uploadScan until subscription.
     */
    private fun syncBackId(): Single<ResponseIdScan> =
        Single.defer {
            syncBackIdSource()
        }

    /**
     * concatArray runs the front save to completion before starting the back save; if the front
     * save fails, the back one is never started.
     */
    private fun saveResponses(responses: Pair<ResponseIdScan?, ResponseIdScan?>): Completable =
        Completable.concatArray(
            responses.first.completableFromResponse(IdScan.ScanStep.FRONT),
            responses.second.completableFromResponse(IdScan.ScanStep.BACK)
        )

    /**
     * A null response becomes an empty Completable, so a side that was not uploaded saves nothing
     * and does not fail the chain.
     */
    private fun ResponseIdScan?.completableFromResponse(step: IdScan.ScanStep): Completable =
        if (this == null) {
            Completable.complete()
        } else {
            entityRepo.saveScanResult(
                this,
                entity.id,
                step
            )
        }

    /**
     * Same deferral as syncBackId, for the front image path.
     */
    private fun syncFrontId(): Single<ResponseIdScan> =
        Single.defer {
            syncFrontIdSource()
        }

    /**
     * Builds the request only when the path is non-null and the file exists at call time; the
     * category is SECOND when entity.isSecondId is set and FIRST otherwise, and the metadata and
     * the trailing 0 are passed as they are.
     */
    private fun uploadScan(
        path: String?,
        call: (IncodeWelcomeRepository, UploadIdScanRequest) -> Single<ResponseIdScan>
    ): Single<ResponseIdScan> =
        if (path != null && File(path).exists()) {
            call(
                welcomeRepo,
                UploadIdScanRequest(
                    File(path),
                    if (entity.isSecondId) IdCategory.SECOND else IdCategory.FIRST,
                    entity.scanMetadata,
                    0
                )
            )
        } else {
            // A missing file is reported as an error Single rather than a thrown exception, so it
            // reaches the subscriber through the normal error path.
            Single.error(MissingFileException())
        }

    /**
     * Deferring means saveResponses builds its chain only when the returned Completable is
     * subscribed.
     */
    private fun saveBoth(loaded: Pair<ResponseIdScan?, ResponseIdScan?>): Completable = Completable.defer {
        saveResponses(loaded)
    }

    /**
     * A ScanFacesNotFoundServerError from the front upload is turned into a successful response,
     * so in the combined case the back upload still runs and the result is saved.
     */
    private fun syncFrontIdSource(): Single<ResponseIdScan> =
        uploadScan(entity.frontIdImagePath) { wr, request ->

            wr.sendFrontIdScan(request).firstOrError().onErrorResumeNext { error: Throwable ->
                if (error is ScanFacesNotFoundServerError) {
                    // The substitute response carries false, the error's text and the entity's
                    // idType; any other error is passed on.
                    Single.just(ResponseIdScan(false, error.toString(), entity.idType))
                } else {
                    Single.error<ResponseIdScan>(error)
                }
            }
        }

    /**
     * Holds the fixed keys and masks used while rebuilding strings, plus the byte table read by
     * methodName.
     */
    companion object {
        /**
         * Non-null, so methodName never takes its null branch; with the count of 0 used by every
         * caller here, no entry is read.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * firstHalfKey and secondHalfKey are passed as the last argument of the two round calls in
         * decodePairs; the masks are mixed into the values passed before them.
         */
        private val firstHalfKey = '\u3c73'
        private val secondHalfMask = '\uc310'
        private val firstHalfMask = '\u4493'
        private val secondHalfKey = '\u4042'
        /**
         * Used only in decodeChars, XORed with another 64-bit constant before being applied to
         * each transformed value.
         */
        private val charKey = 6483924172841429590L

        // Decodes an encoded constant two characters at a time through reflectively loaded round functions.
        private fun decodePairs(encoded: String, length: Int): String {
            // Works on two characters at a time with 16 rounds each, so the input must have even
            // length or input[start + 1] throws; length must not exceed the input size or the
            // String constructor throws.
            try {
                val input = encoded.toCharArray()
                val cursor = BlockCursor()
                val output = CharArray(input.size)
                cursor.index = 0
                val block = CharArray(2)
                // cursor.index is changed nowhere in this loop except possibly by the advance
                // call, which receives the cursor.
                while (cursor.index < input.size) {
                    val start = cursor.index
                    block[0] = input[start]
                    block[1] = input[start + 1]
                    // The round sum falls by 40503 after each of the 16 rounds, from 58224 to
                    // 58224 − 16 × 40503 = −589824 in Int arithmetic.
                    var sum = 58224
                    repeat(16) {
                        val second = block[1]
                        val first = block[0]
                        // The 64-bit XOR is cut to an Int and then to a Char, so only its low 16
                        // bits reach the sum; the result feeds the round call together with the
                        // second character, the shifted first and firstHalfKey.
                        val firstMix = (first.code + sum) xor
                            ((first.code shl 4) + (firstHalfMask.code.toLong() xor 0x8b3dd43dc87da944UL.toLong()).toInt().toChar().code)
                        val firstShift = first.code ushr 5
                        val cache = ReflectiveLoader.methodCache
                        // The method is looked up only while this key is absent from methodCache,
                        // then stored, so later rounds and pairs reuse it.
                        var roundMethod = cache[693029573]
                        if (roundMethod == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectiveLoader.loadClass(
                                (Color.blue(0) + 31626).toChar(),
                                686 - TextUtils.indexOf("", ""),
                                64 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                            ) as Class<*>
                            roundMethod = owner.getMethod(
                                methodName(-1, 0, 5),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(693029573, roundMethod)
                        }
                        // A null receiver means a static method; its return value is cast to Char
                        // and replaces the second character before the first is updated from it.
                        val newSecond = (roundMethod as Method).invoke(
                            null, second.code, firstMix, firstShift, firstHalfKey.code
                        ) as Char
                        block[1] = newSecond
                        val current = block[0]
                        val secondMix = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (secondHalfMask.code.toLong() xor 0x8b3dd43dc87da944UL.toLong()).toInt().toChar().code)
                        val secondShift = newSecond.code ushr 5
                        // It reads the same cache key as the first round call, so once that call
                        // has cached its method both halves invoke the same method with different
                        // arguments.
                        var otherRoundMethod = cache[693029573]
                        if (otherRoundMethod == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectiveLoader.loadClass(
                                (31625 - TextUtils.indexOf("", '0')).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 686,
                                65 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            ) as Class<*>
                            otherRoundMethod = owner.getMethod(
                                methodName(-1, 0, 5),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(693029573, otherRoundMethod)
                        }
                        block[0] = (otherRoundMethod as Method).invoke(
                            null, current.code, secondMix, secondShift, secondHalfKey.code
                        ) as Char
                        sum -= 40503
                    }
                    val end = cursor.index
                    // The pair is written back to the same two positions it was read from.
                    output[end] = block[0]
                    output[end + 1] = block[1]
                    val cache = ReflectiveLoader.methodCache
                    // A separate cache key keeps the advance method apart from the round method.
                    var advance = cache[1611344572]
                    if (advance == null) {
                        advance = (ReflectiveLoader.loadClass(
                            (31652 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            339 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(1611344572, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                return String(output, 0, length)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the
                // cause surfaces the original error, and an error with no cause is rethrown as it
                // is.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded constant one character at a time through reflectively loaded functions.
        private fun decodeChars(encoded: String, key: Int): String {
            // Runs two passes over the input with the same cursor: the first turns each character
            // into a Long through a reflective transform that receives the cursor holding key, and
            // the second narrows each Long to a character.
            try {
                val input = encoded.toCharArray()
                val cursor = CharCursor()
                cursor.key = key
                val length = input.size
                val values = LongArray(length)
                cursor.index = 0
                val cache = ReflectiveLoader.methodCache
                while (cursor.index < input.size) {
                    val position = cursor.index
                    val encodedChar = input[position]
                    var transform = cache[-1413310844]
                    if (transform == null) {
                        val owner = ReflectiveLoader.loadClass(
                            (TextUtils.indexOf("", "") + 58456).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2310,
                            57 - Color.alpha(0)
                        ) as Class<*>
                        transform = owner.getMethod(
                            methodName(-1, 0, 1),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-1413310844, transform)
                    }
                    // The transform receives the character code and the cursor twice; the Long it
                    // returns is XORed with the combined constant before being stored by position.
                    val transformed = (transform as Method).invoke(null, encodedChar.code, cursor, cursor) as Long
                    values[position] = transformed xor (charKey xor 0x69eac8bf1b30c788L)
                    var advance = cache[-1341534857]
                    if (advance == null) {
                        val owner = ReflectiveLoader.loadClass(
                            (MotionEvent.axisFromString("") + 46425).toChar(),
                            -16774936 - Color.rgb(0, 0, 0),
                            30 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        // This key is shared with the second pass, so that pass normally reuses
                        // the method cached here.
                        advance = owner.getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-1341534857, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                val output = CharArray(length)
                // The index is reset so the second pass walks the same positions from the start.
                cursor.index = 0
                while (cursor.index < input.size) {
                    val position = cursor.index
                    // toInt().toChar() keeps only the low 16 bits of each stored Long.
                    output[position] = values[position].toInt().toChar()
                    var advance = cache[-1341534857]
                    if (advance == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectiveLoader.loadClass(
                            (46424 - Color.green(0)).toChar(),
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2279,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 30
                        ) as Class<*>
                        advance = owner.getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-1341534857, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                return String(output)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective member name from the name table.
        private fun methodName(start: Byte, count: Int, seed: Byte): String {
            // The output has count × 3 + 1 bytes; the first byte is seed + 104, and each later
            // byte adds the next table entry starting at start + 5. For every call here (count 0)
            // the length is 1, so the loop returns before reading the table.
            val table = nameTable
            val length = count * 3 + 1
            var value = seed + 104
            var position = start + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var index = 0
            if (table == null) {
                value = position + value
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to one character in the range 0 to 255, so the
                    // string has as many characters as bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += table!![position]
                index = next
            }
        }
    }
}
