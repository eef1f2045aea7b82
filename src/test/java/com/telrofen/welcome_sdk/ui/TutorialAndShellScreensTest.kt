package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenterModule
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenter_Factory
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The tutorials, the ID type chooser, the biometric consent and the signature form base build their Dagger
// component over the repository's component, which stops while it is built (a hidden name).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialAndShellScreensTest : ServerScreenTest("token-bio") {

    @Test
    fun screensOpenThenStopAtTheRepositoryComponent() {
        listOf(TutorialFrontActivity::class.java, TutorialBackActivity::class.java, TutorialPassportActivity::class.java,
            IDTypeChooserActivity::class.java, BaseSignatureFormActivity::class.java)
            .forEach { assertFalse(opened(it).isFinishing) }
    }

    @Test
    fun biometricConsentIsSentAndClosesTheScreen() {
        val screen = opened(BiometricConsentActivity::class.java)
        val presenter = BiometricConsentPresenter_Factory.newInstance(repository,
            BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory.provideBiometricConsentView(
                BiometricConsentPresenterModule(screen)))

        presenter.submitConsent(true, "consent-1")

        assertEquals(listOf("POST /consent/add token-bio"), server.requests)
        assertTrue(screen.isFinishing)
    }
}
