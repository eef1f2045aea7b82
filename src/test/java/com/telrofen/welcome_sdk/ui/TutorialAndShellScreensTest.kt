package com.telrofen.welcome_sdk.ui

import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenterModule
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenter_Factory
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity
import com.telrofen.welcome_sdk.ui.name.NameActivity
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The tutorials, the ID type chooser, the biometric consent, the signature form base and the name screen build
// their Dagger component over the repository's component, which stops while it is built (a hidden name); the
// CURP screen's component needs no repository, so it opens whole.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialAndShellScreensTest {

    private val server = OnboardingServer(0).start()

    init {
        ScreenRepository.runAtOnce()
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
    }

    @After
    fun stop() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun <T : BaseActivity> opened(type: Class<T>): T {
        val controller = Robolectric.buildActivity(type)
        assertThrows(LinkageError::class.java) { controller.create() }
        return controller.get()
    }

    @Test
    fun screensOpenThenStopAtTheRepositoryComponent() {
        listOf(TutorialFrontActivity::class.java, TutorialBackActivity::class.java, TutorialPassportActivity::class.java,
            IDTypeChooserActivity::class.java, NameActivity::class.java, BaseSignatureFormActivity::class.java)
            .forEach { assertFalse(opened(it).isFinishing) }
    }

    @Test
    fun biometricConsentIsSentAndClosesTheScreen() {
        val screen = opened(BiometricConsentActivity::class.java)
        val presenter = BiometricConsentPresenter_Factory.newInstance(ScreenRepository(server, "token-bio"),
            BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory.provideBiometricConsentView(
                BiometricConsentPresenterModule(screen)))

        presenter.submitConsent(true, "consent-1")

        assertEquals(listOf("POST /consent/add token-bio"), server.requests)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun curpValidationOpensAndPublishesItsResult() {
        val screen = Robolectric.buildActivity(CurpValidationActivity::class.java).setup().get()
        val results = IncodeWelcome.getInstance().curpValidationBus.test()

        screen.presenter.publishResult(CurpValidationResult(ResultCode.SUCCESS, curp = "GOMA900101HDFLRN09"))

        assertEquals(listOf("GOMA900101HDFLRN09"), results.values().map { it.curp })
        assertTrue(screen.isFinishing)
    }
}
