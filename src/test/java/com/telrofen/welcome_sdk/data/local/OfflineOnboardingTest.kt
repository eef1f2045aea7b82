package com.telrofen.welcome_sdk.data.local

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.commons.components.BaseComponent
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.remote.beans.IResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.modules.IdScan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineOnboardingTest {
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

    // The application-wide component's own database stops at its hidden name, so this one is in memory.
    private val component = DaggerDelayedOnboardingRepositoryComponent.builder().baseComponent(base).build()
    private val repository = component.delayedOnboardingRepository

    @After
    fun close() = database.close()

    private fun recordOnboarding(): Long =
        database.delayedOnboardingDao().insert(DelayedOnboardingEntity(flowConfigId = 5L, sessionConfigId = 6L)).blockingGet()

    @Test
    fun aRecordedOnboardingIsOfferedForSyncOnceMarkedCompleted() {
        val id = recordOnboarding()
        assertTrue(repository.getCompletedUnsyncedOnboardings().blockingGet().isEmpty())

        repository.markDelayedOnboardingCompleted(id).blockingAwait()

        val waiting = repository.getCompletedUnsyncedOnboardings().blockingGet()
        assertEquals(listOf(DelayedOnboardingEntity(id, 5L, 6L, isCompleted = true)), waiting)
        assertEquals(5L, database.flowConfigDao().getFlowConfigId(id).blockingGet())
    }

    @Test
    fun theFlowsStepsAreRecordedInTheirOrderAndMarkedDone() {
        val id = recordOnboarding()
        component.selfieScanModuleRepository.addModule(id, 0).blockingAwait()
        component.faceMatchModuleRepository.createEmptyFaceMatchEntry(id, 1).blockingAwait()
        component.processIdModuleRepository.createEmptyProcessIdEntry(id, 2).blockingAwait()

        val modules = repository.getFlowModulesByConfigId(5L).blockingGet()
        assertEquals(listOf("selfie_scan", "face_match", "process_id"), modules.map { it.moduleType })
        assertEquals(listOf(0, 1, 2), modules.map { it.moduleIndex })

        component.selfieScanModuleRepository.completeSelfieScan(id, "/selfie.jpg", mapOf("x" to 0.5f)).blockingAwait()
        component.faceMatchModuleRepository.markFaceMatchCompleted(id).blockingAwait()
        component.processIdModuleRepository.markProcessIdCompleted(id).blockingAwait()

        val selfie = component.selfieScanModuleRepository.getSelfieScanEntity(modules[0].moduleId).blockingGet()!!
        assertEquals(SelfieScanEntity(selfie.id, "/selfie.jpg", mapOf("x" to 0.5f), isCompleted = true, isFaceMatchRequired = true), selfie)
        assertTrue(component.faceMatchModuleRepository.getFaceMatchById(modules[1].moduleId).blockingGet()!!.isCompleted)
        assertTrue(component.processIdModuleRepository.getProcessId(modules[2].moduleId).blockingGet()!!.isCompleted)
    }

    @Test
    fun aStepOfAnUnknownOnboardingFailsAndTheIdAndDocumentStepsStopAtTheirHiddenSql() {
        assertTrue(component.faceMatchModuleRepository.createEmptyFaceMatchEntry(9L, 0).blockingGet() is EmptyResultSetException)
        assertNull(database.flowModulesDao().getFlowModulesByConfigId(5L).blockingGet().firstOrNull())

        val id = recordOnboarding()
        assertTrue(component.faceMatchModuleRepository.markFaceMatchCompleted(id).blockingGet() == null)
        assertTrue(component.idScanModuleRepository.addModule(id, IdScan.ScanStep.FRONT, 0, IdCategory.FIRST).blockingGet() != null)
        assertTrue(component.documentScanModuleRepository.createEmptyDocumentScanEntry(id, 1).blockingGet() != null)
        assertTrue(repository.getFlowModulesByConfigId(5L).blockingGet().isEmpty())
    }

    @Test
    fun theHandlerTakesItsRepositoriesFromTheStartedFacadeAndStopsAtTheDatabasesHiddenName() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
        val error = runCatching { DelayedOnboardingHandler.instance }.exceptionOrNull()
        assertTrue(error!!.stackTrace.any { it.methodName == "providesDelayedOnboardingDatabase" })
        assertTrue(error.stackTrace.any { it.className.endsWith("DelayedOnboardingRepositoryComponentImpl") })
    }

    @Test
    fun aSentDocumentsAnswerIsKeptThenTheScanLookupStopsAtItsHiddenSql() {
        val repository = component.documentScanModuleRepository
        val refused = WrappedResponseDocumentScan(ResponseSuccess(false) to object : IResponseDocumentScan {})
        assertTrue(repository.saveDocumentScanResult(4L, null, WrappedResponseDocumentScan(error = IOException("offline"))).blockingGet() != null)
        assertTrue(repository.saveDocumentScanResult(5L, null, refused).blockingGet() != null)

        database.openHelper.readableDatabase.query("SELECT document_scan_id, is_success, error FROM document_scan_result").use {
            val rows = generateSequence { if (it.moveToNext()) listOf(it.getLong(0), it.getInt(1), it.getString(2)) else null }.toList()
            assertEquals(listOf(listOf(4L, 0, "offline"), listOf(5L, 0, "ScanClassificationError")), rows)
        }
    }

    // The onboarding still being recorded is the last one not completed; its session settings are read through the
    // first commit's DAO, whose SQL is hidden.
    @Test
    fun theOnboardingBeingRecordedIsLoadedThenItsSessionSettingsStopAtTheirHiddenSql() {
        repository.loadDelayedOnboarding().blockingAwait()
        assertNull(repository.delayedOnboarding)
        assertTrue(repository.getScreenSettings().blockingGet() == null)

        val first = recordOnboarding()
        val second = recordOnboarding()
        repository.markDelayedOnboardingCompleted(second).blockingAwait()
        repository.loadDelayedOnboarding().blockingAwait()

        assertEquals(first, repository.delayedOnboarding!!.id)
        assertTrue(repository.getScreenSettings().blockingGet() != null)
        assertNull(repository.sessionConfig)

        repository.markDelayedOnboardingCompleted(first).blockingAwait()
        repository.loadDelayedOnboarding().blockingAwait()
        assertNull(repository.delayedOnboarding)
    }

    @Test
    fun syncedOnboardingsAndUnknownIdsAreLeftAlone() {
        val id = recordOnboarding()
        database.delayedOnboardingDao().updateDelayedOnboarding(
            DelayedOnboardingEntity(id, 5L, 6L, isCompleted = true, isSynced = true)).blockingAwait()
        assertTrue(repository.getCompletedUnsyncedOnboardings().blockingGet().isEmpty())

        repository.markDelayedOnboardingCompleted(id + 1).blockingAwait()
        assertTrue(repository.getCompletedUnsyncedOnboardings().blockingGet().isEmpty())
    }

    @Test
    fun clearingAllEmptiesTheOnboardingsThenStopsAtTheSessionConfigsHiddenStatement() {
        recordOnboarding()

        assertTrue(repository.clearAll().blockingGet() != null)

        assertNull(database.delayedOnboardingDao().getDelayedOnboardingById(1L).blockingGet())
    }
}
