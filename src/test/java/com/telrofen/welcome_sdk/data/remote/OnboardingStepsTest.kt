package com.telrofen.welcome_sdk.data.remote

import android.app.Application
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingStepsTest : StandInRemote() {
    @Test
    fun otpSentToTheSessionIsComparedOnce() {
        assertTrue(remote.sendOtp("token-1", OtpCommunicationChannel.SMS).blockingFirst().isSuccess)
        val otp = server.otpByToken["token-1"]!!
        assertFalse(remote.compareOtp("token-1", otp + "9", OtpCommunicationChannel.SMS).blockingFirst().isSuccess)
        remote.sendOtp("token-1", OtpCommunicationChannel.SMS).blockingFirst()
        assertTrue(remote.compareOtp("token-1", otp, OtpCommunicationChannel.SMS).blockingFirst().isSuccess)
        // A session that was never started is not finished.
        assertFalse(remote.finishOnboarding("token-1").blockingFirst().isSuccess)
        assertFalse(remote.deleteCustomer("token-1", "").blockingFirst().isSuccess)
        assertTrue(remote.deleteUser("token-1", "uuid-1").blockingFirst().isSuccess)
        assertEquals(listOf("POST /otp/send token-1", "POST /otp/compare token-1", "POST /otp/send token-1",
            "POST /otp/compare token-1", "POST /onboarding/finish token-1", "POST /customer/delete token-1",
            "POST /user/delete token-1"), server.requests)
    }
}
