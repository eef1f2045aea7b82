package com.telrofen.welcome_sdk.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.antifraud.AntifraudActivity
import com.telrofen.welcome_sdk.ui.antifraud.AntifraudPresenter
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistPresenterModule
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistPresenter_Factory
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The custom watchlist and antifraud screens open, then stop at the repository's component (a hidden name); their
// presenters, built as their components would build them, reach the stand-in server through the repository.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WatchlistAndAntifraudScreensTest : ServerScreenTest("token-checks") {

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

    // The global watchlist's and the business's forms fetch the repository's component when they are sent.
    @Test
    fun globalWatchlistFormIsSubmittedAndPublished() {
        installComponent()
        val screen = Robolectric.buildActivity(GlobalWatchlistActivity::class.java).setup().get()
        val results = IncodeWelcome.getInstance().globalWatchlistBus.test()
        mapOf(R.id.firstName to "Ana", R.id.surname to "Gomez", R.id.birthYear to "1990", R.id.country to "MX")
            .forEach { (id, text) -> screen.findViewById<EditText>(id)!!.setText(text) }

        screen.findViewById<View>(R.id.continueButton)!!.performClick()

        assertEquals(View.GONE, screen.findViewById<View>(R.id.form)!!.visibility)
        assertEquals(screen.getString(R.string.onboard_sdk_checks_passed), screen.findViewById<TextView>(R.id.resultText)!!.text.toString())
        assertEquals(listOf(ResultCode.SUCCESS), results.values().map { it.resultCode })
        assertEquals(listOf("POST /global-watchlist/add token-checks"), server.requests)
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
        installComponent()
        val screen = Robolectric.buildActivity(EKYBActivity::class.java).setup().get()
        val results = IncodeWelcome.getInstance().ekybBus.test()
        listOf(R.id.businessName, R.id.houseNumber, R.id.street, R.id.addressLine2, R.id.country, R.id.city, R.id.state,
            R.id.zipCode, R.id.taxId).forEach { screen.findViewById<IncodeFormItem>(it)!!.setText("Acme") }

        screen.findViewById<View>(R.id.continueButton)!!.performClick()

        assertEquals(screen.getString(R.string.onboard_sdk_checks_passed), screen.findViewById<TextView>(R.id.resultText)!!.text.toString())
        val result = results.values().single()
        assertEquals(listOf("businessName" to true, "street" to true, "taxId" to true), result.resultChecks!!.map { it.name to it.passed })
        assertTrue(screen.isFinishing)
    }

    // Checks that fail to reach the server are published as an error.
    @Test
    fun businessFormFailureIsPublishedAsAnError() {
        installComponent()
        server.stop()
        val screen = Robolectric.buildActivity(EKYBActivity::class.java).setup().get()
        val results = IncodeWelcome.getInstance().ekybBus.test()
        listOf(R.id.businessName, R.id.houseNumber, R.id.street, R.id.addressLine2, R.id.country, R.id.city, R.id.state,
            R.id.zipCode, R.id.taxId).forEach { screen.findViewById<IncodeFormItem>(it)!!.setText("Acme") }

        screen.findViewById<View>(R.id.continueButton)!!.performClick()

        assertEquals(listOf(ResultCode.ERROR), results.values().map { it.resultCode })
    }

    // Continue marks each empty field and goes no further.
    @Test
    fun businessFormNeedsEveryField() {
        val screen = Robolectric.buildActivity(EKYBActivity::class.java).setup().get()
        val name = screen.findViewById<IncodeFormItem>(R.id.businessName)!!
        name.setText("Acme")

        screen.findViewById<View>(R.id.continueButton)!!.performClick()

        assertNull(name.error)
        assertEquals(screen.getString(R.string.onboard_sdk_form_field_required), screen.findViewById<IncodeFormItem>(R.id.taxId)!!.error)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.form)!!.visibility)
        assertEquals(listOf<String>(), server.requests)
    }
}
