/*
 * Uploads onboardings that were completed offline but never synced, handling them one at a time,
 * and reports how many went through. For each stored onboarding, sync loads its flow and session
 * configs and re-creates a server session through IncodeWelcome. It then walks the flow's modules
 * in their stored order, turns each one into a synchronizer and runs it, then finishes the
 * onboarding on the server and marks it in the local repository. The repositories are fetched once
 * in init and shared by every step. A failure ends the whole run, but the error is logged and
 * swallowed so that the sync-finished callback and the count still run.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Construction reads repository components from incodeWelcome straight away in init, so they must
 * be available by then. delayedOnboardingHandler is told when each sync run ends.
 */
class SyncDelayedOnboardingHandler(
    private val incodeWelcome: IncodeWelcome,
    private val delayedOnboardingHandler: DelayedOnboardingHandler
) {
    /**
     * Supplies the per-module repositories (ID scan, process ID, document scan, selfie scan, face
     * match) that getModuleSynchronizer uses to load entities and build synchronizers.
     */
    private val delayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent
    /**
     * Local store for unsynced onboardings, their configs and flow modules; finishOnboarding also
     * uses it to update an onboarding's status after the server accepts it.
     */
    private val delayedOnboardingRepository: DelayedOnboardingRepository
    /**
     * Remote repository handed to every synchronizer and used to finish the onboarding on the
     * server.
     */
    private val incodeWelcomeRepository: IncodeWelcomeRepository

    /**
     * Adapts the session setup callback to the Single built in setupDelayedOnboardingSession.
     * Success emits the stored flow config from the pair rather than anything from the new
     * session, so the next step can look up modules by that config's id.
     */
    private fun setupDelayedOnboardingCallback(
        emitter: SingleEmitter<FlowConfigEntity>,
        pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): SetupOnboardingCallback {
        return object : SetupOnboardingCallback {
            override fun onCreateSessionSuccess(sessionId: String?) {
                Timber.d("Session setup done")
                // Once the subscriber has disposed, the result is dropped instead of being emitted
                // into a finished emitter.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(pair.first.flowConfig)
                }
            }

            override fun onSetupError(errorCode: String?, message: String?) {
                Timber.e("onSetupError")
                if (!emitter.isDisposed) {
                    // The server message may be null, giving an exception with no message; the
                    // error then ends this onboarding's chain in sync.
                    emitter.onError(IllegalStateException(message))
                }
            }
        }
    }

    // Decodes an obfuscated string and stores the result in os[0].
    private fun decryptString(s: String?, s1: String?, ints: IntArray?, i: Int, os: Array<Any?>) {
        // Fills an output array of the same length as the chosen input, back to front. Position k
        // reads input element length-1-k, shifts it by i (subtracted for chars and ints, added for
        // bytes), uses the result as an index into the key table, and subtracts offset from the
        // table char found there. For example, with length 3, position 0 reads element 2.
        try {
            val encodedBytesForKey = s1?.toByteArray(Charsets.ISO_8859_1)
            val inputChars = s?.toCharArray()
            val cursor = CharCursor()
            var table = keyChars
            // When keyChars is non-null, each of its chars is replaced by the Char that a
            // reflectively found static method returns for that char's code; the original array is
            // not modified, table just points at the new copy.
            if (table != null) {
                val unescapedKeyChars = CharArray(table.size)
                for (keyCharIndex in table.indices) {
                    val args = arrayOf<Any?>(table[keyCharIndex].code)
                    val cache = LayoutInfo.methodCache
                    // Looked-up Method objects are cached in LayoutInfo.methodCache under fixed
                    // integer keys, so the class load and getMethod run only once per key; both
                    // cursor-step sites share one key.
                    var method = cache[202437794]
                    if (method == null) {
                        val clazz = LayoutInfo.loadClass(
                            (TextUtils.indexOf("", '0', 0, 0) + 54878).toChar(),
                            2550 - (android.os.Process.myTid() shr 22),
                            41 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // getKeyName writes the method name into name[0]; its second argument
                        // selects which name is built.
                        getKeyName(0, 1, 0, name)
                        method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[202437794] = method
                    }
                    unescapedKeyChars[keyCharIndex] = (method as Method).invoke(null, *args) as Char
                }
                table = unescapedKeyChars
            }
            val keyArgs = arrayOf<Any?>(keyInt)
            val keyCache = LayoutInfo.methodCache
            var keyMethod = keyCache[-1714181063]
            if (keyMethod == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val clazz = LayoutInfo.loadClass(
                    (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                    AndroidCharacter.getMirror('0').code + 3057,
                    Color.alpha(0) + 42
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                getKeyName(0, 0, 0, name)
                keyMethod = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                keyCache[-1714181063] = keyMethod
            }
            // offset comes from passing keyInt through a second reflective static method and is
            // subtracted from every looked-up table char.
            val offset = (keyMethod as Method).invoke(null, *keyArgs) as Int
            // validationFlag selects the bytes of s1; otherwise keyFlag selects the chars of s,
            // and when both are false the ints array is used.
            if (!validationFlag) {
                if (keyFlag) {
                    // On this path s must be non-null, or the !! throws before any output is
                    // built.
                    cursor.length = inputChars!!.size
                    val reversedChars = CharArray(cursor.length)
                    cursor.index = 0
                    while (true) {
                        val index = cursor.index
                        var length = cursor.length
                        if (index >= length) {
                            os[0] = String(reversedChars)
                            return
                        }
                        // Decrementing the local copy makes length - index equal length-1-index,
                        // so this path reads the input in reverse exactly like the other two.
                        length--
                        reversedChars[index] = (table!![inputChars[length - index].code - i].code - offset).toChar()
                        // Only this reflective call, which receives the cursor twice, can change
                        // cursor.index, so the loop ends only if that call advances it.
                        val stepArgs = arrayOf<Any?>(cursor, cursor)
                        val stepCache = LayoutInfo.methodCache
                        var stepMethod = stepCache[-363288981]
                        if (stepMethod == null) {
                            val clazz = LayoutInfo.loadClass(
                                Color.red(0).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 543,
                                30 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            getKeyName(0, 2, 0, name)
                            stepMethod = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            stepCache[-363288981] = stepMethod
                        }
                        (stepMethod as Method).invoke(null, *stepArgs)
                    }
                }
                // The ints path advances index locally and writes it back into the cursor each
                // round, without any reflective step; ints must be non-null here.
                var index = 0
                cursor.length = ints!!.size
                val reversedChars = CharArray(cursor.length)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    val length = cursor.length
                    if (index >= length) {
                        break
                    }
                    reversedChars[index] = (table!![ints[length - 1 - index] - i].code - offset).toChar()
                    index++
                }
                os[0] = String(reversedChars)
                return
            }
            // On this path s1 must be non-null. Its ISO-8859-1 bytes are signed in Kotlin, so a
            // char above 127 gives a negative value before i is added.
            cursor.length = encodedBytesForKey!!.size
            val reversedChars = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                val length = cursor.length
                if (index >= length) {
                    os[0] = String(reversedChars)
                    return
                }
                reversedChars[index] = (table!![encodedBytesForKey[length - 1 - index] + i].code - offset).toChar()
                val stepArgs = arrayOf<Any?>(cursor, cursor)
                val stepCache = LayoutInfo.methodCache
                var stepMethod = stepCache[-363288981]
                if (stepMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val clazz = LayoutInfo.loadClass(
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        544 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        View.combineMeasuredStates(0, 0) + 30
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    getKeyName(0, 2, 0, name)
                    stepMethod = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    stepCache[-363288981] = stepMethod
                }
                (stepMethod as Method).invoke(null, *stepArgs)
            }
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds the name of a reflectively looked-up method and stores it in os[0].
    private fun getKeyName(s: Short, b: Byte, b1: Byte, os: Array<Any?>) {
        // Produces s*2+1 bytes: the first is value, and each later byte subtracts the next entry
        // of encodedBytes, reading from index 4 - b1*4. Every call here passes s = 0, so size is 1
        // and the loop returns after the first byte without reading encodedBytes.
        val bytes = encodedBytes
        var index = 4 - b1 * 4
        var value = 114 - b
        val size = s * 2 + 1
        val result = ByteArray(size)
        var position = -1
        val last = size - 1
        // With a null encodedBytes, the start value is derived from last and the start index
        // instead of from b, and reading starts one entry later.
        if (bytes == null) {
            value = last + -index
            index++
        }
        while (true) {
            position++
            result[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string length equals size.
                os[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = bytes!![index]
            index++
            value += -step
        }
    }

    /**
     * The predicate returns false, so the error is only logged and still propagates. A failing
     * module therefore stops the rest of its onboarding, and the failure reaches the
     * onErrorComplete in sync.
     */
    private fun syncModule(entitySynchronizer: EntitySynchronizer): Completable {
        return entitySynchronizer.sync()
            .onErrorComplete { throwable ->
                Timber.e(throwable)
                false
            }
    }

    private fun finishOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable {
        // Only the first server response is used. If the source completes without emitting,
        // firstOrError signals NoSuchElementException. The local status update runs only after a
        // response arrives, and the response body is ignored.
        return incodeWelcomeRepository.finishOnboarding().firstOrError()
            .flatMapCompletable { _: ResponseFinishOnboarding ->
                delayedOnboardingRepository.updateDelayedOnboardingStatus(delayedOnboardingEntity)
            }
    }

    private fun setupDelayedOnboardingSession(
        pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): Single<FlowConfigEntity> {
        // Single.create defers the work until subscription; the Single resolves only when
        // setupDelayedOnboardingCallback's callback fires.
        return Single.create { emitter ->
            val decrypted = arrayOfNulls<Any>(1)
            decryptString(null, "", null, TextUtils.lastIndexOf("", '0', 0) + 128, decrypted)
            // The decoded text is used only as a debug log message.
            Timber.d((decrypted[0] as String).intern())
            val sessionConfigEntity: SessionConfigEntity = pair.second.sessionConfig
            // The session config from pair.second is converted and passed in; the callback carries
            // pair.first's flow config to the next step.
            incodeWelcome.setupOnboardingSession(
                toSessionConfig(sessionConfigEntity),
                setupDelayedOnboardingCallback(emitter, pair)
            )
        }
    }

    /**
     * Copies the stored session fields into SessionConfig.Builder. The queue name is the only
     * field not read from a property: it comes from SessionConfigEntity.dispatch, called with the
     * entity and its identity hash, and is cast to a nullable String.
     */
    private fun toSessionConfig(sessionConfigEntity: SessionConfigEntity): SessionConfig {
        val builder = SessionConfig.Builder()
        builder.setInterviewId(sessionConfigEntity.interviewId)
        builder.setConfigurationId(sessionConfigEntity.configurationId)
        builder.setValidationModuleList(sessionConfigEntity.validationModuleList)
        builder.setQueueName(
            SessionConfigEntity.dispatch(
                arrayOf<Any?>(sessionConfigEntity),
                -1334138570,
                1334138571,
                System.identityHashCode(sessionConfigEntity)
            ) as String?
        )
        builder.setExternalId(sessionConfigEntity.externalId)
        builder.setExternalCustomerId(sessionConfigEntity.externalCustomerId)
        builder.setExternalToken(sessionConfigEntity.externalToken)
        return builder.build()
    }

    /**
     * The returned list feeds flattenAsObservable in sync, so its order sets the order in which
     * modules are synced.
     */
    private fun getFlowModules(configId: Long): Maybe<List<FlowModulesEntity>> {
        return delayedOnboardingRepository.getFlowModulesByConfigId(configId)
    }

    private fun getFlowAndSessionConfig(
        delayedOnboardingEntity: DelayedOnboardingEntity
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        // If this Maybe is empty, sync skips session setup and module syncing for the onboarding
        // but still runs finishOnboarding for it.
        return delayedOnboardingRepository.getConfigurationsByOnboardingId(
            delayedOnboardingEntity.flowConfigId,
            delayedOnboardingEntity.sessionConfigId
        )
    }

    private fun getProcessIdSynchronizerConditionally(
        component: DelayedOnboardingRepositoryComponent,
        flowModulesEntity: FlowModulesEntity,
        processIdEntity: ProcessIdEntity
    ): Maybe<ProcessIdSynchronizer> {
        // The process ID module is synced only when the ID scan entity under the same key has
        // isProcessIdRequired. That key comes from the same FlowModulesEntity.dispatch call used
        // for every module type. A missing ID scan entity or a false flag gives an empty Maybe,
        // and the module is skipped.
        return component.idScanModuleRepository
            .getIdScanEntity(
                FlowModulesEntity.dispatch(
                    arrayOf<Any?>(flowModulesEntity),
                    968772554,
                    -968772554,
                    System.identityHashCode(flowModulesEntity)
                ) as Long
            )
            .flatMap { idScanEntity ->
                if (idScanEntity.isProcessIdRequired) {
                    Maybe.just(
                        ProcessIdSynchronizer(
                            incodeWelcomeRepository,
                            component.processIdModuleRepository,
                            processIdEntity
                        )
                    )
                } else {
                    Maybe.empty<ProcessIdSynchronizer>()
                }
            }
    }

    private fun getFaceMatchSynchronizerConditionally(
        component: DelayedOnboardingRepositoryComponent,
        selfieScanEntity: SelfieScanEntity,
        faceMatchEntity: FaceMatchEntity
    ): Maybe<FaceMatchSynchronizer> {
        // The decision is synchronous; it is wrapped in a Maybe so it can sit inside the flatMap
        // chain, and an empty result skips the face match module.
        if (selfieScanEntity.isFaceMatchRequired) {
            return Maybe.just(
                FaceMatchSynchronizer(
                    incodeWelcomeRepository,
                    component.faceMatchModuleRepository,
                    faceMatchEntity
                )
            )
        }
        return Maybe.empty()
    }

    private fun getModuleSynchronizer(flowModulesEntity: FlowModulesEntity): Maybe<out EntitySynchronizer> {
        val component = delayedOnboardingRepositoryComponent
        // Matches the module type against the ModuleTypeTables table names, and each branch loads
        // its entity with the key from FlowModulesEntity.dispatch. An empty lookup or an unknown
        // type yields no synchronizer, and concatMapMaybe in sync then moves on to the next
        // module.
        return when (flowModulesEntity.moduleType) {
            ModuleTypeTables.ID_SCAN.tableName -> component.idScanModuleRepository
                .getIdScanEntity(
                    FlowModulesEntity.dispatch(
                        arrayOf<Any?>(flowModulesEntity),
                        968772554,
                        -968772554,
                        System.identityHashCode(flowModulesEntity)
                    ) as Long
                )
                .flatMap {
                    Maybe.just(
                        IdScanSynchronizer(
                            incodeWelcomeRepository,
                            component.idScanModuleRepository,
                            it
                        )
                    )
                }

            ModuleTypeTables.PROCESS_ID.tableName -> component.processIdModuleRepository
                .getProcessId(
                    FlowModulesEntity.dispatch(
                        arrayOf<Any?>(flowModulesEntity),
                        968772554,
                        -968772554,
                        System.identityHashCode(flowModulesEntity)
                    ) as Long
                )
                .flatMap {
                    getProcessIdSynchronizerConditionally(component, flowModulesEntity, it)
                }

            // The document scan entity is fetched through DocumentScanModuleRepository.dispatch
            // with the repository and the key. The cast checks only that the result is a Maybe,
            // since its element type is erased.
            ModuleTypeTables.DOCUMENT_SCAN.tableName -> {
                val documentScanModuleRepository = component.documentScanModuleRepository
                @Suppress("UNCHECKED_CAST")
                (DocumentScanModuleRepository.dispatch(
                    arrayOf<Any?>(
                        documentScanModuleRepository,
                        FlowModulesEntity.dispatch(
                            arrayOf<Any?>(flowModulesEntity),
                            968772554,
                            -968772554,
                            System.identityHashCode(flowModulesEntity)
                        ) as Long
                    ),
                    -249486184,
                    249486186,
                    System.identityHashCode(documentScanModuleRepository)
                ) as Maybe<DocumentScanEntity>)
                    .flatMap {
                        Maybe.just(
                            DocumentScanSynchronizer(
                                incodeWelcomeRepository,
                                component.documentScanModuleRepository,
                                it
                            )
                        )
                    }
            }

            // Selfie scan follows the same pattern through SelfieScanModuleRepository.dispatch;
            // the same call is reused in the face match branch.
            ModuleTypeTables.SELFIE_SCAN.tableName -> {
                val selfieScanModuleRepository = component.selfieScanModuleRepository
                @Suppress("UNCHECKED_CAST")
                (SelfieScanModuleRepository.dispatch(
                    arrayOf<Any?>(
                        selfieScanModuleRepository,
                        FlowModulesEntity.dispatch(
                            arrayOf<Any?>(flowModulesEntity),
                            968772554,
                            -968772554,
                            System.identityHashCode(flowModulesEntity)
                        ) as Long
                    ),
                    1332201012,
                    -1332201011,
                    System.identityHashCode(selfieScanModuleRepository)
                ) as Maybe<SelfieScanEntity>)
                    .flatMap {
                        Maybe.just(
                            SelfieScanSynchronizer(
                                incodeWelcomeRepository,
                                component.selfieScanModuleRepository,
                                it
                            )
                        )
                    }
            }

            // A face match is synced only if a selfie scan entity exists under the same key and
            // has isFaceMatchRequired; otherwise the face match entity is loaded but nothing is
            // emitted.
            ModuleTypeTables.FACE_MATCH.tableName -> component.faceMatchModuleRepository
                .getFaceMatchById(
                    FlowModulesEntity.dispatch(
                        arrayOf<Any?>(flowModulesEntity),
                        968772554,
                        -968772554,
                        System.identityHashCode(flowModulesEntity)
                    ) as Long
                )
                .flatMap { faceMatchEntity ->
                    val selfieScanModuleRepository = component.selfieScanModuleRepository
                    @Suppress("UNCHECKED_CAST")
                    (SelfieScanModuleRepository.dispatch(
                        arrayOf<Any?>(
                            selfieScanModuleRepository,
                            FlowModulesEntity.dispatch(
                                arrayOf<Any?>(flowModulesEntity),
                                968772554,
                                -968772554,
                                System.identityHashCode(flowModulesEntity)
                            ) as Long
                        ),
                        1332201012,
                        -1332201011,
                        System.identityHashCode(selfieScanModuleRepository)
                    ) as Maybe<SelfieScanEntity>)
                        .flatMap { selfieScanEntity ->
                            getFaceMatchSynchronizerConditionally(component, selfieScanEntity, faceMatchEntity)
                        }
                }

            else -> {
                // Module types not listed above are skipped silently.
                Maybe.empty<EntitySynchronizer>()
            }
        }
    }

    /**
     * Also re-read after a run by getSyncResults to work out how many onboardings were synced.
     */
    fun getDelayedOnboardings(): Single<List<DelayedOnboardingEntity>> {
        return delayedOnboardingRepository.getCompletedUnsyncedOnboardings()
    }

    private fun getSyncResults(totalCount: Int): Single<Pair<Int, Int>> {
        // The synced count is the starting total minus the onboardings still unsynced. For
        // example, 5 passed in with 2 left afterwards gives (3, 5).
        return getDelayedOnboardings().map { remaining ->
            Pair(totalCount - remaining.size, totalCount)
        }
    }

    /**
     * Returns (synced, total). Onboardings run strictly one after another, and the modules within
     * each run in list order.
     */
    fun sync(list: List<DelayedOnboardingEntity>): Single<Pair<Int, Int>> {
        return Single.fromCallable {
            list
        }
            .flatMap { onboardingSessionList ->
                val totalCount = onboardingSessionList.size
                // concatMapCompletable starts the next onboarding only after the previous one has
                // finished, including its finishOnboarding. An empty list completes at once and
                // still reaches onSyncFinished.
                Observable.fromIterable(onboardingSessionList)
                    .concatMapCompletable { onboardingSession ->
                        getFlowAndSessionConfig(onboardingSession)
                            .flatMapSingleElement { pair -> setupDelayedOnboardingSession(pair) }
                            .flatMap { flowConfigEntity -> getFlowModules(flowConfigEntity.id) }
                            .flattenAsObservable { flowModules -> flowModules }
                            .concatMapMaybe { flowModulesEntity -> getModuleSynchronizer(flowModulesEntity) }
                            .concatMapCompletable { entitySynchronizer -> syncModule(entitySynchronizer) }
                            .andThen(finishOnboarding(onboardingSession))
                    }
                    .onErrorComplete { throwable ->
                        Timber.e(throwable)
                        // Returning true turns any error into completion. The onboarding that
                        // failed and all those after it are left unsynced for a later run, while
                        // onSyncFinished and the count still run.
                        true
                    }
                    .andThen(delayedOnboardingHandler.onSyncFinished())
                    .andThen(getSyncResults(totalCount))
            }
    }

    /**
     * These reads must stay in this order, because the repository is taken from the component
     * assigned on the line before.
     */
    init {
        delayedOnboardingRepositoryComponent = incodeWelcome.getDelayedOnboardingRepositoryComponent()
        delayedOnboardingRepository = delayedOnboardingRepositoryComponent.getDelayedOnboardingRepository()
        incodeWelcomeRepository = incodeWelcome.getIncodeWelcomeRepositoryComponent().getIncodeRepository()
    }

    /**
     * Shared by every instance; decryptString and getKeyName read these fields, and the flags
     * choose decryptString's input path.
     */
    companion object {
        private var encodedBytes: ByteArray? = byteArrayOf()
        private val encodedBytesSize = 38
        private var keyChars: CharArray? = charArrayOf()
        private var keyFlag = true
        /**
         * Passed through a reflective static method in decryptString to produce the offset
         * subtracted from each table char.
         */
        private var keyInt = -2034609906
        private var validationFlag = true
    }
}
