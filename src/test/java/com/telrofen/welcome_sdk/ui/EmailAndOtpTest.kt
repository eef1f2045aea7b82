package com.telrofen.welcome_sdk.ui

import android.content.Context
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressContract
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressFragment
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressPresenter
import com.telrofen.welcome_sdk.ui.phone_number.OtpContract
import com.telrofen.welcome_sdk.ui.phone_number.OtpPresenter
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The email and OTP screens are not in the repository: their presenters are driven through their contracts.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailAndOtpTest {

    private val server = OnboardingServer(0).start()
    private var offline = false
    private val repository = object : ScreenRepository(server, "token-email") {
        override fun addEmail(email: String, otpVerification: Boolean): Observable<ResponseSuccess> =
            if (offline) Observable.error(NoConnectivityException()) else super.addEmail(email, otpVerification)

        override fun sendOtp(channel: OtpCommunicationChannel): Observable<ResponseSuccess> =
            if (offline) Observable.error(NoConnectivityException()) else super.sendOtp(channel)

        override fun compareOtp(otp: String, channel: OtpCommunicationChannel): Observable<ResponseSuccess> =
            if (offline) Observable.error(NoConnectivityException()) else super.compareOtp(otp, channel)
    }
    private val shown = mutableListOf<String>()
    private val retries = mutableListOf<() -> Unit>()

    private val view = object : EmailAddressContract.View {
        override val screenHeight = 0
        override val screenWidth = 0
        override val screenDensity = 1f
        override val context: Context = RuntimeEnvironment.getApplication()
        override fun closeScreen() { shown += "closed" }
        override fun showNoNetworkMessage() {}
        override fun showNoNetworkMessage(retryAction: (() -> Unit)?) { shown += "offline"; retries += retryAction!! }
        override fun enableContinueButton(enabled: Boolean) { shown += "continue $enabled" }
    }

    private val otpView = object : OtpContract.View, EmailAddressContract.View by view {
        override fun onOtpCompared(matches: Boolean) { shown += "otp $matches" }
    }

    private val listener = object : EmailAddressFragment.Listener {
        override fun onEmailProvidedOtpRequired(email: String) { shown += "otp for $email" }
    }

    init {
        ScreenRepository.runAtOnce()
    }

    @After
    fun stop() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun submit(email: String, captureOnly: Boolean = false, otp: Boolean = false) =
        IncodeWelcome.getInstance().emailAddressBus.test().also {
            EmailAddressPresenter(repository, IncodeWelcome.getInstance().emailAddressBus, listener, view, captureOnly, otp)
                .submitEmail(email)
        }.values()

    @Test
    fun emailIsSentAndPublished() {
        assertEquals("ana@example.com", submit("ana@example.com").single().email)
        assertEquals("ana@example.com", server.sessionByToken["token-email"]!!.getString("email"))
        assertEquals(listOf("continue false", "closed", "continue true"), shown)
    }

    // Capture only publishes without the server; with OTP the screen is told to verify instead; an address the
    // server refuses publishes nothing; without a network the retry sends it again; other failures are errors.
    @Test
    fun emailRules() {
        assertEquals(ResultCode.SUCCESS, submit("kept", captureOnly = true).single().resultCode)
        assertEquals(null, server.sessionByToken["token-email"])
        assertEquals(0, submit("ana@example.com", otp = true).size)
        assertEquals(0, submit("not an address").size)
        shown.clear()
        offline = true
        assertEquals(0, submit("ana@example.com").size)
        offline = false
        val results = IncodeWelcome.getInstance().emailAddressBus.test()
        retries.single()()
        assertEquals("ana@example.com", results.values().single().email)
        assertEquals(listOf("continue false", "offline", "continue true", "continue false", "closed", "continue true"), shown)
        server.stop()
        assertEquals(ResultCode.ERROR, submit("ana@example.com").single().resultCode)
    }

    // The code is sent (its answer is logged under a hidden message, where sending stops) and compared; without
    // a network each call is offered again; a code is taken once through its action.
    @Test
    fun otpIsSentAndCompared() {
        val presenter = OtpPresenter(repository, otpView, OtpCommunicationChannel.SMS)
        offline = true
        presenter.sendOtp()
        presenter.compareOtp("000000", OtpCommunicationChannel.SMS)
        offline = false
        val (sendAgain, compareAgain) = retries
        sendAgain()
        val code = server.otpByToken.getValue("token-email")
        presenter.compareOtp(code, OtpCommunicationChannel.SMS)
        presenter.compareOtp(code, OtpCommunicationChannel.SMS)
        assertEquals(listOf("offline", "offline", "otp true", "otp false"), shown)
        compareAgain()
        assertEquals("otp false", shown.last())
    }
}
