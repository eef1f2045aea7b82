package com.telrofen.welcome_sdk

import android.app.Application
import android.os.Looper
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.data.remote.standInRemote
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The facade's session start: its settings, the thread its call runs on, and the token it hands on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionSetupTest {
    private val server = OnboardingServer(0).start()
    private val remote = standInRemote(server)
    private var startedOn: Thread? = null

    // The repository's own start keeps the session in LocalDataSource, which stops in its class initialisation: its
    // session keeping is left out here, its call to the server is the one the component's remote makes.
    private val repository = object : IncodeWelcomeRepository(null, remote) {
        override fun persistSessionConfig(sessionConfig: SessionConfig) {}

        override fun setExternalId(id: String?) {}

        override fun setExternalCustomerId(externalCustomerId: String?) {}

        override fun startOnboarding(interviewId: String?, interviewToken: String?, tracingHeaders: Map<String, String>,
            skipGlareIdBack: String?, spanishEnabled: String?): Observable<ResponseOnboardingStart> =
            remote.startOnboarding(interviewId, interviewToken, tracingHeaders, skipGlareIdBack, spanishEnabled)
                .doOnSubscribe { startedOn = Thread.currentThread() }
    }

    @After
    fun stop() {
        server.stop()
        OnboardingLocalDataSource.setOnboardingToken(null)
    }

    @Test
    fun sessionStartsOffTheMainThreadAndHandsOnItsToken() {
        val told = mutableListOf<Pair<String?, Thread>>()
        val callback = object : SetupOnboardingCallback {
            override fun onCreateSessionSuccess(sessionId: String?) {
                told += sessionId to Thread.currentThread()
            }

            override fun onSetupError(errorCode: String?, message: String?) {
                told += message to Thread.currentThread()
            }
        }
        IncodeWelcome.getInstance().startSession(repository, SessionConfig.Builder().setInterviewId("interview-7").build(), callback)
        assertTrue(told.isEmpty())
        // The answer comes back to the main thread's queue.
        val deadline = System.currentTimeMillis() + 10_000
        while (told.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("interview-7" to Looper.getMainLooper().thread), told)
        assertNotEquals(Looper.getMainLooper().thread, startedOn)
        assertTrue(OnboardingLocalDataSource.getToken()!!.startsWith("session-"))
        // The token goes with the coroutine calls (the signing screen's) and the interceptors.
        assertEquals(listOf("POST /onboarding/start"), server.requests)
    }

    // The queue name the app gives in the session config reaches the settings the ID upload reads, before the
    // repository's component is made (which stops at its ID detector module).
    @Test
    fun sessionConfigsQueueNameReachesTheInternalConfig() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
        assertThrows(LinkageError::class.java) {
            IncodeWelcome.getInstance().setupOnboardingSession(SessionConfig.Builder().setQueueName("queue-9").build(),
                object : SetupOnboardingCallback {
                    override fun onCreateSessionSuccess(sessionId: String?) {}

                    override fun onSetupError(errorCode: String?, message: String?) {}
                })
        }
        assertEquals("queue-9", IncodeWelcome.getInstance().internalConfig.queueName)
        assertNull(OnboardingLocalDataSource.getToken())
    }
}
