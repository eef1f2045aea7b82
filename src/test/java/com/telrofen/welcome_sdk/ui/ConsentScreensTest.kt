package com.telrofen.welcome_sdk.ui

import android.widget.TextView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentPresenterModule
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentPresenter_Factory
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentPresenterModule
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentPresenterModule_ProvideUserConsentViewFactory
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentPresenter_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The consent screens open, then stop at the repository's component (a hidden name in its ID detector module);
// their presenters, made by their generated factories from their modules as the screens' components make them, reach the server
// through the repository.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentScreensTest : ServerScreenTest("token-consent") {

    @Test
    fun userConsentIsSentAndPublished() {
        val screen = opened(UserConsentActivity::class.java)
        assertNotNull(screen.findViewById(R.id.btUserConsentDialogButtonConfirm))

        val presenter = UserConsentPresenter_Factory.newInstance(repository,
            UserConsentPresenterModule_ProvideUserConsentViewFactory.provideUserConsentView(UserConsentPresenterModule(screen)))
        val results = IncodeWelcome.getInstance().userConsentBus.test()
        presenter.submitUserConsent("Terms", "<p>The terms</p>", true)
        presenter.submitUserConsent("Terms", "<p>The terms</p>", false)

        assertEquals(listOf(ResultCode.SUCCESS, ResultCode.USER_CANCELLED), results.values().map { it.resultCode })
        assertTrue(results.values()[0].success)
        assertEquals(listOf("POST /user-consent/add token-consent", "POST /user-consent/add token-consent"), server.requests)
        assertTrue(screen.isFinishing)

        // A consent the server refuses ends the step with an error.
        presenter.submitUserConsent("", "", true)
        assertEquals(ResultCode.ERROR, results.values().last().resultCode)
    }

    @Test
    fun machineLearningConsentIsShownThenSigned() {
        val screen = opened(MachineLearningConsentActivity::class.java)

        val presenter = MachineLearningConsentPresenter_Factory.newInstance(repository,
            MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory.provideMachineLearningConsentView(
                MachineLearningConsentPresenterModule(screen)))
        val results = IncodeWelcome.getInstance().machineLearningConsentBus.test()
        presenter.getConsent("US", "EN", "ml")
        assertEquals("US", screen.findViewById<TextView>(R.id.titleText)!!.text.toString())
        presenter.submitConsent(true)

        assertEquals(ResultCode.SUCCESS, results.values().single().resultCode)
        assertTrue(results.values().single().success)
        assertEquals(2, server.requests.size)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun machineLearningConsentThatCannotBeFetchedEndsWithAnError() {
        val screen = opened(MachineLearningConsentActivity::class.java)

        // The server refuses a session without a token.
        val presenter = MachineLearningConsentPresenter_Factory.newInstance(ScreenRepository(server, ""),
            MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory.provideMachineLearningConsentView(
                MachineLearningConsentPresenterModule(screen)))
        val results = IncodeWelcome.getInstance().machineLearningConsentBus.test()
        presenter.getConsent("US", "EN", "ml")

        assertEquals(ResultCode.ERROR, results.values().single().resultCode)
        assertTrue(screen.isFinishing)
    }
}
