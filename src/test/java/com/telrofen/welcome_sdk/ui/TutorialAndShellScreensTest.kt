package com.telrofen.welcome_sdk.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.telrofen.welcome_sdk.R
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    // Given a repository component, the front and passport tutorials open whole and show their pages in order.
    @Test
    fun tutorialsShowTheirPages() {
        installComponent()
        val front = Robolectric.buildActivity(TutorialFrontActivity::class.java).setup().get()
        assertEquals(listOf(R.string.onboard_sdk_tutorial_front_1, R.string.onboard_sdk_tutorial_front_4).map(front::getString),
            listOf(0, 3).map { page(front, it) })
        val passport = Robolectric.buildActivity(TutorialPassportActivity::class.java).setup().get()
        assertEquals(passport.getString(R.string.onboard_sdk_tutorial_passport_1), page(passport, 0))
    }

    // The texts of the page the pager shows: the one fragment it lets resume.
    private fun page(screen: BaseActivity, index: Int): String {
        screen.findViewById<ViewPager>(R.id.pager)!!.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(screen.supportFragmentManager.fragments.single { it.isResumed }.requireView())
        return texts.joinToString()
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
