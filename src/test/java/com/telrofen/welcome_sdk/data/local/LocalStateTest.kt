package com.telrofen.welcome_sdk.data.local

import android.app.Application
import androidx.room.Room
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase
import java.nio.BufferUnderflowException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStateTest {
    // The session's local state (token, interview, results, faces) is kept by LocalDataSource as the repository's
    // component makes it; its class initialisation unpacks its key table from a hidden (empty) string, so it stops
    // there, before any value is kept.
    @Test
    fun localStateStopsAtItsHiddenKeyTable() {
        val application: Application = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(application, WelcomeDatabase::class.java).allowMainThreadQueries().build()
        val preferences = application.getSharedPreferences("local-state", 0)
        val error = runCatching { LocalDataSource_Factory.create({ application }, { preferences }, { database }).get() }
            .exceptionOrNull()!!
        assertTrue(generateSequence(error) { it.cause }.any {
            it is BufferUnderflowException || it.message.orEmpty().contains(BufferUnderflowException::class.java.name)
        })
        assertTrue(preferences.all.isEmpty())
        database.close()
    }
}
