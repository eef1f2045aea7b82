package com.telrofen.welcome_sdk.ui

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutiveActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutiveActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutivePresenterModule
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutivePresenter_Factory
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationPresenterModule
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationPresenterModule_ProvideLoginViewFactory
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationPresenter_Factory
import com.telrofen.welcome_sdk.ui.tax_id_validation.TaxIdValidationActivity
import com.telrofen.welcome_sdk.ui.tax_id_validation.ValidatingTaxIdPresenter
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// The validation screens open, then stop at the repository's component (a hidden name in its ID detector
// module); their presenters reach the server through the repository.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidationScreensTest {

    private val server = OnboardingServer(0).start()
    private val repository = ScreenRepository(server, "token-validation")
    private val clock = TestScheduler()

    init {
        ScreenRepository.runAtOnce()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
    }

    @After
    fun stop() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun taxIdScreen(): Pair<TaxIdValidationActivity, ValidatingTaxIdPresenter> {
        val screen = Robolectric.buildActivity(TaxIdValidationActivity::class.java).setup().get()
        return screen to ValidatingTaxIdPresenter(screen, repository, IncodeWelcome.getInstance().taxIdValidationBus)
    }

    @Test
    fun taxIdIsValidatedAndPublished() {
        val (screen, presenter) = taxIdScreen()
        screen.findViewById<EditText>(R.id.taxIdInput)!!.setText("GODE561231GR8")
        assertThrows(LinkageError::class.java) { screen.findViewById<android.view.View>(R.id.continueButton)!!.performClick() }

        val results = IncodeWelcome.getInstance().taxIdValidationBus.test()
        presenter.validateTaxId("GODE561231GR8")
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        val result = results.values().single()
        assertEquals(listOf(ResultCode.SUCCESS, "GODE561231GR8", true), listOf(result.resultCode, result.taxId, result.canAccessSdk))
        assertEquals(listOf("POST /rfc/validate token-validation"), server.requests)
        assertTrue(screen.isFinishing)
    }

    // Leaving before a tax id is sent fetches no repository component (it would stop at its hidden name).
    @Test
    fun taxIdScreenIsLeftBeforeOneIsSent() {
        val component = IncodeWelcome::class.java.getDeclaredField("repositoryComponent").apply { isAccessible = true }
        component.set(IncodeWelcome.getInstance(), null)
        val controller = Robolectric.buildActivity(TaxIdValidationActivity::class.java).setup()
        controller.destroy()
        assertTrue(controller.get().isDestroyed)
        assertNull(component.get(IncodeWelcome.getInstance()))
    }

    // A refused tax id sends the user back to the input twice; the third is published as not allowed in.
    @Test
    fun refusedTaxIdIsRetriedTwice() {
        val (screen, presenter) = taxIdScreen()
        val results = IncodeWelcome.getInstance().taxIdValidationBus.test()
        repeat(3) {
            val input = screen.supportFragmentManager.fragments.single()
            presenter.validateTaxId("NOT-A-TAX-ID")
            clock.advanceTimeBy(2, TimeUnit.SECONDS)
            assertEquals(it < 2, input !== screen.supportFragmentManager.fragments.single())
            assertEquals(it == 2, screen.isFinishing)
        }
        assertEquals(listOf(ResultCode.SUCCESS to false), results.values().map { it.resultCode to it.canAccessSdk })
    }

    @Test
    fun governmentValidationPublishesWhetherTheIdentityWasVerified() {
        val controller = Robolectric.buildActivity(GovernmentValidationActivity::class.java)
        assertThrows(LinkageError::class.java) { controller.create() }
        val screen = controller.get()
        GovernmentValidationActivity_MembersInjector.injectMPresenter(screen, GovernmentValidationPresenter_Factory.newInstance(repository,
            GovernmentValidationPresenterModule_ProvideLoginViewFactory.provideLoginView(GovernmentValidationPresenterModule(screen))))
        val results = IncodeWelcome.getInstance().governmentValidationBus.test()

        screen.mPresenter.validate()
        server.sessionByToken["token-validation"] = JSONObject().put("curp", "GODE561231HDFRRN09")
        screen.mPresenter.validate()

        assertEquals(listOf(false, true), results.values().map { it.status })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun referredToExecutiveShowsEachSidesScan() {
        val controller = Robolectric.buildActivity(ReferredToExecutiveActivity::class.java)
        assertThrows(LinkageError::class.java) { controller.create() }
        val screen = controller.get()
        val presenter = ReferredToExecutivePresenter_Factory.newInstance(repository, ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory
            .provideReferredToExecutiveView(ReferredToExecutivePresenterModule(screen)))
        ReferredToExecutiveActivity_MembersInjector.injectMPresenter(screen, presenter)
        repository.idFront = IdScanResult(scanStatus = 3, chosenIdType = IdScan.IdType.ID)
        repository.idBack = IdScanResult(scanStatus = 0)
        presenter.init()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.resultsContainer)!!.visibility)
        assertEquals(screen.getString(R.string.onboard_sdk_validation_front_id_scan_failure), screen.findViewById<TextView>(R.id.frontText)!!.text)
        assertEquals(screen.getString(R.string.onboard_sdk_validation_back_id_scan_success), screen.findViewById<TextView>(R.id.backText)!!.text)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.backPhotoContainer)!!.visibility)
    }

    // Leaving asks first and cancels the module once confirmed; the no network message offers a retry and goes.
    @Test
    fun screensAskBeforeLeavingAndOfferARetry() {
        val (screen, _) = taxIdScreen()
        val results = IncodeWelcome.getInstance().taxIdValidationBus.test()
        screen.onBackPressed()
        assertTrue(results.values().isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResultCode.USER_CANCELLED, results.values().single().resultCode)
        assertTrue(screen.isFinishing)

        var retried = 0
        screen.showNoNetworkMessage { retried++ }
        val snackbar = ComposeScreens(screen)
        snackbar.idle()
        snackbar.click(screen.getString(R.string.onboard_sdk_no_network_snackbar_action_text))
        assertEquals(1, retried)
        assertEquals(1, screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.childCount)
    }
}
