package com.telrofen.welcome_sdk.ui

import android.view.View
import android.widget.TextView
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.antifraud.AntifraudActivity
import com.telrofen.welcome_sdk.ui.antifraud.AntifraudPresenter
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.ui.ekyb.EKYBPresenter
import com.telrofen.welcome_sdk.views.IncodeFormItem
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistPresenterModule
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistPresenter_Factory
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistActivity
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistPresenter
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The screens open, then stop at the repository's component (a hidden name); their presenters, built as their
// components would build them, reach the stand-in server through the repository.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WatchlistAndAntifraudScreensTest {

    private val server = OnboardingServer(0).start()
    private val repository = ScreenRepository(server, "token-checks")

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
    fun customWatchlistIsProcessedAndPublished() {
        val screen = opened(CustomWatchlistActivity::class.java)
        CustomWatchlistActivity_MembersInjector.injectPresenter(screen, CustomWatchlistPresenter_Factory.newInstance(repository,
            CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory.provideCustomWatchlistView(CustomWatchlistPresenterModule(screen))))
        val results = IncodeWelcome.getInstance().customWatchlistBus.test()

        screen.presenter.processCustomWatchlist()

        assertEquals(listOf(ResultCode.SUCCESS to true), results.values().map { it.resultCode to it.isSuccess })
        assertEquals(listOf("POST /custom-watchlist/process token-checks"), server.requests)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun globalWatchlistFormIsSubmittedAndPublished() {
        val screen = opened(GlobalWatchlistActivity::class.java)
        val results = IncodeWelcome.getInstance().globalWatchlistBus.test()

        GlobalWatchlistPresenter(screen, repository).submitWatchlist(GlobalWatchlistModel("Ana", "Gomez", "1990", "MX"))

        assertEquals(View.GONE, screen.findViewById<View>(R.id.form)!!.visibility)
        assertEquals(screen.getString(R.string.onboard_sdk_checks_passed), screen.findViewById<TextView>(R.id.resultText)!!.text.toString())
        assertEquals(listOf(ResultCode.SUCCESS), results.values().map { it.resultCode })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun antifraudVerdictIsPublished() {
        val screen = opened(AntifraudActivity::class.java)
        val results = IncodeWelcome.getInstance().antifraudBus.test()

        AntifraudPresenter(repository, screen).processAntifraud()

        assertEquals(listOf(ResultCode.SUCCESS to "FAIL"), results.values().map { it.resultCode to it.result })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun businessFormIsCheckedAndPublished() {
        val screen = opened(EKYBActivity::class.java)
        val results = IncodeWelcome.getInstance().ekybBus.test()

        EKYBPresenter(screen, repository).processFormFields("Acme", "12", "Main St", "", "MX", "CDMX", "CDMX", "01000", "")

        assertEquals(screen.getString(R.string.onboard_sdk_checks_passed), screen.findViewById<TextView>(R.id.resultText)!!.text.toString())
        val result = results.values().single()
        assertEquals(listOf("businessName" to true, "street" to true, "taxId" to false), result.resultChecks!!.map { it.name to it.passed })
        assertTrue(screen.isFinishing)
    }

    // Continue marks each empty field and goes no further.
    @Test
    fun businessFormNeedsEveryField() {
        val screen = opened(EKYBActivity::class.java)
        val name = screen.findViewById<IncodeFormItem>(R.id.businessName)!!
        name.setText("Acme")

        screen.findViewById<View>(R.id.continueButton)!!.performClick()

        assertNull(name.error)
        assertEquals(screen.getString(R.string.onboard_sdk_form_field_required), screen.findViewById<IncodeFormItem>(R.id.taxId)!!.error)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.form)!!.visibility)
    }
}
