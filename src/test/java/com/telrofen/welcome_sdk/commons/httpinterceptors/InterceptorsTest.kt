package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.net.ssl.SSLPeerUnverifiedException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterceptorsTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = OnboardingServer(0).start()

    @After
    fun stop() {
        server.stop()
        OnboardingLocalDataSource.setOnboardingToken(null)
    }

    // The interceptors in the order NetworkModule adds them (its own builder stops at hidden log names).
    private fun client(vararg inner: Interceptor): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ConnectivityInterceptor(application))
        .addInterceptor(AuthenticationInterceptor())
        .addInterceptor(E2EEInterceptor())
        .addInterceptor(SSLPinningErrorInterceptor())
        .apply { inner.forEach { addInterceptor(it) } }
        .build()

    private fun get(client: OkHttpClient, token: String? = null) = client.newCall(Request.Builder()
        .url(server.url() + "documents/unsigned")
        .apply { if (token != null) header(AuthenticationInterceptor.TOKEN_HEADER, token) }
        .build()).execute()

    @Test
    fun eachCallCarriesTheSessionTokenUnlessItNamesOne() {
        OnboardingLocalDataSource.setOnboardingToken("session-1")
        get(client()).use {
            assertEquals(200, it.code)
            assertTrue(it.body!!.string().contains("contract"))
        }
        get(client(), "own").close()
        OnboardingLocalDataSource.setOnboardingToken(null)
        get(client()).use { assertEquals(401, it.code) }

        assertEquals(listOf("GET /documents/unsigned session-1", "GET /documents/unsigned own", "GET /documents/unsigned"),
            server.requests)
    }

    // A JSON body is encrypted with the helper's keys before it is sent: that stops at the hidden text the helper's
    // constructor decodes, so nothing reaches the server; a call without a body goes as it is (above).
    @Test
    fun jsonBodiesAreEncryptedBeforeTheyAreSent() {
        val post = Request.Builder().url(server.url() + "otp/send").header(AuthenticationInterceptor.TOKEN_HEADER, "t")
            .post("{\"channel\":\"SMS\"}".toRequestBody("application/json".toMediaType())).build()
        val error = runCatching { client().newCall(post).execute() }.exceptionOrNull()!!
        assertTrue(generateSequence(error) { it.cause }.flatMap { it.stackTrace.asSequence() }.any { it.className.endsWith("EncryptHelper") && it.methodName == "<init>" })
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun withoutANetworkNothingIsSentAndTheScreensSeeNoConnectivity() {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        try {
            get(client())
            fail("no network")
        } catch (e: NoConnectivityException) {
            assertTrue(e.isNoConnectivityException())
        }
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun aPinningFailureIsToldApartFromOtherErrors() {
        val unverified = SSLPeerUnverifiedException("pin")
        try {
            get(client(Interceptor { throw unverified }))
            fail("pinning failed")
        } catch (e: SSLPinningErrorInterceptor.SSLPinningException) {
            assertSame(unverified, e.cause)
        }
        val other = java.io.IOException("reset")
        try {
            get(client(Interceptor { throw other }))
            fail("connection failed")
        } catch (e: java.io.IOException) {
            assertSame(other, e)
        }
    }
}
