package com.telrofen.welcome_sdk.ui

import android.view.View
import android.widget.EditText
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity
import com.telrofen.welcome_sdk.ui.name.NameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The name and CURP screens take what is typed to their presenters and the stand-in server, through a repository
// component handed to the facade (its own stops at a hidden name).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NameScreenTest : ServerScreenTest("token-name") {

    private fun <T : BaseActivity> typed(type: Class<T>, input: Int, text: String): Pair<T, View> {
        val screen = Robolectric.buildActivity(type).setup().get()
        val continueButton = screen.findViewById<View>(R.id.continueButton)!!
        assertFalse(continueButton.isEnabled)
        screen.findViewById<EditText>(input)!!.setText(text)
        assertTrue(continueButton.isEnabled)
        return screen to continueButton
    }

    @Test
    fun nameIsTypedSentAndPublished() {
        installComponent()
        val results = IncodeWelcome.getInstance().nameBus.test()
        val (screen, continueButton) = typed(NameActivity::class.java, R.id.nameInput, "Ana Lopez")

        continueButton.performClick()

        assertEquals(listOf(ResultCode.SUCCESS to "Ana Lopez"), results.values().map { it.resultCode to it.name })
        assertEquals(listOf("POST /name/add token-name"), server.requests)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun nameThatCannotBeSentIsPublishedAsAnError() {
        installComponent()
        val results = IncodeWelcome.getInstance().nameBus.test()
        val (screen, continueButton) = typed(NameActivity::class.java, R.id.nameInput, "Ana Lopez")
        server.stop()

        continueButton.performClick()

        assertEquals(listOf(ResultCode.ERROR), results.values().map { it.resultCode })
        assertTrue(results.values().single().error != null)
        assertTrue(screen.isFinishing)
    }

    // Without a component handed in, the name stops when it is sent, at the repository's component.
    @Test
    fun nameStopsAtTheRepositoryComponentWhenSent() {
        val (_, continueButton) = typed(NameActivity::class.java, R.id.nameInput, "Ana Lopez")
        stopsAtTheRepositoryComponent { continueButton.performClick() }
    }

    // A refused CURP is told on the bus and shown, and the screen stays for another; an accepted one is published.
    @Test
    fun curpIsCheckedByTheServerThenPublished() {
        installComponent()
        val results = IncodeWelcome.getInstance().curpValidationBus.test()
        val (screen, continueButton) = typed(CurpValidationActivity::class.java, R.id.curpInput, "GOMA900101")
        continueButton.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.resultText)!!.visibility)
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.curpInput)!!.setText("GOMA900101HDFLRN09")
        continueButton.performClick()

        assertEquals(listOf(ResultCode.ERROR to "GOMA900101", ResultCode.SUCCESS to "GOMA900101HDFLRN09"),
            results.values().map { it.resultCode to it.curp })
        assertEquals(listOf("POST /curp/add token-name", "POST /curp/add token-name"), server.requests)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.resultText)!!.visibility)
        assertTrue(screen.isFinishing)
    }
}
