/*
 * Stores, loads and clears delayed-onboarding records in a Room database and deletes the files
 * captured for them, with each step returned as an RxJava Completable, Single or Maybe.
 * loadDelayedOnboarding fills delayedOnboarding, and getScreenSettings reads the session config
 * through that onboarding's sessionConfigId, so the load must finish first. setDelayedOnboarding
 * inserts session and flow config rows, then an onboarding row that refers to both. Cleanup
 * deletes the files of scans the DAOs return for deletion and removes their stored paths, while
 * clearAll empties every table and the file directory. The directory name, the file-name separator
 * and one status value are built at runtime by companion helpers that call static methods found by
 * reflection.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.view.KeyEvent
import androidx.room.Transaction
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Built by injection; the application is used only for its filesDir, under which every file of
 * this class is placed.
 */
class DelayedOnboardingRepository @Inject constructor(
    internal val database: DelayedOnboardingDatabase,
    private val application: Application
) {

    /**
     * Computed once on first access, so the mkdirs here runs only once; createFileDirectory checks
     * again so that a directory removed later, for example by clearAll, is recreated.
     */
    private val delayedOnboardingDirectory by lazy {
        File(application.filesDir, decryptString("", 1, DIRECTORY_KEY).intern()).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    /** The onboarding still being recorded, once loaded, and the session settings it was recorded with. */
    var delayedOnboarding: DelayedOnboardingEntity? = null
        private set
    /**
     * Stays null until getScreenSettings emits a config, and is set back to null when that lookup
     * comes back empty.
     */
    var sessionConfig: SessionConfigEntity? = null
        private set

    /** Loads the last onboarding still being recorded; completes without one when every onboarding is completed. */
    fun loadDelayedOnboarding(): Completable = database.delayedOnboardingDao().getLastUncompletedOnboarding()
        .doOnSuccess { delayedOnboarding = it }
        .doOnComplete { delayedOnboarding = null }
        .ignoreElement()

    /** Reads the session settings the loaded onboarding's screens run with. */
    fun getScreenSettings(): Completable = Maybe.defer {
        // Maybe.defer reads delayedOnboarding at subscription rather than at call time, so it sees
        // a load that finished in between; with nothing loaded it completes empty and doOnComplete
        // clears sessionConfig.
        delayedOnboarding?.let { database.sessionConfigDao().getSessionConfigById(it.sessionConfigId) } ?: Maybe.empty()
    }.doOnSuccess { sessionConfig = it.sessionConfig }.doOnComplete { sessionConfig = null }.ignoreElement()

    /**
     * The three stages run one after another through andThen, first selfie scans, then ID scans,
     * then documents; an error in one stage stops the stages after it.
     */
    fun cleanupSyncedFiles(): Completable {
        return database.selfieScanDao()
            .getFilesForDeletion()
            .flatMapCompletable { entities ->
                deleteSelfieScanImagesAndRemovePathFromDb(entities)
            }
            .andThen(
                database.idScanDao()
                    .getFilesForDeletion()
                    .flatMapCompletable { entities ->
                        deleteIdScanImagesAndRemovePathFromDb(entities)
                    }
            )
            .andThen(
                database.documentScanDao()
                    .getFilesForDeletion()
                    .flatMapCompletable { entities ->
                        deleteDocumentsRemovePathFromDb(entities)
                    }
            )
    }

    /**
     * Each entity's file is deleted before its path is removed from the database, so a stored path
     * never outlives the removal step; an empty list completes at once.
     */
    private fun deleteDocumentsRemovePathFromDb(
        entities: List<DocumentScanEntity>
    ): Completable {
        return Observable.fromIterable(entities)
            .flatMapCompletable { entity ->
                Single
                    .fromCallable {
                        // Inside fromCallable the deletion waits until subscription instead of
                        // running when the chain is built.
                        deleteFile(entity.documentPath)
                        entity
                    }
                    .flatMapCompletable(DocumentScanRemovePathFunction(this)::invoke)
            }
    }

    /**
     * Same order as the document case: delete imagePath, then clear it in the database through
     * SelfieScanRemovePathFunction.
     */
    private fun deleteSelfieScanImagesAndRemovePathFromDb(
        entities: List<SelfieScanEntity>
    ): Completable {
        return Observable.fromIterable(entities)
            .flatMapCompletable { entity ->
                Single
                    .fromCallable {
                        deleteFile(entity.imagePath)
                        entity
                    }
                    .flatMapCompletable(SelfieScanRemovePathFunction(this)::invoke)
            }
    }

    private fun deleteIdScanImagesAndRemovePathFromDb(
        entities: List<IdScanEntity>
    ): Completable {
        return Observable.fromIterable(entities)
            .flatMapCompletable { entity ->
                Single
                    .fromCallable {
                        // Both sides of the ID are deleted before the path removal runs; a null or
                        // empty path on either side is skipped by deleteFile.
                        deleteFile(entity.frontIdImagePath)
                        deleteFile(entity.backIdImagePath)
                        entity
                    }
                    .flatMapCompletable(IdScanRemovePathFunction(this)::invoke)
            }
    }

    /**
     * concatArray subscribes to each Completable only after the previous one completes, in the
     * listed order, so an error in any table leaves later tables and the directory untouched.
     */
    fun clearAll(): Completable {
        return Completable.concatArray(
            database.delayedOnboardingDao().deleteAll(),
            database.sessionConfigDao().deleteAll(),
            database.flowConfigDao().deleteAll(),
            database.flowModulesDao().deleteAll(),
            database.idScanDao().deleteAll(),
            database.idValidationDao().deleteAll(),
            database.phoneDao().deleteAll(),
            database.emailDao().deleteAll(),
            database.selfieScanDao().deleteAll(),
            database.faceMatchDao().deleteAll(),
            database.signatureDao().deleteAll(),
            database.userConsentDao().deleteAll(),
            deleteDelayedOnboardingDirectory()
        )
    }

    private fun deleteDelayedOnboardingDirectory(): Completable {
        // createFileDirectory makes the directory first if it is missing, so the recursive delete
        // always gets an existing directory; the Boolean or other value it returns is dropped by
        // Completable.
        return Completable.fromCallable { FileUtils.deleteRecursively(createFileDirectory()) }
    }

    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>> {
        return database.delayedOnboardingDao().getCompletedUnsyncedOnboardings()
    }

    /**
     * Reads the row by id and writes back a copy with isCompleted = true, leaving every other
     * field as read.
     */
    fun markDelayedOnboardingCompleted(id: Long): Completable {
        return database.delayedOnboardingDao()
            .getDelayedOnboardingById(id)
            .flatMapCompletable { entity ->
                database.delayedOnboardingDao().updateDelayedOnboarding(entity.copy(isCompleted = true))
            }
    }

    fun updateDelayedOnboardingStatus(entity: DelayedOnboardingEntity): Completable {
        return database.delayedOnboardingDao()
            .updateDelayedOnboarding(entity.apply {
                // apply changes the caller's own object: prepareForUpdate runs first, then status
                // is overwritten, and only then is the entity passed to the update.
                prepareForUpdate()
                status = decryptBlocks(intArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 8).intern()
            })
    }

    /**
     * Returns the cached lazy directory and recreates it on disk if it was deleted after first
     * access.
     */
    private fun createFileDirectory(): File = delayedOnboardingDirectory.also {
        if (!it.exists()) {
            it.mkdirs()
        }
    }

    fun createFile(prefix: String): File {
        val directory = createFileDirectory()
        // The name is the prefix, then a separator from decryptString with STRING_KEY, then the
        // current time in milliseconds; two calls with the same prefix in the same millisecond
        // yield the same file.
        return File(directory, "${prefix}${decryptString("", 0, STRING_KEY).intern()}${System.currentTimeMillis()}")
    }

    fun updateSessionConfig(configId: String, entity: SessionConfigEntity): Completable {
        // Writes configId into the passed entity before the update, so the caller's instance also
        // carries the new id.
        return database.sessionConfigDao().updateSessionConfig(entity.apply { this.configId = configId })
    }

    fun getFlowModulesByConfigId(configId: Long): Maybe<List<FlowModulesEntity>> {
        return database.flowModulesDao().getFlowModulesByConfigId(configId)
    }

    fun getConfigurationsByOnboardingId(
        flowConfigId: Long,
        sessionConfigId: Long
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        val flowConfigByIdMaybe = database.flowConfigDao().getFlowConfigById(flowConfigId)
        val sessionConfigByIdMaybe = database.sessionConfigDao().getSessionConfigById(sessionConfigId)
        // Maybe.zip emits the pair only when both lookups emit; if either config is missing, the
        // result completes empty.
        return Maybe.zip(
            flowConfigByIdMaybe,
            sessionConfigByIdMaybe,
            BiFunction { flow, sessionConfig -> flow to sessionConfig }
        )
    }

    @Transaction
    fun setDelayedOnboarding(
        flowConfig: FlowConfig,
        sessionConfig: SessionConfig
    ): Single<Long> {
        val flowConfigEntity = FlowConfigEntity(0L, flowConfig.getFlowTag())
        val sessionConfigEntity = SessionConfigEntity(
            0L,
            sessionConfig.interviewId,
            sessionConfig.configurationId,
            sessionConfig.validationModuleList,
            null,
            sessionConfig.queueName,
            sessionConfig.externalId,
            sessionConfig.externalCustomerId,
            sessionConfig.externalToken,
            ""
        )
        val delayedOnboardingDao = database.delayedOnboardingDao()
        // Both inserts return their new row ids, which the new onboarding row references; for
        // example, session id 5 and flow id 3 give DelayedOnboardingEntity(flowConfigId = 3,
        // sessionConfigId = 5), and the Single emits that row's own id.
        return Single.zip(
            database.sessionConfigDao().insert(sessionConfigEntity),
            database.flowConfigDao().insert(flowConfigEntity),
            BiFunction { sessionConfigId: Long, flowConfigId: Long -> sessionConfigId to flowConfigId }
        ).map { (sessionConfigId, flowConfigId) ->
            DelayedOnboardingEntity(flowConfigId = flowConfigId, sessionConfigId = sessionConfigId)
        }.flatMap { delayedOnboarding ->
            delayedOnboardingDao.insert(delayedOnboarding)
        }
    }

    fun insertModuleTypes(types: Array<ModuleTypeEntity>) {
        // Runs synchronously on the caller's thread, unlike the other methods; the spread operator
        // passes the array as the DAO's vararg.
        database.moduleTypeDao().insertAll(*types)
    }

    companion object {
        /**
         * Key for the separator used in createFile names; decryptString XORs it with KEY_MASK
         * before use.
         */
        private const val STRING_KEY = -174062981635459246L
        /**
         * Key for the name of the onboarding file directory.
         */
        private const val DIRECTORY_KEY = -1699623357675786597L
        private const val KEY_MASK = 0x302514204edeeaaaL

        /**
         * decryptBlocks passes this through transformKeys to build its round keys.
         */
        private val cipherKeys = intArrayOf()
        /**
         * decodeName reads this only when it builds names longer than one character.
         */
        private val nameBytes = byteArrayOf()

        /**
         * getMethod matches parameter types exactly, so primitive long and int are needed for
         * methods that take primitives.
         */
        private val LONG_TYPE: Class<*> = Long::class.javaPrimitiveType!!
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
        private val OBJECT_TYPE: Class<*> = Any::class.java

        @JvmStatic
        fun deleteFile(path: String?) {
            // A null or empty path is ignored; the Boolean from delete is not checked, so a
            // missing file does not raise an error.
            if (!path.isNullOrEmpty()) {
                File(path).delete()
            }
        }

        // Decodes an obfuscated string constant with the given key.
        private fun decryptString(encrypted: String, offset: Int, key: Long): String {
            val state = CharCipherState()
            // prepare gets the key already XORed with KEY_MASK; the first four chars of its result
            // act as a header that seeds the rest.
            val chars = CharCipherState.prepare(key xor KEY_MASK, encrypted.toCharArray(), offset)
            state.index = 4
            while (state.index < chars.size) {
                val position = state.index
                state.offset = position - 4
                // Each char after the header is XORed with header char position % 4, then passed
                // with its offset past the header and the raw key to a static method that returns
                // the decoded char.
                chars[position] = invokeCached(
                    691594898, 53942.toChar(), 751, 65, 8,
                    arrayOf(LONG_TYPE, LONG_TYPE, LONG_TYPE),
                    (chars[position].code xor chars[position % 4].code).toLong(),
                    (position - 4).toLong(),
                    key
                ) as Char
                // The loop never increments state.index itself; only this call can change it, so
                // the loop ends only once the call moves the index past chars.size.
                invokeCached(-252687825, 0.toChar(), 3208, 31, 7, arrayOf(OBJECT_TYPE, OBJECT_TYPE), state, state)
            }
            // The four header chars are left out of the result.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes an obfuscated string constant stored as 32-bit blocks.
        private fun decryptBlocks(encrypted: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(encrypted.size * 2)
            // transformKeys runs twice, once for the size and once for the values, and each key
            // passes through a reflective int-to-int method.
            val keyCount = transformKeys(cipherKeys).size
            val roundKeys = IntArray(keyCount)
            System.arraycopy(transformKeys(cipherKeys), 0, roundKeys, 0, keyCount)
            state.index = 0
            while (state.index < encrypted.size) {
                val position = state.index
                val first = encrypted[position]
                // Two ints form one block: each is split into its high and low 16 bits, giving
                // four chars, which are then joined back into left and right 32-bit halves.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (encrypted[position + 1] shr 16).toChar()
                block[3] = encrypted[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Paired with the reverseKeys call after the block, so every block starts from the
                // same roundKeys order.
                BlockCipherState.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.round(state.left)
                    // Each of the 16 rounds XORs left with a round key, mixes it, combines it
                    // through a reflective call, and then swaps the halves.
                    val result = invokeCached(
                        1128742273, 51699.toChar(), 2897, 29, 2,
                        arrayOf(OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE),
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = result
                }
                val left = state.left
                val right = state.right
                // After the rounds the halves are crossed and XORed with roundKeys[16] and
                // roundKeys[17] to give the final right and left.
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                val blockIndex = state.index
                // Four chars are written starting at index * 2, so their positions follow whatever
                // step state.index takes.
                output[blockIndex * 2] = block[0]
                output[blockIndex * 2 + 1] = block[1]
                output[blockIndex * 2 + 2] = block[2]
                output[blockIndex * 2 + 3] = block[3]
                // As in decryptString, state.index changes only through this call, and that change
                // is what ends the loop.
                invokeCached(-446471101, 0.toChar(), 3147, 31, 3, arrayOf(OBJECT_TYPE, OBJECT_TYPE), state, state)
            }
            // Only the first length chars are kept; anything beyond them in output is dropped.
            return String(output, 0, length)
        }

        private fun transformKeys(keys: IntArray): IntArray {
            val result = IntArray(keys.size)
            for (i in keys.indices) {
                result[i] = invokeCached(346812283, 53942.toChar(), 751, 65, 0, arrayOf(INT_TYPE), keys[i]) as Int
            }
            return result
        }

        // Looks up a static helper method (cached by key) and invokes it, rethrowing the underlying cause on failure.
        private fun invokeCached(
            cacheKey: Int,
            classChar: Char,
            classIndex: Int,
            classLength: Int,
            nameSeed: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // The cache is shared through LayoutInfo.methodCache and keyed only by cacheKey,
                // so the first lookup for a key decides the method that every later call with that
                // key gets.
                val cache = LayoutInfo.methodCache
                var method = cache[cacheKey]
                if (method == null) {
                    val owner = LayoutInfo.loadClass(classChar, classIndex, classLength) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, nameSeed), *parameterTypes)
                    cache[cacheKey] = method
                }
                // A null receiver means the method is called as static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // For a failure inside the method, invoke wraps the exception in
                // InvocationTargetException, and rethrowing its cause hands callers the method's
                // own exception; a failure during lookup has no cause and is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * The first char code is start + 108 and each later one subtracts the next nameBytes
         * entry, starting at offset * 2 + 4; length is lengthSeed * 3 + 1, so a lengthSeed of 0
         * returns one char before nameBytes is read, as every call here does.
         */
        private fun decodeName(offset: Int, lengthSeed: Int, start: Int): String {
            var position = offset * 2 + 4
            var value = start + 108
            val length = lengthSeed * 3 + 1
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value -= nameBytes[position]
                position++
                index = next
            }
        }
    }
}
