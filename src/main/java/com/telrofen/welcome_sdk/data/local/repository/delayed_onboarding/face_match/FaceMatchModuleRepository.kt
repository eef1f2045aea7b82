/*
 * Persists the face match step of a delayed onboarding flow through RxJava-wrapped DAO calls on
 * DelayedOnboardingDatabase. A flow id is first resolved to its flow config id. The face match row
 * is then reached through the flow module that links that config to the FACE_MATCH module type, so
 * createEmptyFaceMatchEntry has to create that link before the other flow-id methods can find the
 * row. Match results are checked against a fixed score threshold, stored in their own table, and
 * then flagged on the face match row. The result code strings are rebuilt at run time by a decoder
 * in the companion that calls helper methods found by reflection.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match

import androidx.room.Transaction
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import com.telrofen.welcome_sdk.modules.FaceMatch
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.lang.reflect.Method
import javax.inject.Inject

class FaceMatchModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    @Transaction
    fun createEmptyFaceMatchEntry(flowId: Long, flowModuleId: Int): Completable {
        // The insert yields the new face match row id, which becomes the moduleId of the flow
        // module and so links the empty row to the flow.
        val saveFaceMatchEntity = db.faceMatchDao().insertFaceMatch(FaceMatchEntity())
        // toSingle turns an empty lookup into a NoSuchElementException error, so a missing
        // FACE_MATCH module type fails the zip and no flow module is saved.
        val moduleSourceName = moduleTypeName(ModuleTypeTables.FACE_MATCH.tableName)
        val configId = db.flowConfigDao().getFlowConfigId(flowId)
        // Waits for all three values; an error from any source fails the chain before
        // saveFlowModule runs.
        return Single.zip(
            saveFaceMatchEntity,
            moduleSourceName,
            configId,
            Function3 { faceMatchId: Long, moduleType: String, flowConfigId: Long ->
                Triple(faceMatchId, moduleType, flowConfigId)
            }
        ).flatMapCompletable {
            // moduleIndex takes the caller's position for the module, while moduleId points to the
            // row just inserted; for example, inserting row 7 with flowModuleId 2 saves a module
            // with moduleIndex 2 and moduleId 7.
            saveFlowModule(
                FlowModulesEntity(
                    moduleIndex = flowModuleId,
                    moduleId = it.first,
                    moduleType = it.second,
                    flowConfigId = it.third
                )
            )
        }
    }

    @Transaction
    fun markFaceMatchCompleted(flowId: Long): Completable {
        // Walks flow id, then flow config id, then face match module id, then face match row; an
        // empty result at the module or row step completes without an update.
        return db.flowConfigDao().getFlowConfigId(flowId)
            .flatMapMaybe {
                db.flowModulesDao().getModuleIdByConfigId(
                    it,
                    ModuleTypeTables.FACE_MATCH.tableName
                )
            }.flatMap {
                db.faceMatchDao().getFaceMatchById(it)
            }.flatMapCompletable {
                // markCompleted changes the loaded entity in place, so the same instance is what
                // updateFaceMatch writes.
                it.markCompleted()
                db.faceMatchDao().updateFaceMatch(it)
            }
    }

    /** Records what the flow's face match matches the selfie against, as its module sets it. */
    fun setMatchType(flowId: Long, matchType: FaceMatch.MatchType): Completable =
        db.flowConfigDao().getFlowConfigId(flowId)
            .flatMapMaybe { db.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.FACE_MATCH.tableName) }
            .flatMap { db.faceMatchDao().getFaceMatchById(it) }
            .flatMapCompletable { db.faceMatchDao().updateFaceMatch(it.copy(faceImage = matchType)) }

    /**
     * flowModuleId serves as the face match row id: it is stored as the result's faceMatchId and
     * used to load the row that gets flagged. A result is inserted whether a response or an error
     * arrived.
     */
    fun saveFaceMatchResults(saveFaceMatchEntry: WrappedResponseProcessFace, flowModuleId: Long): Completable {
        val faceMatchResult = if (saveFaceMatchEntry.response == null) {
            val exception = saveFaceMatchEntry.error
            // Falls back to an empty message when there is no error or it has no message.
            val message = exception?.message ?: ""
            // Uses the same decoder arguments as the below-threshold branch, so a failed call and
            // a non-match store the same result code.
            val errorMessage = decodeString(1671205051, 0, -67, 123917896, 68).intern()
            FaceMatchResultEntity(
                faceMatchId = flowModuleId,
                resultCode = errorMessage,
                error = message,
            )
        } else {
            val responseProcess = saveFaceMatchEntry.response
            val score = responseProcess!!.score
            // The threshold is inclusive: a score of 0.6 counts as matched, 0.59 does not.
            val isMatched = responseProcess.score >= MINIMUM_MATCHING_SCORE
            val isLive = responseProcess.isLive
            val identityId = responseProcess.identityId
            val isExistingUser = responseProcess.isExistingUser
            // Picks the result code with the same comparison as isMatched, so the stored code and
            // flag agree.
            val errorMessage = if (responseProcess.score >= MINIMUM_MATCHING_SCORE) {
                decodeString(1671205045, 0, -65, 123917910, -15)
            } else {
                decodeString(1671205051, 0, -67, 123917896, 68)
            }.intern()
            FaceMatchResultEntity(
                0L,
                flowModuleId,
                score,
                isMatched,
                isLive,
                identityId,
                isExistingUser,
                errorMessage,
                ""
            )
        }
        // The result insert must finish before the row is read and flagged; if no row has this id,
        // the chain completes after the insert without flagging anything.
        return db.faceMatchResultDao().insertFaceMatchResult(faceMatchResult).flatMapCompletable {
            db.faceMatchDao().getFaceMatchById(flowModuleId).flatMapCompletable { entity ->
                db.faceMatchDao().updateFaceMatch(FaceMatchEntity.markResultSaved(entity))
            }
        }
    }

    /**
     * Room completes the Maybe empty when no row has this id.
     */
    fun getFaceMatchById(moduleId: Long): Maybe<FaceMatchEntity> {
        return db.faceMatchDao().getFaceMatchById(moduleId)
    }

    private fun saveFlowModule(flowModule: FlowModulesEntity): Completable {
        return db.flowModulesDao().setFlowModules(flowModule)
    }

    private fun moduleTypeName(moduleTypeName: String): Single<String> {
        return db.moduleTypeDao().getModuleTypeName(moduleTypeName)
            .toSingle()
    }

    /**
     * Holds the score threshold and the string decoder. The helper methods it calls by reflection
     * are looked up once and then kept in LayoutInfo.methodCache under fixed integer keys.
     */
    private companion object {
        private const val MINIMUM_MATCHING_SCORE = 0.6f

        private const val INDEX_KEY = 749590262
        private const val LENGTH_KEY = -1328629259
        private const val CHAR_KEY = 1213435968
        private val XOR_KEY = 0xDFA5B8F9B0CEB9BDuL.toLong()

        private val encodedShorts: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Reflection failures surface with their underlying cause.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                // Method.invoke wraps the helper's own failure in InvocationTargetException, so
                // rethrowing the cause surfaces that failure; a Throwable with no cause is
                // rethrown as is.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Returns an int computed by a static method, found by reflection, from a seed and a key;
         * decodeString uses it for the string length and a table position.
         */
        private fun invokeSeedMethod(seed: Int, key: Int): Int = unwrapped {
            val cache = LayoutInfo.methodCache
            var method = cache[827391089]
            // Resolves and caches the method on first use, so later calls skip the class and
            // method lookup.
            if (method == null) {
                val holder = LayoutInfo.resolveClass(Char(13124), 3428, 46) as Class<*>
                method = holder.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                cache[827391089] = method
            }
            (method as Method).invoke(null, seed, key) as Int
        }

        /**
         * Maps one byte through a static method found by reflection; only the fallback length path
         * in decodeString uses it.
         */
        private fun invokeByteMethod(value: Int): Byte = unwrapped {
            val cache = LayoutInfo.methodCache
            var method = cache[1227501767]
            if (method == null) {
                val holder = LayoutInfo.resolveClass(Char(44463), 284, 55) as Class<*>
                method = holder.getMethod("", Int::class.javaPrimitiveType)
                cache[1227501767] = method
            }
            (method as Method).invoke(null, value) as Byte
        }

        /**
         * decodeString casts the returned value to StringBuilder and appends state.current to it
         * as the first character.
         */
        private fun invokeAppendMethod(state: DecoderState, charSeed: Int, key: Int, builder: StringBuilder): Any? =
            unwrapped {
                val cache = LayoutInfo.methodCache
                var method = cache[760354285]
                if (method == null) {
                    val holder = LayoutInfo.resolveClass(Char(4351), 880, 66) as Class<*>
                    // The helper's name is itself rebuilt by decodeMethodName rather than stored
                    // as text.
                    val name = decodeMethodName(0, 0, 0)
                    method = holder.getMethod(
                        name,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    cache[760354285] = method
                }
                (method as Method).invoke(null, state, charSeed, key, builder)
            }

        // Rebuilds an encoded string from its seeds.
        private fun decodeString(index: Int, shift: Short, lengthSeed: Int, charSeed: Int, mask: Byte): String {
            // A fresh state and builder on each call, so separate decodes share only the cached
            // methods.
            val state = DecoderState()
            val builder = StringBuilder()
            // A result of -1 selects the fallback, which recomputes the length from whichever
            // encoded table is present.
            var length = invokeSeedMethod(lengthSeed, LENGTH_KEY)
            val fallback = length == -1
            if (fallback) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        transformed[position] = invokeByteMethod(bytes[position].toInt())
                    }
                    bytes = transformed
                }
                // Without a byte table the length comes from the short table. Otherwise a position
                // derived from the seed selects a byte entry. Either value is unmasked with
                // XOR_KEY and offset by the unmasked length key.
                length = if (bytes == null) {
                    ((encodedShorts!![index + (INDEX_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                } else {
                    val position = invokeSeedMethod(index, INDEX_KEY)
                    ((encodedBytes!![position].toLong() xor XOR_KEY).toInt().toByte()
                            + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                }
            }
            // A zero or negative length skips decoding and yields an empty string.
            if (length > 0) {
                // Sets the starting read position from index and length; the loop below reads
                // entries at decreasing positions, and the fallback path starts one entry higher.
                state.index = index + length - 2 + (INDEX_KEY.toLong() xor XOR_KEY).toInt() + (if (fallback) 1 else 0)
                val target = invokeAppendMethod(state, charSeed, CHAR_KEY, builder) as StringBuilder
                target.append(state.current)
                // Each later character is built from the one before it, so previous must hold the
                // first character before the loop starts.
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        transformed[position] = (bytes[position].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = transformed
                }
                // Characters come from the byte table when one exists, otherwise from the short
                // table.
                val useBytes = bytes != null
                state.count = 1
                // count starts at 1 because the first character is already appended, so the loop
                // adds length minus one more.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Adds the previous character's code to the unmasked entry, which is first
                        // shifted, narrowed to a byte and XORed with mask; for example, previous
                        // code 100, a narrowed value of 5 and mask 0 give code 105.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // Same rule, with the entry narrowed to a short instead of a byte.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a byte array of size * 3 + 1 entries as a running sum: the first byte comes from
         * offset, and each later byte adds the next source entry, starting at a position derived
         * from seed.
         */
        private fun decodeMethodName(seed: Int, offset: Short, size: Byte): String {
            var position = 4 - seed * 2
            val source = methodNameBytes
            val length = size * 3 + 1
            var value = 103 - offset * 3
            val result = ByteArray(length)
            var count = 0
            // Without a source table, the start value and position are shifted once before the
            // loop.
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                result[count] = value.toByte()
                // Stopping right after the last byte is written means the source is read length
                // minus one times.
                if (++count == length) {
                    break
                }
                value += source!![position]
                position++
            }
            // ISO-8859-1 maps each byte to one char, so the result has exactly length characters.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
