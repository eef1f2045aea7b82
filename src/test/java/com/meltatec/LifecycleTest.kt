package com.meltatec

import android.app.Activity
import android.app.Application
import com.meltatec.client.android.sdk.Client
import com.meltatec.client.android.sdk.contract.State
import com.meltatec.client.android.sdk.contract.exceptions.InvalidCustomerIDException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidCustomerSessionIDException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidServerURLFormatException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidStateException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidThreadException
import com.meltatec.client.android.sdk.contract.exceptions.LibraryAlreadyStartedException
import com.meltatec.client.android.sdk.contract.exceptions.LibraryAlreadyStoppedException
import com.meltatec.client.android.sdk.contract.exceptions.LibraryNotInitializedException
import com.meltatec.client.android.sdk.contract.exceptions.OperationFailedException
import com.meltatec.client.android.sdk.core.CidCache
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.server.BehaviourServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.InvalidParameterException
import java.util.concurrent.Executors

/** Job 1: start, stop, pause and resume, by the host and by the app going to the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BehaviourServer

    @Before
    fun setUp() {
        SdkTestSupport.reset()
        server = BehaviourServer(0)
    }

    @After
    fun tearDown() {
        SdkTestSupport.reset()
        server.stop()
    }

    @Test
    fun startPauseResumeStop() {
        Client.start(application, server.url, "customer", "session-1")
        assertEquals(State.STARTED, Client.state)
        Client.pause()
        assertEquals(State.PAUSED, Client.state)
        Client.resume()
        assertEquals(State.STARTED, Client.state)
        Client.stop()
        assertEquals(State.STOPPED, Client.state)
    }

    @Test
    fun backgroundPausesAndForegroundResumes() {
        Client.start(application, server.url, "customer", "session-1")
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        activity.pause().stop()
        assertEquals(State.PAUSED, Client.state)
        activity.start().resume()
        assertEquals(State.STARTED, Client.state)
        Client.stop()
        activity.pause().stop()
        activity.start().resume()
        assertEquals(State.STOPPED, Client.state)
    }

    @Test
    fun wrongUseThrows() {
        assertThrows(LibraryNotInitializedException::class.java) { Client.pause() }
        assertThrows(LibraryNotInitializedException::class.java) { Client.stop() }
        assertThrows(InvalidServerURLFormatException::class.java) { Client.start(application, "not a url", "c", "s") }
        assertThrows(InvalidServerURLFormatException::class.java) { Client.start(application, "ftp://host/", "c", "s") }
        assertThrows(InvalidCustomerIDException::class.java) { Client.start(application, server.url, "", "s") }
        assertThrows(InvalidCustomerSessionIDException::class.java) { Client.start(application, server.url, "c", " ") }
        Client.start(application, server.url, "customer", "session-1")
        assertThrows(LibraryAlreadyStartedException::class.java) { Client.start(application, server.url, "customer", "s") }
        assertThrows(InvalidStateException::class.java) { Client.resume() }
        Client.stop()
        assertThrows(LibraryAlreadyStoppedException::class.java) { Client.stop() }
        assertThrows(InvalidStateException::class.java) { Client.pause() }
        val offMain = Executors.newSingleThreadExecutor().submit<Throwable?> {
            runCatching { Client.start(application, server.url, "customer", "s") }.exceptionOrNull()
        }.get()
        assertTrue(offMain is InvalidThreadException)
    }

    @Test
    fun aFailedStartLeavesTheLibraryFaultedAndStartableAgain() {
        assertThrows(OperationFailedException::class.java) { Client.start(Application(), server.url, "customer", "session-1") }
        assertEquals(State.FAULTED, Client.state)
        Client.start(application, server.url, "customer", "session-1")
        assertEquals(State.STARTED, Client.state)
    }

    @Test
    fun customerIdIsWriteOnce() {
        Client.start(application, server.url, "customer", "session-1")
        Client.stop()
        Client.start(application, server.url, "customer", "session-2")
        Client.stop()
        assertThrows(InvalidCustomerIDException::class.java) { Client.start(application, server.url, "other", "session-3") }
        val cache = CidCache()
        assertThrows(InvalidParameterException::class.java) { cache.set("") }
        cache.set("a")
        assertThrows(InvalidOperationException::class.java) { cache.set("a") }
    }
}
