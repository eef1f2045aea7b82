package com.telrofen.welcome_sdk.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.ui.composables.incode_ui.IncodeSnackbar
import com.telrofen.welcome_sdk.ui.composables.shadowCustom
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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

    // With the default radius (no blur) the shadow is drawn as it is, moved down by its 2 dp offset.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shadowIsDrawnBehindItsBox() {
        val screen = ComposeScreens { Box(Modifier.size(40.dp).shadowCustom(color = Color.Red)) }
        val root = screen.activity.window.decorView
        val pixels = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(pixels))
        val box = IntArray(2).also { screen.activity.requireViewById<View>(android.R.id.content).getLocationInWindow(it) }
        val density = screen.activity.resources.displayMetrics.density
        assertEquals(Color.Red.toArgb(), pixels.getPixel(box[0] + 10, box[1] + (20 * density).toInt()))
        assertTrue(pixels.getPixel(box[0] + 10, box[1]) != Color.Red.toArgb())
    }
}
