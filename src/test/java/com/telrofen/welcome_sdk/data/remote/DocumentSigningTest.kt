package com.telrofen.welcome_sdk.data.remote

import android.app.Application
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentSigningTest {
    private lateinit var server: OnboardingServer

    @Before
    fun startSdk() {
        server = OnboardingServer(0).start()
        Constants.BASE_URL = server.url()
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
    }

    @After
    fun stop() {
        server.stop()
    }

    // The call is made without writing it (the step token among it) to the log.
    @Test
    fun signingWithTheStepTokenReachesTheServer() = runBlocking {
        val logged = mutableListOf<String>()
        val httpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        httpLog.addHandler(handler)
        val states = try {
            CoroutinesRemoteDataSource.signDocument("step-token", "signature".toRequestBody()).toList()
        } finally {
            httpLog.removeHandler(handler)
        }
        assertTrue((logged + ShadowLog.getLogs().map { it.msg }).none { "step-token" in it })
        assertEquals(NetworkCallState.Loading, states[0])
        val signed = (states[1] as NetworkCallState.Success).data
        assertTrue(signed.success)
        assertTrue(signed.signedDocumentUrl!!.startsWith(server.url() + "files/contract-"))
        assertEquals(listOf("POST /documents/sign step-token"), server.requests)
    }

    @Test
    fun documentListStopsAtItsHiddenKeyAfterTheCall() = runBlocking {
        val states = CoroutinesRemoteDataSource.getUnsignedDocuments("step-token").toList()
        assertEquals(NetworkCallState.Loading, states[0])
        assertTrue(states[1] is NetworkCallState.Error)
        assertEquals(listOf("GET /documents/unsigned step-token"), server.requests)
    }

    @Test
    fun withoutAStepTheResumeRequestStopsAtItsHiddenNamesBeforeAnyCall() = runBlocking {
        OnboardingLocalDataSource.setOnboardingToken("stored")
        val seen = mutableListOf<NetworkCallState<*>>()
        val failure = runCatching { CoroutinesRemoteDataSource.getUploadUrl(null).collect { seen.add(it) } }.exceptionOrNull()
        assertEquals(listOf(NetworkCallState.Loading), seen)
        assertTrue(failure != null)
        assertTrue(server.requests.isEmpty())
    }
}
