/*
 * Stores the document-scan step of a delayed onboarding flow in the local database as RxJava
 * streams that do nothing until subscribed. createEmptyDocumentScanEntry inserts a blank scan row
 * and links it to the flow's config through a flow-modules row. markDocumentScanCompleted later
 * follows that link from config id to module id to scan row and rewrites the row with the captured
 * file, type and image URI. saveDocumentScanResult records the server's classification and OCR
 * outcome, then marks the scan row synced. Field names in the stored maps are produced by
 * decodeChars and decodeBlocks, which run reflectively resolved helpers cached in
 * LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.IResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * All persistent state lives in the injected database; the instance itself holds only that
 * reference, while the decoding helpers and their tables sit in the companion object.
 */
class DocumentScanModuleRepository @Inject constructor(
    val database: DelayedOnboardingDatabase,
) {

    /**
     * Writes the link row that ties a module's own table row to a flow config; it is called only
     * once createEmptyDocumentScanEntry has both ids.
     */
    private fun attachFlowModules(flowModulesEntity: FlowModulesEntity): Completable {
        return database.flowModulesDao().setFlowModules(flowModulesEntity)
    }

    /**
     * Finds the scan row through three lookups. If the module link or the scan row is missing, the
     * Maybe completes empty and the Completable finishes without writing anything.
     */
    fun markDocumentScanCompleted(
        uniqueFlowId: Long,
        filePath: File,
        documentType: DocumentType,
        imageUri: String,
    ): Completable {
        // The replacement entity reuses the existing row id, so update overwrites that row. Every
        // other column comes from the arguments and constants rather than from documentScan, so
        // values stored earlier are not carried over.
        return database.flowConfigDao()
            .getFlowConfigId(uniqueFlowId)
            .flatMapMaybe { flowConfigId ->
                database.flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.DOCUMENT_SCAN.tableName)
            }
            .flatMap { moduleId ->
                database.documentScanDao().getDocumentScanById(moduleId)
            }
            .flatMapCompletable { documentScan ->
                database.documentScanDao().update(
                    DocumentScanEntity(documentScan.id, filePath.absolutePath, documentType, imageUri, true, false)
                )
            }
    }

    /**
     * flowDataId serves both as documentScanId on the new result row and as the scan row id in the
     * final sync step, so callers must pass the document-scan entity id, not a flow id.
     */
    fun saveDocumentScanResult(
        flowDataId: Long,
        documentType: DocumentType?,
        scan: WrappedResponseDocumentScan,
    ): Completable {
        // A null pair means no server response was obtained. A non-null pair carries the success
        // flag and an optional payload.
        return when (val result = scan.documentScanPair) {
            // With no response, only the id, document type and error text are stored, and every
            // other column takes the entity's defaults. A null error, or one without a message, is
            // stored as an empty string.
            null -> database.documentScanResultDao().insertDocumentScanResult(
                DocumentScanResultEntity(
                    documentScanId = flowDataId,
                    documentType = documentType,
                    error = scan.error?.message ?: ""
                )
            )

            else -> {
                val (successResponse: ResponseSuccess, documentScanResult: IResponseDocumentScan?) = result

                // errorMessage is assigned exactly once on each side of the if below, so the
                // compiler accepts it as a val.
                val errorMessage: String?
                var ocrJsonFields: Map<String, String?> = emptyMap()
                // The raw field map is filled only for address statements. For every other outcome
                // it stays empty.
                var ocrRawFields: Map<String, String> = emptyMap()

                // A response that did not succeed stores no field maps, only an error string.
                if (!successResponse.isSuccess) {
                    // The stored error is the class's simple name, so readers can match on the
                    // text "ScanClassificationError".
                    errorMessage = ScanClassificationError::class.simpleName
                } else {
                    // This mapping runs eagerly when the method is called, not when the
                    // Completable is subscribed. A payload of the wrong type, or a null payload,
                    // therefore throws from this call instead of arriving as a stream error.
                    when (documentType) {
                        // Address statements keep two maps: the free-form extended OCR data and
                        // the fixed set of named fields.
                        DocumentType.ADDRESS_STATEMENT -> {
                            val ocrData = documentScanResult as ResponseOCRData
                            ocrRawFields = ocrData.mapOcrData()
                            ocrJsonFields = ocrData.mapOcrFields()
                        }
                        // Medical documents produce only the named field map, and the raw map
                        // stays empty.
                        DocumentType.MEDICAL_DOC -> {
                            ocrJsonFields = (documentScanResult as ResponseMedicalDoc).mapMedicalDoc()
                        }
                        else -> ocrJsonFields = emptyMap()
                    }
                    // An empty string, not null, marks a successful scan in the error column.
                    errorMessage = ""
                }

                // The first argument is 0L, the same placeholder createEmptyDocumentScanEntry
                // passes when inserting a new scan row.
                database.documentScanResultDao().insertDocumentScanResult(
                    DocumentScanResultEntity(
                        0L,
                        flowDataId,
                        successResponse.isSuccess,
                        documentType,
                        ocrJsonFields,
                        ocrRawFields,
                        errorMessage,
                    )
                )
            }
        }.flatMapCompletable {
            // This runs after either insert succeeds and ignores the value the insert emitted. The
            // scan row is reread and written back as a copy with isSynced set to true. If the row
            // is absent, the chain completes without an update.
            database.documentScanDao().getDocumentScanById(flowDataId)
                .flatMapCompletable { documentScan ->
                    database.documentScanDao().update(documentScan.copy(isSynced = true))
                }
        }
    }

    /**
     * Inserts the placeholder scan row and attaches it to the flow as the module at moduleIndex.
     * The insert, the module-type lookup and the config-id lookup must all succeed before the link
     * row is written.
     */
    fun createEmptyDocumentScanEntry(delayedOnboardingFlowId: Long, moduleIndex: Int): Completable {
        // zip emits only after all three sources have each produced one value, and any single
        // error fails the whole chain. The Function3 parameters follow the order in which the
        // sources are listed.
        return Single.zip(
            database.documentScanDao()
                .insertDocumentScan(DocumentScanEntity(0L, null, null, null, false, false)),
            loadModuleTypeName(ModuleTypeTables.DOCUMENT_SCAN.tableName),
            database.flowConfigDao()
                .getFlowConfigId(delayedOnboardingFlowId),
            Function3 { documentScanEntityId: Long, moduleType: String, flowConfigId: Long ->
                Triple(documentScanEntityId, moduleType, flowConfigId)
            }
        )
            .flatMapCompletable { triple ->
                val (documentScanEntityId: Long, moduleType: String, flowConfigId: Long) = triple
                // moduleId points at the newly inserted scan row, which is how
                // markDocumentScanCompleted later finds it from the config id.
                return@flatMapCompletable attachFlowModules(
                    FlowModulesEntity(flowConfigId = flowConfigId, moduleType = moduleType, moduleIndex = moduleIndex, moduleId = documentScanEntityId)
                )
            }
    }

    /**
     * Emits nothing when no scan row has this id.
     */
    fun getDocumentScanById(id: Long): Maybe<DocumentScanEntity> {
        return database.documentScanDao().getDocumentScanById(id)
    }

    /**
     * toSingle converts a missing module-type row into a NoSuchElementException error, which in
     * turn fails the zip in createEmptyDocumentScanEntry.
     */
    private fun loadModuleTypeName(moduleType: String): Single<String> {
        return database.moduleTypeDao().getModuleTypeName(moduleType)
            .toSingle()
    }

    /**
     * Flattens OCR fields into a map whose keys are decoded on every call and interned, so
     * repeated maps share the same String instances. The date fields and notExtracted are
     * converted with toString(), which in Kotlin yields "null" for a null value. Each of the two
     * address groups adds a combined value produced by ResponseAddressFields.dispatch from the
     * fields object and its identity hash, plus colony, postal code, city and state. If two
     * decoded keys are equal, mapOf keeps the later pair.
     */
    private fun ResponseOCRData.mapOcrFields(): Map<String, String?> {
        return mapOf(
            decodeBlocks(intArrayOf(), 8 - ExpandableListView.getPackedPositionChild(0L)).intern() to birthDate,
            decodeChars("", 54412 - MotionEvent.axisFromString("")).intern() to fullName,
            decodeBlocks(intArrayOf(), 10 - android.os.Process.getElapsedCpuTime().compareTo(0L)).intern() to firstName,
            decodeBlocks(intArrayOf(), 10 - Color.alpha(0)).intern() to middleName,
            decodeChars("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 53717).intern() to lastName,
            decodeChars("", Color.blue(0) + 49871).intern() to address,
            decodeChars("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 41719).intern() to gender,
            decodeChars("", AudioTrack.getMinVolume().compareTo(0.0f) + 9829).intern() to registrationDate.toString(),
            decodeChars("", 840 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).intern() to issueDate.toString(),
            decodeChars("", 49823 - KeyEvent.normalizeMetaState(0)).intern() to expirationDate.toString(),
            decodeChars("", 13901 - View.getDefaultSize(0, 0)).intern() to claveDeElector,
            decodeBlocks(
                intArrayOf(-374030379, 1774214687),
                4 - ExpandableListView.getPackedPositionType(0L)
            ).intern() to curp,
            decodeBlocks(
                intArrayOf(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 23
            ).intern() to numeroEmisionCredencial,
            decodeBlocks(
                intArrayOf(341804002, -1086675020),
                3 - TypedValue.complexToFloat(0).compareTo(0.0f)
            ).intern() to cic,
            decodeChars("", 3037 - Color.alpha(0)).intern() to ocr,
            decodeBlocks(
                intArrayOf(),
                12 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
            ).intern() to notExtracted.toString(),
            decodeBlocks(intArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14).intern() to issuingCountry,
            decodeBlocks(
                intArrayOf(),
                5 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            ).intern() to addressFields.let { fields ->
                ResponseOCRData.ResponseAddressFields.dispatch(
                    arrayOf<Any?>(fields), 244783611, -244783611, System.identityHashCode(fields)
                ) as String?
            },
            decodeBlocks(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 6).intern() to addressFields.colony,
            decodeBlocks(intArrayOf(), -16777206 - Color.rgb(0, 0, 0)).intern() to addressFields.postalCode,
            decodeChars("", 62827 - (ViewConfiguration.getEdgeSlop() shr 16)).intern() to addressFields.city,
            decodeBlocks(intArrayOf(), 5 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern() to addressFields.state,
            decodeChars("", android.os.Process.getGidForName("") + 50274).intern() to
                addressFieldsFromStatement.let { fields ->
                    ResponseOCRData.ResponseAddressFields.dispatch(
                        arrayOf<Any?>(fields), 244783611, -244783611, System.identityHashCode(fields)
                    ) as String?
                },
            decodeBlocks(
                intArrayOf(),
                18 - KeyEvent.getModifierMetaStateMask().toByte()
            ).intern() to addressFieldsFromStatement.colony,
            decodeChars("", 53299 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern() to
                addressFieldsFromStatement.postalCode,
            decodeBlocks(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 18).intern() to addressFieldsFromStatement.city,
            decodeChars("", CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 60661).intern() to
                addressFieldsFromStatement.state
        )
    }

    /**
     * A null extendedOcrJsonData yields an empty map. Each value is stringified, and nulls become
     * empty strings, so {a=5, b=null} becomes {a="5", b=""}.
     */
    private fun ResponseOCRData.mapOcrData(): Map<String, String> {
        return extendedOcrJsonData?.mapValues { it.value?.toString().orEmpty() }.orEmpty()
    }

    /**
     * Builds eight entries and keeps the values nullable as they are. As in mapOcrFields, keys are
     * decoded and interned per call, and the last pair wins on duplicate keys.
     */
    private fun ResponseMedicalDoc.mapMedicalDoc(): Map<String, String?> {
        return mapOf(
            decodeChars("", 41261 - AndroidCharacter.getMirror('0').code).intern() to rawData,
            decodeBlocks(intArrayOf(), 6 - View.MeasureSpec.getMode(0)).intern() to member,
            decodeBlocks(intArrayOf(), 8 - TypedValue.complexToFloat(0).compareTo(0.0f)).intern() to memberId,
            decodeBlocks(intArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 8).intern() to provider,
            decodeChars("", 25717 - Color.red(0)).intern() to copayEr,
            decodeChars("", View.MeasureSpec.getSize(0) + 41681).intern() to copayOv,
            decodeBlocks(intArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 5).intern() to rxBin,
            decodeChars("", 353 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern() to rxPcn
        )
    }

    /**
     * dispatch ignores first, second and third. It expects args[0] to be the repository and
     * args[1] a Long id, and throws ClassCastException if either has another type.
     */
    companion object {
        /** The recorded document step by its id, as the sync reads it. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any =
            (args[0] as DocumentScanModuleRepository).getDocumentScanById(args[1] as Long)

        /**
         * Read only by methodName as a running list of byte deltas.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * decodeChars XORs this with another constant to get one mask that is applied to every
         * decoded character.
         */
        private const val charKeySeed: Long = -4620355924241224740L
        /**
         * decodeBlocks passes each entry through a reflective helper to build its round keys.
         */
        private val blockKeys: IntArray? = intArrayOf()

        // Resolves a reflective method once per key and invokes it statically, surfacing the underlying cause.
        private fun invokeCached(key: Int, args: Array<Any?>, resolve: () -> Method): Any? {
            try {
                // The cache is shared with LayoutInfo and keyed by int. Lookup and store are
                // separate steps with no lock here, so two threads may both resolve a method, and
                // the later store wins.
                val cache = LayoutInfo.methodCache
                var method = cache[key] as Method?
                if (method == null) {
                    method = resolve()
                    cache[key] = method
                }
                // The null receiver makes this a static call. The vararg spread passes args as the
                // method's parameter list.
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps target exceptions in InvocationTargetException, so rethrowing
                // the cause surfaces the helper's own exception. Failures that have no cause, such
                // as lookup errors from resolve, are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the name table; bytes are widened as Latin-1 characters.
        private fun methodName(offset: Int, start: Int, size: Int): String {
            val table = nameTable
            // start moves the read position three table entries per unit, and offset sets the
            // first byte as 111 - offset.
            var tableIndex = 4 - start * 3
            // The output length is 1 - size * 2. With size 0, as at every call site here, the
            // length is 1 and last is 0, so the loop writes one byte and returns before reading
            // the table.
            val length = 1 - size * 2
            var value = 111 - offset
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            if (table == null) {
                value = tableIndex + last
                tableIndex++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to 128–255 instead of to sign-extended
                    // characters.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += table!![tableIndex]
                tableIndex++
            }
        }

        /**
         * Decodes in two passes over one CharCipherState. The first pass asks a reflective helper
         * for each character's Long value and masks it. The second pass narrows those values to
         * chars. This code never increments state.index itself; both loops end only because the
         * helper cached under -1341534857 advances it.
         */
        private fun decodeChars(source: String, key: Int): String {
            val chars = source.toCharArray()
            val state = CharCipherState()
            // The state object carries the key and the current index, and it is passed to every
            // helper call.
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // The character code and the state object are passed as the helper's arguments.
                val value = invokeCached(-1413310844, arrayOf<Any?>(chars[index].code, state, state)) {
                    val cls = LayoutInfo.loadClass(
                        (58455 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        2310 - Color.argb(0, 0, 0, 0),
                        TextUtils.getOffsetBefore("", 0) + 57
                    ) as Class<*>
                    cls.getMethod(methodName(6, 0, 0), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                } as Long
                // The mask is the same for every position, so it is applied uniformly after the
                // helper has produced each value.
                decoded[index] = value xor (charKeySeed xor 0x69eac8bf1b30c788L)
                invokeCached(-1341534857, arrayOf<Any?>(state, state)) {
                    val cls = LayoutInfo.loadClass(
                        (46424 - View.getDefaultSize(0, 0)).toChar(),
                        2280 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        29 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    ) as Class<*>
                    cls.getMethod(methodName(7, 0, 0), Any::class.java, Any::class.java)
                }
            }
            val result = CharArray(length)
            // The index is reset so the second pass walks from the start again, using the same
            // advancing helper.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // Only the low 16 bits of each decoded Long survive the conversion to Char.
                result[index] = decoded[index].toInt().toChar()
                invokeCached(-1341534857, arrayOf<Any?>(state, state)) {
                    val cls = LayoutInfo.loadClass(
                        (46424 - View.MeasureSpec.getSize(0)).toChar(),
                        2279 - TextUtils.indexOf("", '0', 0, 0),
                        Color.alpha(0) + 30
                    ) as Class<*>
                    cls.getMethod(methodName(7, 0, 0), Any::class.java, Any::class.java)
                }
            }
            return String(result)
        }

        /**
         * Decrypts data two ints at a time as 64-bit blocks. Each int supplies two chars, its high
         * and low 16 bits, so 0x12345678 splits into 0x1234 and 0x5678. Each block goes through 16
         * Feistel rounds with roundKeys[0..15] and a final XOR with roundKeys[16] and [17], and
         * the output is cut to length chars.
         */
        private fun decodeBlocks(data: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)

            // This transformed copy is used only for its size, keyCount. The array actually copied
            // into roundKeys comes from the second, identical pass over blockKeys.
            var transformedKeys = blockKeys
            if (transformedKeys != null) {
                val source: IntArray = transformedKeys
                val keys = IntArray(source.size)
                for (index in source.indices) {
                    keys[index] = invokeCached(346812283, arrayOf<Any?>(source[index])) {
                        val cls = LayoutInfo.loadClass(
                            (AudioTrack.getMinVolume().compareTo(0.0f) + 53942).toChar(),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 751,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 65
                        ) as Class<*>
                        cls.getMethod(methodName(3, 0, 0), Int::class.javaPrimitiveType)
                    } as Int
                }
                transformedKeys = keys
            }
            // The rounds index roundKeys up to 17, so blockKeys needs at least 18 entries.
            val keyCount = transformedKeys!!.size
            val roundKeys = IntArray(keyCount)

            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val source: IntArray = sourceKeys
                val keys = IntArray(source.size)
                for (index in source.indices) {
                    keys[index] = invokeCached(346812283, arrayOf<Any?>(source[index])) {
                        val cls = LayoutInfo.loadClass(
                            (-16723274 - Color.rgb(0, 0, 0)).toChar(),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 750,
                            65 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
                        ) as Class<*>
                        cls.getMethod(methodName(3, 0, 0), Int::class.javaPrimitiveType)
                    } as Int
                }
                sourceKeys = keys
            }
            // Copies the transformed keys into a private array that mixKeys can work on for this
            // call alone.
            System.arraycopy(sourceKeys!!, 0, roundKeys, 0, keyCount)

            state.index = 0
            // Only the helper at the bottom of the loop advances state.index. Each block reads
            // data[index] and data[index + 1], so data must hold an even number of ints.
            while (state.index < data.size) {
                val index = state.index
                val first = data[index]
                val c0 = (first shr 16).toChar()
                block[0] = c0
                val c1 = first.toChar()
                block[1] = c1
                val c2 = (data[index + 1] shr 16).toChar()
                block[2] = c2
                val c3 = data[index + 1].toChar()
                block[3] = c3
                // Reassembling the four chars gives back the original two ints as the left and
                // right halves.
                state.left = (c0.code shl 16) + c1.code
                state.right = (c2.code shl 16) + c3.code
                // mixKeys runs on the same roundKeys array before and after every block.
                BlockCipherState.mixKeys(roundKeys)
                for (round in 0 until 16) {
                    // In each round the left half is XORed with that round's key and passed
                    // through feistel. The helper's result becomes the new right half while the
                    // old right half moves to the left.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.feistel(state.left)
                    val next = invokeCached(1128742273, arrayOf<Any?>(state, mixed, state, state)) {
                        val cls = LayoutInfo.loadClass(
                            (51699 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            2897 - KeyEvent.keyCodeFromString(""),
                            AudioTrack.getMaxVolume().compareTo(0.0f) + 28
                        ) as Class<*>
                        cls.getMethod(
                            methodName(1, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // The final assignments undo the last swap and XOR each half with one of the two
                // remaining keys.
                val left = state.left
                val right = state.right
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                // ushr shifts in zeros, so the high 16 bits come out without sign extension.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.mixKeys(roundKeys)
                val position = state.index
                // A block at index i fills output[2i] through output[2i+3]. With index stepping by
                // two per block, consecutive blocks fill adjacent four-char slots.
                output[position * 2] = block[0]
                output[position * 2 + 1] = block[1]
                output[position * 2 + 2] = block[2]
                output[position * 2 + 3] = block[3]
                invokeCached(-446471101, arrayOf<Any?>(state, state)) {
                    val cls = LayoutInfo.loadClass(
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        3147 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        31 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // Extra chars from the last block are dropped. For example, four ints give eight
            // chars, and a length of 7 returns the first seven.
            return String(output, 0, length)
        }
    }
}
