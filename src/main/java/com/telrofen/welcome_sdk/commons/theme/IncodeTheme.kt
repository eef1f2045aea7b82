/*
 * Defines the SDK's Compose look: a light Material 3 colour scheme built from a black-and-white
 * palette, a Material typography derived from the SDK's own body style, and a composable wrapper
 * that applies both. The wrapper also makes the host window's status bar black with light icons.
 * The nested Color object holds an ARGB palette plus role aliases that screens read directly, and
 * the nested Typography object builds text styles from two DM Sans font families.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.telrofen.welcome_sdk.R

object IncodeTheme {
    /**
     * Only five roles are set here; every other role in the scheme keeps the lightColorScheme
     * default.
     */
    private val lightColors = lightColorScheme(
        primary = Color.black,
        secondary = Color.black,
        tertiary = Color.black,
        onSurface = Color.black,
        surfaceVariant = Color.white,
    )

    /**
     * The getter hands out the same private scheme that IncodeComposeTheme passes to
     * MaterialTheme, so the status bar colour and the composed content agree.
     */
    val colorScheme: ColorScheme
        get() = lightColors

    /**
     * Material's Typography is fully qualified because the nested Typography object shadows the
     * name; the slots not listed keep Material defaults, while these three take white DM Sans
     * regular text at 20, 16 and 12 sp.
     */
    private val typography = androidx.compose.material3.Typography(
        titleLarge = Typography.body.copy(fontSize = 20.sp),
        bodyLarge = Typography.body,
        labelSmall = Typography.body.copy(fontSize = 12.sp),
    )

    @Composable
    fun IncodeComposeTheme(content: @Composable () -> Unit) {
        val view = LocalView.current
        // Skipped in layout previews, where there is no real Activity window to change.
        if (!view.isInEditMode) {
            // SideEffect runs after every successful composition, so the window settings are
            // reapplied each time this theme recomposes.
            SideEffect {
                // The view's context must be the Activity itself, or this cast fails at runtime.
                val window = (view.context as Activity).window
                // primary is Color.black, so the status bar becomes opaque black.
                window.statusBarColor = colorScheme.primary.toArgb()
                // false asks for light status-bar icons, which stay readable on the black bar.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
        }

        MaterialTheme(
            colorScheme = lightColors,
            typography = typography,
            content = content
        )
    }

    object Color {
        /**
         * Each value is a 32-bit ARGB literal whose top byte is alpha; for example, 0x80FFFFFF is
         * white at alpha 128 of 255.
         */
        val white = androidx.compose.ui.graphics.Color(0xFFFFFFFF)
        val white35 = androidx.compose.ui.graphics.Color(0x59FFFFFF)
        val white50 = androidx.compose.ui.graphics.Color(0x80FFFFFF)
        val whiteTransparent = androidx.compose.ui.graphics.Color(0x00FFFFFF)
        val white70 = androidx.compose.ui.graphics.Color(0xB3FFFFFF)
        val white90 = androidx.compose.ui.graphics.Color(0xE6FFFFFF)
        val blue = androidx.compose.ui.graphics.Color(0xFF007AFF)
        val lightBlue = androidx.compose.ui.graphics.Color(0xFF00B2FD)
        val gray2B = androidx.compose.ui.graphics.Color(0xFF2B2B2B)
        val gray41Alpha80 = androidx.compose.ui.graphics.Color(0xCC414141)
        val grayD9 = androidx.compose.ui.graphics.Color(0xFFD9D9D9)
        val gray96Alpha20 = androidx.compose.ui.graphics.Color(0x33969696)
        val nearBlack60 = androidx.compose.ui.graphics.Color(0x991B1C17)
        val navy = androidx.compose.ui.graphics.Color(0xFF20263D)
        val navy60 = androidx.compose.ui.graphics.Color(0x9920263D)
        val darkGray = androidx.compose.ui.graphics.Color(0xFF464444)
        val grayC9 = androidx.compose.ui.graphics.Color(0xFFC9C9C9)
        val grayBC = androidx.compose.ui.graphics.Color(0xFFBCBCBC)
        val grayD8 = androidx.compose.ui.graphics.Color(0xFFD8D8D8)
        val navy7 = androidx.compose.ui.graphics.Color(0x1221273B)
        val navy5 = androidx.compose.ui.graphics.Color(0x0D21273B)
        val red = androidx.compose.ui.graphics.Color(0xFFEF0909)
        val black = androidx.compose.ui.graphics.Color(0xFF000000)
        val gray17 = androidx.compose.ui.graphics.Color(0xFF171717)
        val black60 = androidx.compose.ui.graphics.Color(0x99000000)
        val gray1AAlpha90 = androidx.compose.ui.graphics.Color(0xE51A1A1A)
        val black50 = androidx.compose.ui.graphics.Color(0x80000000)
        val teal = androidx.compose.ui.graphics.Color(0xFF0CD5A2)

        // Roles used by the screens, on the palette above
        val primary = blue
        val background = gray17
        val highlight = lightBlue
        val overlay = black60
        val frame = white
        val iconTint = white
        val closeButtonColor = navy
        /**
         * overlay and captureOverlayColor both point to black60, so changing black60 changes both.
         */
        val captureOverlayColor = black60
        val hintBoxBackground = gray1AAlpha90
        val borderGradientStart = lightBlue
        val borderGradientEnd = teal
        val subtitleText = white70
        val buttonText = white
        val progressIndicator = lightBlue
        val progressTrack = white35
        val textTitle = navy
        val cardBackground = white
        val cardBorder = grayD9
        val shadow = navy7
        val iconArrowRight = navy5
        val dialogText = navy
        val dialogButton = grayD8
    }

    object Typography {
        /**
         * Each family registers a single font at a single weight; the styles below use the bold
         * family with W700 and the regular family with W400 or W500.
         */
        private val fontFamilyRegular = FontFamily(
            Font(R.font.dm_sans_regular, FontWeight.Normal)
        )
        private val fontFamilyBold = FontFamily(
            Font(R.font.dm_sans_bold, FontWeight.Bold)
        )
        /**
         * headline is the base for headlineSmall, title and counter; each copy keeps its white
         * colour, W700 weight and bold family and changes only the size.
         */
        val headline = TextStyle.Default.copy(
            color = Color.white,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            fontFamily = fontFamilyBold
        )
        val headlineSmall = headline.copy(
            fontSize = 22.sp,
        )
        val body = TextStyle.Default.copy(
            color = Color.white,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = fontFamilyRegular
        )
        val bodyLarge = body.copy(
            fontSize = 18.sp,
        )
        /**
         * bodyMedium copies bodyLarge and sets the size back to 16 sp, so it ends up with the same
         * values as body.
         */
        val bodyMedium = bodyLarge.copy(
            fontSize = 16.sp,
        )
        val label = TextStyle.Default.copy(
            color = Color.gray41Alpha80,
            fontSize = 11.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fontFamilyRegular
        )
        val title = headline.copy(
            fontSize = 20.sp,
        )
        /**
         * subtitle is the same TextStyle instance as body, not a copy.
         */
        val subtitle = body
        val caption = body.copy(
            fontSize = 14.sp,
        )
        val counter = headline.copy(
            fontSize = 64.sp,
        )
        /**
         * buttonText keeps body's white colour and 16 sp size and switches only the weight and the
         * family to bold.
         */
        val buttonText = body.copy(
            fontWeight = FontWeight.W700,
            fontFamily = fontFamilyBold
        )
        /**
         * paragraph is built from TextStyle.Default rather than from body, so changes to body do
         * not reach it.
         */
        val paragraph = TextStyle.Default.copy(
            color = Color.white,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = fontFamilyRegular
        )
    }
}
