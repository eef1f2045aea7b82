package com.telrofen.welcome_sdk.data.local

import android.app.Application
import androidx.room.Room
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineOnboardingTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(application, DelayedOnboardingDatabase::class.java)
        .addCallback(DelayedOnboardingDatabaseCallback()).allowMainThreadQueries().build()
    private val repository = DelayedOnboardingRepository(database, application)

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
