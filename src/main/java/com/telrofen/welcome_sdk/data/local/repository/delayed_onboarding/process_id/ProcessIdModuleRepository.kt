/*
 * Persists ID-processing outcomes for a delayed onboarding flow in a local Room database, with
 * every write exposed as an RxJava Completable chain. createEmptyProcessIdEntry inserts a blank
 * process-id row and links it to a flow config through a flow-modules row. saveProcessIdResult
 * stores a result row for a phase id and then updates that phase's process-id row.
 * markProcessIdCompleted resolves the phase id from the flow config and flips that row to
 * completed. The companion object rebuilds the OCR map's key strings at run time, finding
 * per-character routines by reflection and caching the Method objects in LayoutInfo.methodCache
 * under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id

import android.graphics.Color
import android.media.AudioTrack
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

import androidx.room.Transaction

import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity
import com.telrofen.welcome_sdk.results.IdProcessResult

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.lang.reflect.Method

import javax.inject.Inject

/**
 * Holds no state besides the injected database, so one instance can serve any number of flows;
 * each method opens a fresh DAO chain that runs only when the returned Completable, Maybe or
 * Single is subscribed.
 */
class ProcessIdModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase,
) {

    /**
     * ProcessId Result kaydet
     */
    fun saveProcessIdResult(
        result: IdProcessResult,
        phaseId: Long,
    ): Completable {
        // Stays null when the result has no OCR data, while extendedJson below falls back to an
        // empty map. Each key string is rebuilt by the companion decoders on every call and
        // interned, so equal keys share one String instance.
        val ocrDataMap = result.ocrData?.let { ocr ->
            mapOf(
                decodeIndexed("", Gravity.getAbsoluteGravity(0, 0) + 1).intern() to ocr.birthDate,
                decodeShifted(
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 8,
                    KeyEvent.keyCodeFromString("") + 190,
                    "",
                    false,
                    ExpandableListView.getPackedPositionType(0L) + 8,
                ).intern() to ocr.fullName,
                decodeShifted(
                    ExpandableListView.getPackedPositionGroup(0L) + 1,
                    View.getDefaultSize(0, 0) + 192,
                    "",
                    true,
                    Color.rgb(0, 0, 0) + 16777225,
                ).intern() to ocr.firstName,
                decodeIndexed("", TextUtils.getTrimmedLength("") + 1).intern() to ocr.middleName,
                decodeIndexed("", Color.blue(0) + 1).intern() to ocr.lastName,
                decodeIndexed("", java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern() to ocr.address,
                decodeShifted(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                    192 - (ViewConfiguration.getScrollBarSize() shr 8),
                    "",
                    true,
                    java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 7,
                ).intern() to ocr.gender,
                decodeIndexed("", -TextUtils.indexOf("", '0', 0)).intern() to ocr.registrationDate.toString(),
                decodeShifted(
                    (ViewConfiguration.getTapTimeout() shr 16) + 6,
                    191 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                    "",
                    true,
                    8 - MotionEvent.axisFromString(""),
                ).intern() to ocr.issueDate.toString(),
                decodeShifted(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 9,
                    MotionEvent.axisFromString("") + 194,
                    "",
                    false,
                    TextUtils.getCapsMode("", 0, 0) + 14,
                ).intern() to ocr.expirationDate.toString(),
                decodeShifted(
                    (KeyEvent.getMaxKeyCode() shr 16) + 1,
                    188 - (ViewConfiguration.getTouchSlop() shr 8),
                    "",
                    false,
                    14 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                ).intern() to ocr.claveDeElector,
                decodeShifted(
                    java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 2,
                    (ViewConfiguration.getTouchSlop() shr 8) + 198,
                    "",
                    false,
                    Color.argb(0, 0, 0, 0) + 4,
                ).intern() to ocr.curp,
                decodeShifted(
                    Color.blue(0) + 22,
                    Color.alpha(0) + 191,
                    "",
                    true,
                    23 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                ).intern() to ocr.numeroEmisionCredencial,
                decodeIndexed("", 1 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern() to ocr.cic,
                decodeShifted(
                    TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 3,
                    (android.os.Process.myTid() shr 22) + 196,
                    "",
                    false,
                    View.resolveSize(0, 0) + 3,
                ).intern() to ocr.ocr,
                decodeShifted(
                    2 - KeyEvent.normalizeMetaState(0),
                    TextUtils.indexOf("", '0', 0, 0) + 194,
                    "",
                    false,
                    12 - (ViewConfiguration.getTapTimeout() shr 16),
                ).intern() to ocr.notExtracted.toString(),
                decodeShifted(
                    TextUtils.indexOf("", '0', 0, 0) + 13,
                    ExpandableListView.getPackedPositionGroup(0L) + 197,
                    "",
                    false,
                    13 - MotionEvent.axisFromString(""),
                ).intern() to ocr.issuingCountry,
                decodeIndexed("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1).intern() to ocr.addressFields.street,
                decodeIndexed("", ExpandableListView.getPackedPositionGroup(0L) + 1).intern() to ocr.addressFields.colony,
                decodeShifted(
                    java.lang.Long.signum(SystemClock.uptimeMillis()) + 2,
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 191,
                    "",
                    true,
                    View.combineMeasuredStates(0, 0) + 10,
                ).intern() to ocr.addressFields.postalCode,
                decodeShifted(
                    MotionEvent.axisFromString("") + 5,
                    198 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    "",
                    false,
                    4 - View.resolveSize(0, 0),
                ).intern() to ocr.addressFields.city,
                decodeIndexed("", View.MeasureSpec.getSize(0) + 1).intern() to ocr.addressFields.state,
                decodeShifted(
                    19 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()),
                    TextUtils.indexOf("", '0') + 195,
                    "",
                    true,
                    18 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                ).intern() to ocr.addressFieldsFromStatement.street,
                decodeIndexed("", 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern() to ocr.addressFieldsFromStatement.colony,
                decodeIndexed("", 1 - ExpandableListView.getPackedPositionGroup(0L)).intern() to ocr.addressFieldsFromStatement.postalCode,
                decodeIndexed(
                    "",
                    1 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                ).intern() to ocr.addressFieldsFromStatement.city,
                decodeShifted(
                    2 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    java.lang.Long.signum(SystemClock.elapsedRealtime()) + 192,
                    "",
                    true,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 18,
                ).intern() to ocr.addressFieldsFromStatement.state
            )
        }

        // Flattens the extended OCR data into a string-to-string map, turning a null value into an
        // empty string: {"score": 0.9, "note": null} becomes {"score": "0.9", "note": ""}. Missing
        // OCR data or missing extended data both give an empty map.
        val extendedJson = result.ocrData?.extendedOcrJsonData?.entries?.associate { (k, v) ->
            k to (v?.toString() ?: "")
        } ?: emptyMap()

        // The result code is stored by its enum name, and the error only through toString, so the
        // stored row holds text rather than the original objects.
        val entity = ProcessIdResultEntity(
            phaseId,
            ocrDataMap,
            extendedJson,
            result.resultCode.name,
            result.error?.toString(),
        )

        // The result row is inserted first; only after that insert succeeds is the process-id row
        // for the same phase loaded. That row is replaced by whatever ProcessIdEntity.dispatch
        // returns for it and the current time as an Int. If no process-id row exists, the Maybe is
        // empty and the chain completes without an update, leaving the result row in place.
        return database.processIdResultDao().insertProcessIdResult(entity)
            .flatMapCompletable { _ ->
                database.processIdDao().getProcessId(phaseId)
                    .flatMapCompletable { existing ->
                        database.processIdDao().updateProcessId(
                            ProcessIdEntity.dispatch(
                                arrayOf<Any>(existing),
                                1342319264,
                                -1342319264,
                                System.currentTimeMillis().toInt(),
                            ) as ProcessIdEntity
                        )
                    }
            }
    }

    /**
     * PROCESS_ID kaydı oluştur
     */
    @Transaction
    fun createEmptyProcessIdEntry(flowConfigId: Long, transactionId: Int): Completable {
        // Zip emits only after all three sources succeed, and any error ends the chain before a
        // flow-modules row is written. If no module type matches the PROCESS_ID table name,
        // getModuleTypeSingle fails with NoSuchElementException instead of completing empty.
        return Single.zip(
            database.processIdDao().insertProcessId(ProcessIdEntity(0L, false, false)),
            getModuleTypeSingle(ModuleTypeTables.PROCESS_ID.tableName),
            database.flowConfigDao().getFlowConfigId(flowConfigId),
        ) { pid, moduleType, configId ->
            Triple(pid, moduleType, configId)
        }.flatMapCompletable { (pid, moduleType, configId) ->
            val entity = FlowModulesEntity(0L, configId, moduleType, pid, transactionId)
            // The new flow-modules row ties the inserted process-id value and the module type to
            // the resolved config id and the caller's transactionId. markProcessIdCompleted later
            // finds the row through this link.
            insertFlowModules(entity)
        }
    }

    /**
     * Thin wrapper over the DAO, so the insert reads as one step inside the zip chain above.
     */
    private fun insertFlowModules(entity: FlowModulesEntity) =
        database.flowModulesDao().setFlowModules(entity)

    /**
     * PROCESS_ID tamamlandı olarak işaretle
     */
    @Transaction
    fun markProcessIdCompleted(flowConfigId: Long): Completable {
        // Config id, then the PROCESS_ID module id for that config, then the process-id row
        // itself. An empty result at the module lookup or at the row lookup ends the chain without
        // an update, and the Completable still completes.
        return database.flowConfigDao().getFlowConfigId(flowConfigId).flatMapMaybe { configId ->
            database.flowModulesDao().getModuleIdByConfigId(
                configId,
                ModuleTypeTables.PROCESS_ID.tableName
            )
        }.flatMap { phaseId ->
            database.processIdDao().getProcessId(phaseId)
        }.flatMapCompletable { existing ->
            existing.markCompleted()
            // markCompleted only changes the in-memory entity, so this update is what persists the
            // change; dropping it would leave the stored row unchanged.
            database.processIdDao().updateProcessId(existing)
        }
    }

    /**
     * PROCESS_ID kaydını getir
     */
    fun getProcessId(phaseId: Long): Maybe<ProcessIdEntity> =
        database.processIdDao().getProcessId(phaseId)

    /**
     * Converts the DAO's Maybe to a Single so it can join the zip above, which turns a missing row
     * into an error rather than silent completion.
     */
    private fun getModuleTypeSingle(type: String): Single<String> =
        database.moduleTypeDao().getModuleTypeName(type).toSingle()

    /**
     * Constants shared by the three decoders; each reflective lookup derives its arguments from
     * these values, so changing one changes every rebuilt key.
     */
    companion object {
        // Byte table that decodeMethodName steps through after the first byte; a null value would
        // send that method down its alternate start branch.
        private val nameTable: ByteArray? = byteArrayOf()
        // Masked with a different constant for each lookup: 55 and 0x5a gives 18, 55 and 0x59
        // gives 17, and 55 and 0xb gives 3.
        private val nameSeed: Int = 55

        // Passed unchanged as the third argument of the per-character routine in decodeIndexed,
        // and xored with a constant to form the key for CipherCursor.decode.
        private val keyMask: Long = -4315982877143223439L
        // Second argument of the per-character routine in decodeShifted, the same for every
        // character.
        private val charKey: Int = 1270198590

        // Şifreli anahtar metnini yansıma ile bulunan yardımcılarla, dört karakterlik önekten sonra çözer
        private fun decodeIndexed(encoded: String, seed: Int): String {
            // Builds a working array of chars with CipherCursor.decode. The first four chars act
            // as a repeating prefix, and only positions from index 4 onward are rewritten.
            val source = encoded.toCharArray()
            val cursor = CipherCursor()
            val chars = CipherCursor.decode(keyMask xor 0x302514204edeeaaaL, source, seed)
            // Starting at 4 keeps the prefix intact, which the xor below relies on at every step.
            cursor.index = 4
            while (cursor.index < chars.size) {
                val position = cursor.index
                cursor.offset = position - 4
                // Each char is xored with the prefix char at position % 4; position 6, for
                // example, pairs with chars[2]. Because positions 0 to 3 are never overwritten,
                // later steps always see the original prefix.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offset = (position - 4).toLong()
                try {
                    // The found Method is cached under a fixed key, so the class lookup and name
                    // build run only on the first char of the first call.
                    var charMethod = LayoutInfo.methodCache.get(691594898)
                    if (charMethod == null) {
                        val type = LayoutInfo.resolveClass(
                            (53942 - TextUtils.indexOf("", "")).toChar(),
                            751 - (ViewConfiguration.getScrollBarSize() shr 8),
                            Color.green(0) + 65,
                        ) as Class<*>
                        // With nameSeed 55 this passes base 18 and length 0.
                        val name = decodeMethodName((nameSeed and 0x5a).toByte(), 0, 0)
                        charMethod = type.getMethod(
                            name,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        LayoutInfo.methodCache.put(691594898, charMethod)
                    }
                    // The reflected routine returns the final char for this position from the
                    // mixed value, its distance past the prefix and keyMask, and it overwrites the
                    // slot in place.
                    chars[position] = (charMethod as Method).invoke(null, mixed, offset, keyMask) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the routine's own exception to the Rx chain.
                    throw e.cause ?: e
                }
                try {
                    // Nothing else in the loop changes cursor.index, so the loop ends only because
                    // this reflected call advances it.
                    var stepMethod = LayoutInfo.methodCache.get(-252687825)
                    if (stepMethod == null) {
                        val type = LayoutInfo.resolveClass(
                            (java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1).toChar(),
                            3209 - java.lang.Long.signum(SystemClock.elapsedRealtime()),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 31,
                        ) as Class<*>
                        // With nameSeed 55 this passes base 17 and length 0.
                        val name = decodeMethodName((nameSeed and 0x59).toByte(), 0, 0)
                        stepMethod = type.getMethod(name, Any::class.java, Any::class.java)
                        LayoutInfo.methodCache.put(-252687825, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-char prefix; a 10-char working array yields a 6-char key.
            return String(chars, 4, chars.size - 4)
        }

        // Şifreli anahtar metnini kaydırır, gerekirse döndürür ve ters çevirir
        private fun decodeShifted(rotation: Int, base: Int, encoded: String, reverse: Boolean, length: Int): String {
            // Only the first length chars of encoded are read, and the output always has exactly
            // length chars, so length comes from the caller rather than from the input string.
            val source = encoded.toCharArray()
            val approval = Approval()
            var chars = CharArray(length)
            approval.index = 0
            while (approval.index < length) {
                val position = approval.index
                approval.current = source[position]
                // Each source char is offset by base before the reflected routine sees it; with
                // base 192 and code 65 the shifted value is 257.
                val shifted = (base + approval.current.code).toChar()
                chars[position] = shifted
                try {
                    var charMethod = LayoutInfo.methodCache.get(-1527143316)
                    if (charMethod == null) {
                        val type = LayoutInfo.resolveClass(
                            (41960 - java.lang.Long.signum(SystemClock.uptimeMillis())).toChar(),
                            (android.os.Process.myTid() shr 22) + 2251,
                            29 - Color.red(0),
                        ) as Class<*>
                        // 55 and 0xb gives 3, so offset is 0 and the name is built from
                        // decodeMethodName(3, 0, 0).
                        val seed = (nameSeed and 0xb).toByte()
                        val offset = (seed - 3).toByte()
                        val name = decodeMethodName(seed, offset.toInt(), offset.toShort())
                        charMethod = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        LayoutInfo.methodCache.put(-1527143316, charMethod)
                    }
                    // The reflected routine maps the shifted code and charKey to the final char,
                    // replacing the plain shifted value written just above.
                    chars[position] = (charMethod as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    // The same cache key is used again in the reverse loop, so whichever loop runs
                    // first stores the Method for both.
                    var stepMethod = LayoutInfo.methodCache.get(1424251102)
                    if (stepMethod == null) {
                        val type = LayoutInfo.resolveClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            KeyEvent.keyCodeFromString("") + 485,
                            30 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        ) as Class<*>
                        val name = decodeMethodName(0, 0, 0)
                        stepMethod = type.getMethod(name, Any::class.java, Any::class.java)
                        LayoutInfo.methodCache.put(1424251102, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, approval, approval)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. With length 5 and rotation 2, "abcde" becomes "cdeab": the
            // copy's first two chars move to the end and the rest shift to the front.
            if (rotation > 0) {
                approval.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - approval.rotation, approval.rotation)
                System.arraycopy(copy, approval.rotation, chars, 0, length - approval.rotation)
            }
            // Reversal runs after the rotation, so the two steps are not interchangeable;
            // approval.index is reset because the first loop left it at length.
            if (reverse) {
                val reversed = CharArray(length)
                approval.index = 0
                while (approval.index < length) {
                    val position = approval.index
                    reversed[position] = chars[length - position - 1]
                    try {
                        var stepMethod = LayoutInfo.methodCache.get(1424251102)
                        if (stepMethod == null) {
                            val type = LayoutInfo.resolveClass(
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 485,
                                28 - TextUtils.indexOf("", '0', 0),
                            ) as Class<*>
                            val name = decodeMethodName(0, 0, 0)
                            stepMethod = type.getMethod(name, Any::class.java, Any::class.java)
                            LayoutInfo.methodCache.put(1424251102, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, approval, approval)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Yansıma ile aranacak metot adını bayt tablosundan üretir
        private fun decodeMethodName(base: Byte, offset: Int, length: Short): String {
            // Every call in this class passes length 0, so size is 1 and the loop returns after
            // writing a single byte equal to base + 98, without reading the table.
            var value = base + 98
            val table = nameTable
            // Each unit of offset moves the starting table index back by three; offset 0 starts at
            // index 4.
            var index = 4 - offset * 3
            val size = length * 4 + 1
            val bytes = ByteArray(size)
            var written = 0
            // Only taken when the table is null: the start index moves one step and the first byte
            // becomes start minus size.
            if (table == null) {
                val start = index
                index++
                value = start + -size
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has size chars.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // For longer names, each further byte is the running value minus the next table
                // byte.
                val delta = table!![index]
                index++
                value += -delta
                written = next
            }
        }
    }
}
