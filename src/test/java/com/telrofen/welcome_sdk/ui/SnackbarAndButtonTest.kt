package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.ui.composables.incode_ui.IncodeSnackbar
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnackbarAndButtonTest {

    @Test
    fun snackbarShowsItsTextAndRunsItsAction() {
        var retried = 0
        val screen = ComposeScreens { IncodeSnackbar(message = "Retry", onActionClick = { retried++ }, actionText = "No network") }
        assertTrue(screen.texts().containsAll(listOf("Retry", "No network")))
        screen.click("Retry")
        assertEquals(1, retried)

        val noAction = ComposeScreens { IncodeSnackbar(message = null, onActionClick = {}, actionText = "No network") }
        assertEquals(listOf("No network"), noAction.texts())
    }

    @Test
    fun buttonShowsItsTextAndClicks() {
        var clicks = 0
        val screen = ComposeScreens { IncodeButtonPrimary(text = "Continue", onClick = { clicks++ }) }
        screen.click("Continue")
        assertEquals(1, clicks)
    }
}
