package com.telrofen.welcome_sdk.data.local

import android.app.Application
import androidx.room.Room
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SetupOnboardingCallback
import com.telrofen.welcome_sdk.SyncDelayedOnboardingHandler
import com.telrofen.welcome_sdk.commons.components.BaseComponent
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase_Impl
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineSyncTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(application, DelayedOnboardingDatabase::class.java)
        .addCallback(DelayedOnboardingDatabaseCallback()).allowMainThreadQueries().build()
    private val base = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseComponent::class.java)) { _, method, _ ->
        when (method.name) {
            "getDelayedOnboardingDatabase" -> database
            "getApplication" -> application
            else -> null
        }
    } as BaseComponent
    private val component = DaggerDelayedOnboardingRepositoryComponent.builder().baseComponent(base).build()

    // Every repository call reads the session token first, which stops at LocalDataSource's class
    // initialisation (hidden key table); so the server's answers are given here, as the server would send them.
    private val calls = mutableListOf<String>()
    private var failure: Throwable? = null
    private val welcomeRepository = object : IncodeWelcomeRepository(null, null) {
        private fun <T : Any> answer(call: String, value: T): Observable<T> {
            calls += call
            return failure?.let { Observable.error(it) } ?: Observable.just(value)
        }

        override fun sendDocumentScan(
            type: DocumentType?, file: File?, ocrBack: String?,
            listener: UploadProgressRequestBody.UploadProgressListener?, distance: Int
        ) = answer("document ${file?.name} $ocrBack", ResponseSuccess(false))

        override fun addFace(image: String?, coords: Map<String, Float>?, origin: CaptureType) =
            answer("selfie $origin", ResponseAddFace(0.9, null))

        override fun processFace(matchType: FaceMatch.MatchType?, initializeSequence: Boolean) =
            answer("face match $matchType", ResponseProcessFace(0.9, true, "", false)).firstOrError()

        override fun processId(isBack: Boolean): Observable<androidx.core.util.Pair<IdProcessResult, ResponseIdSummary>> =
            answer("process id", Unit).flatMap { Observable.empty() }
    }

    @After
    fun close() {
        RxJavaPlugins.reset()
        setFacade(null, null)
        database.close()
    }

    private fun setFacade(delayed: Any?, repository: Any?) {
        val facade = IncodeWelcome.getInstance()
        IncodeWelcome::class.java.getDeclaredField("delayedOnboardingRepositoryComponent").apply { isAccessible = true }.set(facade, delayed)
        IncodeWelcome::class.java.getDeclaredField("repositoryComponent").apply { isAccessible = true }.set(facade, repository)
    }

    private fun refusal(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    @Test
    fun theSyncOffersTheCompletedOnboardingsAndStopsAtTheSessionSettings() {
        val repositoryComponent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IncodeWelcomeRepositoryComponent::class.java)) { _, method, _ ->
            if (method.name == "getIncodeRepository") welcomeRepository else null
        }
        setFacade(component, repositoryComponent)
        val id = database.delayedOnboardingDao().insert(DelayedOnboardingEntity(flowConfigId = 1L, sessionConfigId = 1L)).blockingGet()
        component.delayedOnboardingRepository.markDelayedOnboardingCompleted(id).blockingAwait()
        val handler = SyncDelayedOnboardingHandler(IncodeWelcome.getInstance(), DelayedOnboardingHandler())

        val waiting = handler.getDelayedOnboardings().blockingGet()
        assertEquals(listOf(id), waiting.map { it.id })

        // The session settings' query is hidden: that onboarding's sync is given up (it stays waiting), and the
        // cleanup of sent files that follows stops at its own hidden SQL.
        val sync = handler.sync(waiting).test()
        sync.assertNoValues()
        sync.assertError(StringIndexOutOfBoundsException::class.java)
        assertTrue(calls.isEmpty())
        assertEquals(listOf(id), handler.getDelayedOnboardings().blockingGet().map { it.id })
    }

    // A step the server could not take fails its onboarding's sync, so that onboarding is not finished and marked synced.
    @Test
    fun aFailedStepUploadFailsItsOnboardingsSync() {
        setFacade(component, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IncodeWelcomeRepositoryComponent::class.java)) { _, _, _ -> welcomeRepository })
        val image = File(application.filesDir, "selfie.jpg").apply { writeText("image") }
        failure = refusal(500)
        val step = SelfieScanSynchronizer(welcomeRepository, component.selfieScanModuleRepository, SelfieScanEntity(2L, image.path))
        val syncModule = SyncDelayedOnboardingHandler::class.java.getDeclaredMethod("syncModule", EntitySynchronizer::class.java)
            .apply { isAccessible = true }
        (syncModule.invoke(SyncDelayedOnboardingHandler(IncodeWelcome.getInstance(), DelayedOnboardingHandler()), step) as Completable)
            .test().assertError(failure)
    }

    // A session setup that fails after its sync was given up reaches no one, and so not the global error handler either.
    @Test
    fun aSetupErrorAfterTheSyncWasDisposedDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes += it }
        setFacade(component, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IncodeWelcomeRepositoryComponent::class.java)) { _, _, _ -> welcomeRepository })
        val handler = SyncDelayedOnboardingHandler(IncodeWelcome.getInstance(), DelayedOnboardingHandler())
        val setupCallback = SyncDelayedOnboardingHandler::class.java
            .getDeclaredMethod("setupDelayedOnboardingCallback", SingleEmitter::class.java, Pair::class.java).apply { isAccessible = true }
        var callback: SetupOnboardingCallback? = null
        Single.create<Any> { callback = setupCallback.invoke(handler, it, Pair(null, null)) as SetupOnboardingCallback }.test().dispose()
        callback!!.onSetupError(null, "no network")
        assertTrue(crashes.isEmpty())
    }

    @Test
    fun aStepAlreadySentIsNotSentAgain() {
        FaceMatchSynchronizer(welcomeRepository, component.faceMatchModuleRepository, FaceMatchEntity(7L, true, isSynced = true))
            .sync().test().assertComplete()
        SelfieScanSynchronizer(welcomeRepository, component.selfieScanModuleRepository, SelfieScanEntity(8L, "/gone.jpg", isSynced = true))
            .sync().test().assertComplete()
        val idScan = IdScanEntity(9L, "/front.jpg", null, null, false, null, CaptureType.AUTOMATIC, true, isSynced = true)
        IdScanSynchronizer(welcomeRepository, component.idScanModuleRepository, idScan).sync().test().assertComplete()
        // Not sent yet: the ID scan's first check compares the ID type with a hidden constant, and stops there.
        IdScanSynchronizer(welcomeRepository, component.idScanModuleRepository, idScan.copy(isSynced = false))
            .sync().test().assertError(StringIndexOutOfBoundsException::class.java)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun aDocumentWithoutItsFileIsKeptAsMissingAndRefusalsAsResults() {
        val missing = DocumentScanEntity(3L, "/gone.pdf", DocumentType.MEDICAL_DOC, null, true, false)
        val result = DocumentScanSynchronizer(welcomeRepository, component.documentScanModuleRepository, missing)
            .syncFunction().blockingGet() as WrappedResponseDocumentScan
        assertTrue(result.error is MissingFileException)
        assertTrue(calls.isEmpty())

        // The answer is kept in the result table; marking the step sent then reads it through its hidden SQL.
        DocumentScanSynchronizer(welcomeRepository, component.documentScanModuleRepository, missing).sync().test().assertNotComplete()
        database.query("SELECT document_scan_id, error FROM document_scan_result", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(3L, it.getLong(0))
        }

        val file = File(application.filesDir, "address.pdf").apply { writeText("scan") }
        val present = DocumentScanEntity(4L, file.path, DocumentType.ADDRESS_STATEMENT, null, true, false, pageNumber = "2")
        val sync = DocumentScanSynchronizer(welcomeRepository, component.documentScanModuleRepository, present)
        // Not taken by the server: kept as it is, without the address step.
        assertEquals(ResponseSuccess(false), (sync.syncFunction().blockingGet() as WrappedResponseDocumentScan).documentScanPair!!.first)
        assertEquals(listOf("document address.pdf 2"), calls)

        failure = refusal(422)
        assertEquals(failure, (sync.syncFunction().blockingGet() as WrappedResponseDocumentScan).error)
        failure = refusal(408)
        sync.syncFunction().test().assertError(failure)
        failure = IOException()
        sync.syncFunction().test().assertError(failure)
    }

    @Test
    fun aSelfieIsSentOnlyWithItsImageAndKeepsTheServersRefusals() {
        val repository = component.selfieScanModuleRepository
        val missing = SelfieScanSynchronizer(welcomeRepository, repository, SelfieScanEntity(1L, "/gone.jpg"))
        assertTrue(missing.syncFunction().blockingGet().error is MissingFileException)
        assertTrue(calls.isEmpty())

        val image = File(application.filesDir, "selfie.jpg").apply { writeText("image") }
        val selfie = SelfieScanSynchronizer(welcomeRepository, repository, SelfieScanEntity(2L, image.path, captureType = CaptureType.MANUAL))
        assertEquals(0.9, selfie.syncFunction().blockingGet().confidence, 0.0)
        assertEquals(listOf("selfie MANUAL"), calls)
        failure = refusal(400)
        assertEquals(failure, selfie.syncFunction().blockingGet().error)
        failure = refusal(500)
        selfie.syncFunction().test().assertError(failure)
    }

    @Test
    fun processIdAndFaceMatchKeepTheServersRefusalsAndFailOnTheRest() {
        val processId = ProcessIdSynchronizer(welcomeRepository, component.processIdModuleRepository, ProcessIdEntity(5L, true))
        failure = refusal(400)
        val refused = processId.syncFunction().blockingGet() as IdProcessResult
        assertEquals(ResultCode.ERROR, refused.resultCode)
        assertNull(refused.ocrData)
        failure = refusal(404)
        assertEquals(ResultCode.ERROR, (processId.syncFunction().blockingGet() as IdProcessResult).resultCode)
        failure = refusal(503)
        processId.syncFunction().test().assertError(failure)

        val faceMatch = FaceMatchSynchronizer(welcomeRepository, component.faceMatchModuleRepository, FaceMatchEntity(6L, true))
        failure = refusal(400)
        val wrapped = faceMatch.syncFunction().blockingGet() as WrappedResponseProcessFace
        assertEquals(failure, wrapped.error)
        assertNull(wrapped.response)
        failure = refusal(404)
        faceMatch.syncFunction().test().assertError(failure)
    }

    // The session settings' update stops at its hidden SQL: the handler logs the failure instead of letting it reach
    // the global error handler, which crashes the app.
    @Test
    fun aFailedSessionSettingsUpdateIsLoggedAndDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val logged = mutableListOf<Throwable?>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += t }
        }
        RxJavaPlugins.setErrorHandler { crashes += it }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        setFacade(component, null)
        Timber.plant(tree)
        try {
            DelayedOnboardingHandler().saveSessionConfig("device-1",
                SessionConfigEntity(0L, "interview", null, null, null, null, null, null, null, null))
        } finally {
            Timber.uproot(tree)
        }
        assertTrue(crashes.isEmpty())
        assertTrue(logged.single() is UnsupportedEncodingException)
    }

    // The handler records the flow's modules with their own settings (its start stops before, at the session settings'
    // hidden SQL, and its callback at its hidden log, so the flow is handed here to the members the callback calls);
    // the ID step's own SQL is hidden, so what it inserts is kept here.
    @Test
    fun theModulesSettingsAreRecordedAndSent() {
        val idScans = mutableListOf<IdScanEntity>()
        val idScanDao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IdScanDao::class.java)) { _, _, args ->
            idScans += args[0] as IdScanEntity
            Single.just(40L)
        }
        DelayedOnboardingDatabase_Impl::class.java.getDeclaredField("idScanDao").apply { isAccessible = true }.set(database, idScanDao)
        setFacade(component, null)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val id = database.delayedOnboardingDao().insert(DelayedOnboardingEntity(flowConfigId = 1L, sessionConfigId = 1L)).blockingGet()
        val handler = DelayedOnboardingHandler()
        handler.handleTimestamp(id)
        val flow = FlowConfig.Builder().addModule(IdScan.Builder().setIdCategory(IdCategory.SECOND).build())
            .addModule(FaceMatch.Builder().setMatchType(FaceMatch.MatchType.DOCUMENT_SELFIE).build()).build()
        handler.applyFlowConfig(flow)

        val faceMatchId = component.delayedOnboardingRepository.getFlowModulesByConfigId(1L).blockingGet().single { it.moduleId != 40L }.moduleId
        val faceMatch = component.faceMatchModuleRepository.getFaceMatchById(faceMatchId).blockingGet()!!
        FaceMatchSynchronizer(welcomeRepository, component.faceMatchModuleRepository, faceMatch).syncFunction().blockingGet()
        assertEquals(listOf("face match DOCUMENT_SELFIE"), calls)

        // The ID's sync compares its type with a hidden constant first; its upload, past that, sends the recorded category.
        val sent = mutableListOf<UploadIdScanRequest>()
        val image = File(application.filesDir, "front.jpg").apply { writeText("id") }
        IdScanSynchronizer::class.java.getDeclaredMethod("uploadScan", String::class.java, Function2::class.java)
            .apply { isAccessible = true }
            .invoke(IdScanSynchronizer(welcomeRepository, component.idScanModuleRepository, idScans.single()), image.path,
                { _: IncodeWelcomeRepository, request: UploadIdScanRequest -> sent += request; Single.never<ResponseIdScan>() })
        assertEquals(listOf(IdCategory.SECOND), sent.map { it.idCategory })
    }
}
