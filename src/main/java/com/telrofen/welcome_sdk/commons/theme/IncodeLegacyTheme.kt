/*
 * Defines a Compose Material 3 theme from a fixed light color scheme and a type scale built on two
 * Circular Std font families. The theme composable passes both to MaterialTheme and, outside
 * layout previews, paints the host window's status bar with the scheme's primary color. The
 * typography map reads styles from the nested Typography object, which reads navy from the nested
 * Color object, so first use of the theme initializes Color, then Typography, then the outer
 * properties.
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
import androidx.compose.ui.graphics.Color as ComposeColor

object IncodeLegacyTheme {

   /**
    * Several Material slots share one style: titleLarge and headlineMedium both get bold25, and
    * titleMedium and headlineSmall both get regular18. Slots not listed keep Material 3 defaults.
    */
   private val typography: androidx.compose.material3.Typography = androidx.compose.material3.Typography(
      headlineLarge = Typography.bold36,
      headlineMedium = Typography.bold25,
      headlineSmall = Typography.regular18,
      titleLarge = Typography.bold25,
      titleMedium = Typography.regular18,
      titleSmall = Typography.regular14,
      bodyLarge = Typography.regular16,
      bodyMedium = Typography.regular13,
      bodySmall = Typography.regular11,
      labelLarge = Typography.regular16,
      labelMedium = Typography.regular13,
      labelSmall = Typography.regular11,
   )

   /**
    * Every slot not passed here keeps the light-scheme default. Because primary is black, the
    * status bar set by the theme composable is black too.
    */
   @JvmStatic
   val colorScheme: ColorScheme = lightColorScheme(
      primary = Color.black,
      secondary = Color.black,
      tertiary = Color.black,
      onSurface = Color.black,
      surfaceVariant = Color.white,
   )

   @Composable
   fun IncodeLegacyTheme(content: @Composable () -> Unit) {
      val view = LocalView.current
      // isInEditMode is true in layout previews, where no real Activity window can be restyled, so
      // the window changes are skipped there.
      if (!view.isInEditMode) {
         // SideEffect runs after each successful composition, so the status bar color is reapplied
         // on every recomposition rather than once.
         SideEffect {
            // The view's context must be an Activity. If it is any other Context, this cast throws
            // ClassCastException.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // Setting light status bars to false asks for light icons, which stay readable on the
            // black bar set just above.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
         }
      }
      MaterialTheme(
         colorScheme = colorScheme,
         typography = typography,
         content = content
      )
   }

   /**
    * Each value is an ARGB long. A leading 0xFF alpha means fully opaque, and a leading 0x80 alpha
    * means about half transparent.
    */
   object Color {

      @JvmStatic
      val white = ComposeColor(0xFFFFFFFF)

      init {
         ComposeColor(0x80FFFFFF)
      }

      @JvmStatic
      val blue = ComposeColor(0xFF00B2FD)

      init {
         ComposeColor(0xFF2266D8)
         ComposeColor(0xFF6758F3)
         ComposeColor(0xFF2F2D51)
      }

      @JvmStatic
      val navy = ComposeColor(0xFF20263D)

      @JvmStatic
      val black = ComposeColor(0xFF000000)

      init {
         ComposeColor(0x80000000)
         ComposeColor(0x80000000)
         ComposeColor(0x80000000)
         ComposeColor(0xFFDFE3FA)
      }

      @JvmStatic
      val darkGrey = ComposeColor(0xFF636670)

      @JvmStatic
      val grey = ComposeColor(0xFF979797)

      @JvmStatic
      val lightGrey = ComposeColor(0xFFBCBCBC)

      @JvmStatic
      val paleGrey = ComposeColor(0xFFE9E9EB)

      init {
         ComposeColor(0xFFF9FAFF)
      }

      @JvmStatic
      val red = ComposeColor(0xFFFF5C6F)

      init {
         ComposeColor(0xFFF3AB3C)
      }

      @JvmStatic
      val green = ComposeColor(0xFF0CD5A2)

      init {
         ComposeColor(0x800CD5A2)
      }
   }

   /**
    * Kotlin runs property initializers and init blocks in textual order. regular and bold must
    * stay above every style that copies them, or those copies would read null during
    * initialization.
    */
   object Typography {

      private val regularFontFamily: FontFamily = FontFamily(Font(R.font.circular_std_book, FontWeight.Normal))
      private val boldFontFamily: FontFamily = FontFamily(Font(R.font.circular_std_bold, FontWeight.Bold))

      /**
       * FontWeight.W400 and W700 equal Normal and Bold, so each style's weight matches the single
       * font registered in its family.
       */
      private val regular: TextStyle = TextStyle.Default.copy(color = Color.navy, fontWeight = FontWeight.W400, fontFamily = regularFontFamily)
      private val bold: TextStyle = TextStyle.Default.copy(color = Color.navy, fontWeight = FontWeight.W700, fontFamily = boldFontFamily)

      // Styles built in the init blocks are not exposed.
      init {
         TextStyle.Default.copy(color = Color.navy, fontWeight = FontWeight.W700, fontFamily = boldFontFamily)
         TextStyle.Default.copy(color = Color.navy, fontWeight = FontWeight.W700, fontFamily = boldFontFamily)
      }

      /**
       * Each public style copies a base style and changes only fontSize, keeping the navy color,
       * weight and font family. For example, bold36 is bold navy Circular Std at 36 sp.
       */
      @JvmStatic
      val bold36: TextStyle = bold.copy(fontSize = 36.sp)

      @JvmStatic
      val bold25: TextStyle = bold.copy(fontSize = 25.sp)

      @JvmStatic
      val regular18: TextStyle = regular.copy(fontSize = 18.sp)

      @JvmStatic
      val regular14: TextStyle = regular.copy(fontSize = 14.sp)

      init {
         bold.copy(fontSize = 40.sp)
      }

      @JvmStatic
      val regular20: TextStyle = regular.copy(fontSize = 20.sp)

      init {
         regular.copy(fontSize = 15.sp)
         regular.copy(fontSize = 20.sp)
      }

      @JvmStatic
      val regular16: TextStyle = regular.copy(fontSize = 16.sp)

      @JvmStatic
      val regular13: TextStyle = regular.copy(fontSize = 13.sp)

      @JvmStatic
      val regular11: TextStyle = regular.copy(fontSize = 11.sp)

      @JvmStatic
      val bold16: TextStyle = bold.copy(fontSize = 16.sp)

      init {
         regular.copy(fontSize = 12.sp)
      }

      @JvmStatic
      val bold20: TextStyle = bold.copy(fontSize = 20.sp)

      init {
         bold.copy(fontSize = 18.sp)
      }

      /**
       * Built exactly like bold16 (bold base at 16 sp), so the two styles are equal in value.
       */
      @JvmStatic
      val bold16Secondary: TextStyle = bold.copy(fontSize = 16.sp)

      init {
         bold.copy(fontSize = 12.sp)
      }
   }
}
