/*
 * Styles an onboarding activity's views from an IdNowSdkCustomization: applyTheme runs once over
 * the whole screen, and applyButtonTheme restyles only the continue button for an enabled or
 * disabled state. Both methods build a class name and a method name from their own character loops
 * or decoder calls, load that class with Class.forName, call the no-argument method on the
 * activity by reflection, and use the returned Resources to load drawables that they tint or place
 * into views. Each screen section sits in its own try block, so a NullPointerException, such as
 * one from a missing view or customization value, abandons only that section. Other exceptions,
 * such as a failed class or method lookup or an unparsable color string, are not caught and reach
 * the caller. The class keeps no state between calls, so the two methods can run in any order and
 * any number of times.
 */
package com.solralix.sdk.idnowonboarding.steps.helper

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solralix.sdk.idnowonboarding.R
import com.solralix.sdk.idnowonboarding.model.customization.IdNowSdkCustomization

import java.lang.reflect.InvocationTargetException

import app.security.BaseSeed
import app.security.BlockDecoder
import app.security.CharDecoder
import app.security.CodePointIterator
import app.security.IndexDecoder
import app.security.KeyTable
import app.security.MaskSeed
import app.security.MixDecoder
import app.security.OffsetSeed
import app.security.PairDecoder
import app.security.RetainedMarker
import app.security.RotationSeed
import app.security.SaltSeed
import app.security.ShiftSeed
import app.security.StepSeed
import app.security.StreamDecoder
import app.security.SwapDecoder
import app.security.TableDecoder

/**
 * Holds no fields; every value is rebuilt inside each call from the seed objects and the
 * customization passed in.
 */
@RetainedMarker
class IdNowCustomizationHelper {
    /**
     * Divides a pixel count by the system display density and truncates the result, so 300 px at
     * density 2.0 gives 150 and 301 px at density 2.0 gives 150 as well.
     */
    private fun Int.toDp(): Int =
        (this / Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Applies the customization to the onboarding screen. A section whose
     * customization value is missing is skipped and keeps the layout default.
     */
    @Throws(Throwable::class)
    fun applyTheme(
        activity: Activity,
        customization: IdNowSdkCustomization
    ) {
        // Each block below looks up, by reflection, the accessor that yields the activity's Resources.
        val ownerClassSeed = (OffsetSeed.value() xor 0x7e7).toShort()
        // Code points from CodePointIterator are written into this array, and the running length
        // then limits the String built from it, so the array is used only up to that length.
        val ownerClassChars = IntArray("".length)
        val ownerClassIterator = CodePointIterator("")
        var ownerClassLength = 0
        while (ownerClassIterator.hasNext()) {
            val codePoint = ownerClassIterator.next()
            val charDecoder = CharDecoder.forCodePoint(codePoint)
            // Each code point is looked up in its own CharDecoder, and the output character is
            // taken from the same decoder at the input's index moved by twice the seed plus the
            // position. The first character is moved by 2 × seed, the second by 2 × seed + 1, and
            // so on.
            ownerClassChars[ownerClassLength] = charDecoder.charAt(
                ownerClassSeed + ownerClassSeed + ownerClassLength + charDecoder.indexOf(codePoint)
            )
            ownerClassLength++
        }
        val ownerClass = Class.forName(String(ownerClassChars, 0, ownerClassLength))

        // XOR with the seed's value and then toShort keeps only the low 16 bits, so each seed used
        // in these decoder calls lies in the Short range.
        val accessorSeed = (MaskSeed.value() xor 0xfffff87a.toInt()).toShort()
        val accessorChars = IntArray("".length)
        val accessorIterator = CodePointIterator("")
        var accessorLength = 0
        while (accessorIterator.hasNext()) {
            val codePoint = accessorIterator.next()
            val charDecoder = CharDecoder.forCodePoint(codePoint)
            accessorChars[accessorLength] = charDecoder.charAt(
                charDecoder.indexOf(codePoint) - (accessorSeed + accessorSeed + accessorLength)
            )
            accessorLength++
        }
        val accessor = ownerClass.getMethod(String(accessorChars, 0, accessorLength))
        val resources = try {
            accessor.isAccessible = true
            accessor.invoke(activity)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method in place of the reflection
            // wrapper, which is why both methods declare Throwable.
            throw e.cause!!
        }
        (resources as Resources).getDrawable(R.drawable.ic_null)
        Typeface.create(
            StreamDecoder.decode(
                "",
                (ShiftSeed.value() xor 0xffffb71c.toInt()).toShort(),
                (ShiftSeed.value() xor 0xfffff809.toInt()).toShort()
            ),
            Typeface.NORMAL
        )

        // Only a NullPointerException is absorbed here, so an unparsable backgroundColor string
        // still propagates out of applyTheme.
        try {
            activity.findViewById<ConstraintLayout>(R.id.constraintLayoutBackground)
                .setBackgroundColor(Color.parseColor(customization.backgroundColor))
        } catch (ex: NullPointerException) {
        }

        // The names for the surface section are decoded before its try block, so any failure while
        // decoding them is not swallowed by that block's catch.
        val surfaceOwnerSeed = (StepSeed.value() xor 0x6a1b).toShort()
        val surfaceOwnerChars = IntArray("".length)
        val surfaceOwnerIterator = CodePointIterator("")
        var surfaceOwnerLength = 0
        while (surfaceOwnerIterator.hasNext()) {
            val codePoint = surfaceOwnerIterator.next()
            val charDecoder = CharDecoder.forCodePoint(codePoint)
            surfaceOwnerChars[surfaceOwnerLength] = charDecoder.charAt(
                charDecoder.indexOf(codePoint) - (surfaceOwnerSeed + surfaceOwnerLength)
            )
            surfaceOwnerLength++
        }
        val surfaceOwnerClassName = String(surfaceOwnerChars, 0, surfaceOwnerLength)
        val surfaceAccessorSeed = (BaseSeed.value() xor 0x5ab0).toShort()
        val surfaceAccessorChars = IntArray("".length)
        val surfaceAccessorIterator = CodePointIterator("")
        var surfaceAccessorLength = 0
        while (surfaceAccessorIterator.hasNext()) {
            val codePoint = surfaceAccessorIterator.next()
            val charDecoder = CharDecoder.forCodePoint(codePoint)
            surfaceAccessorChars[surfaceAccessorLength] = charDecoder.charAt(
                (surfaceAccessorSeed.toInt() xor surfaceAccessorLength) + charDecoder.indexOf(codePoint)
            )
            surfaceAccessorLength++
        }
        val surfaceAccessorName = String(surfaceAccessorChars, 0, surfaceAccessorLength)
        try {
            // The color is parsed before any reflection, so a null color value skips the
            // reflection lookup and tinting for this section.
            val surfaceColor = Color.parseColor(customization.surface.backgroundColor)
            val surfaceOwnerClass = Class.forName(surfaceOwnerClassName)
            val surfaceAccessor = surfaceOwnerClass.getMethod(surfaceAccessorName)
            val surfaceResources = try {
                surfaceAccessor.isAccessible = true
                surfaceAccessor.invoke(activity)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val drawable = (surfaceResources as Resources).getDrawable(R.drawable.bg_surface)
            // The tint is set on the loaded bg_surface drawable before it becomes the
            // constraintLayoutSurface background.
            drawable.setTint(surfaceColor)
            activity
                .findViewById<View>(R.id.constraintLayoutSurface)
                .setBackgroundDrawable(drawable)
        } catch (ex: NullPointerException) {
        }

        val backOwnerClassName = BlockDecoder.decode(
            "",
            (BaseSeed.value() xor 0x64cf).toShort(),
            (BaseSeed.value() xor 0x58fb).toShort()
        )
        val backAccessorName = TableDecoder.decode("", (StepSeed.value() xor 0x4bc1).toShort())
        try {
            // The back button is hidden before its drawable is loaded, so the GONE state stays
            // even if the later drawable lookup throws. The drawable is still set on a hidden
            // button.
            if (!customization.surface.backButton.visible) {
                activity.findViewById<ImageView>(R.id.backButton).setVisibility(
                    View.GONE
                )
            }

            val backOwnerClass = Class.forName(backOwnerClassName)
            val backAccessor = backOwnerClass.getMethod(backAccessorName)
            val backResources = try {
                backAccessor.isAccessible = true
                backAccessor.invoke(activity)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The drawable id comes from the customization, not from R, so the caller chooses the
            // back icon.
            val drawable = (backResources as Resources).getDrawable(
                customization.surface.backButton.drawable
            )
            activity.findViewById<ImageView>(R.id.backButton)
                .setImageDrawable(drawable)
        } catch (ex: NullPointerException) {
        }

        val closeOwnerClassName = SwapDecoder.decode("", (MaskSeed.value() xor 0xffffede8.toInt()).toShort())
        val closeAccessorName = PairDecoder.decode(
            "",
            (ShiftSeed.value() xor 0xffffdccb.toInt()).toShort(),
            (ShiftSeed.value() xor 0xffffd504.toInt()).toShort()
        )
        try {
            // This follows the same order as the back button: hide first, then load and set the
            // close icon from the customization's drawable id.
            if (!customization.surface.closeButton.visible) {
                activity.findViewById<ImageView>(R.id.imageViewClose).setVisibility(
                    View.GONE
                )
            }

            val closeOwnerClass = Class.forName(closeOwnerClassName)
            val closeAccessor = closeOwnerClass.getMethod(closeAccessorName)
            val closeResources = try {
                closeAccessor.isAccessible = true
                closeAccessor.invoke(activity)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val drawable = (closeResources as Resources).getDrawable(
                customization.surface.closeButton.drawable
            )
            activity.findViewById<ImageView>(R.id.imageViewClose)
                .setImageDrawable(drawable)
        } catch (ex: NullPointerException) {
        }

        val logoOwnerClassName = MixDecoder.decode(
            "",
            (SaltSeed.value() xor 0x39d7).toShort(),
            (SaltSeed.value() xor 0x3d4e).toShort()
        )
        // Two seeds are used in this loop: one as a base and one as a step per position.
        val logoAccessorBase = (RotationSeed.value() xor 0xffff8f8a.toInt()).toShort()
        val logoAccessorStep = (RotationSeed.value() xor 0xffffae42.toInt()).toShort()
        val logoAccessorChars = IntArray("".length)
        val logoAccessorIterator = CodePointIterator("")
        var logoAccessorLength = 0
        while (logoAccessorIterator.hasNext()) {
            val codePoint = logoAccessorIterator.next()
            val charDecoder = CharDecoder.forCodePoint(codePoint)
            // The shift is a KeyTable key XORed with (position × step + base). Keys repeat through
            // the table by position modulo the table size, so with four keys, position 5 uses key
            // 1.
            logoAccessorChars[logoAccessorLength] = charDecoder.charAt(
                charDecoder.indexOf(codePoint) -
                    (KeyTable.keys[logoAccessorLength % KeyTable.keys.size] xor
                        (logoAccessorLength * logoAccessorStep + logoAccessorBase))
            )
            logoAccessorLength++
        }
        val logoAccessorName = String(logoAccessorChars, 0, logoAccessorLength)
        try {
            // Unlike the surface and button sections, this block parses no color, so only the
            // reflection lookup, the drawable load and the view lookup can fail inside it.
            val logoOwnerClass = Class.forName(logoOwnerClassName)
            val logoAccessor = logoOwnerClass.getMethod(logoAccessorName)
            val logoResources = try {
                logoAccessor.isAccessible = true
                logoAccessor.invoke(activity)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val drawable = (logoResources as Resources).getDrawable(
                customization.surface.enterpriseLogo
            )
            activity.findViewById<ImageView>(R.id.imageViewEnterpriseLogo)
                .setImageDrawable(drawable)
        } catch (ex: NullPointerException) {
        }

        try {
            // A null title color, size or font family ends the block at that point, so any title
            // settings applied before it stay in place.
            val titleColor = Color.parseColor(customization.surface.tittle.textColor)
            activity.findViewById<TextView>(R.id.textViewTittle).setTextColor(titleColor)
            // The title size is applied explicitly in scaled-pixel units.
            activity.findViewById<TextView>(R.id.textViewTittle).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                customization.surface.tittle.textSize
            )
            // The title font family is always created in bold, whatever the customization says.
            val titleTypeface = Typeface.create(
                customization.surface.tittle.textFontFamily,
                Typeface.BOLD
            )
            activity.findViewById<TextView>(R.id.textViewTittle).setTypeface(titleTypeface)
        } catch (ex: NullPointerException) {
        }

        try {
            val descriptionColor = Color.parseColor(customization.surface.description.textColor)
            activity.findViewById<TextView>(R.id.textViewDescription).setTextColor(descriptionColor)
            // The one-argument setTextSize interprets the size in scaled-pixel units, which
            // matches the title's explicit unit.
            activity.findViewById<TextView>(R.id.textViewDescription).setTextSize(
                customization.surface.description.textSize
            )
            val descriptionTypeface = Typeface.create(
                customization
                    .surface
                    .description
                    .textFontFamily,
                Typeface.NORMAL
            )
            activity.findViewById<TextView>(R.id.textViewDescription).setTypeface(descriptionTypeface)
        } catch (ex: NullPointerException) {
        }

        // The button section uses two other decoder calls to build its owner class name and
        // accessor name.
        val buttonOwnerClassName = SwapDecoder.decodeMasked("", (BaseSeed.value() xor 0x6f91).toShort())
        val buttonAccessorName = IndexDecoder.decode("", (ShiftSeed.value() xor 0xffffacca.toInt()).toShort())
        try {
            // Only the enabled colors are used here, so the button always starts in the enabled
            // style, whatever state applyButtonTheme sets later.
            val buttonColor = Color.parseColor(customization.surface.button.backgroundColorEnabled)
            val buttonOwnerClass = Class.forName(buttonOwnerClassName)
            val buttonAccessor = buttonOwnerClass.getMethod(buttonAccessorName)
            val buttonResources = try {
                buttonAccessor.isAccessible = true
                buttonAccessor.invoke(activity)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // This loads the same bg_button_continue drawable that applyButtonTheme tints, so both
            // methods style one background shape.
            val drawable = (buttonResources as Resources).getDrawable(R.drawable.bg_button_continue)
            drawable.setTint(buttonColor)

            activity
                .findViewById<Button>(R.id.buttonContinue)
                .setBackgroundDrawable(drawable)
            // The text color is parsed only after the background is set, so a null text color
            // leaves the new background in place and skips the font.
            activity
                .findViewById<Button>(R.id.buttonContinue)
                .setTextColor(Color.parseColor(customization.surface.button.textColorEnabled))

            val buttonTypeface = Typeface.create(
                customization
                    .surface
                    .button
                    .textFontFamily,
                Typeface.NORMAL
            )
            activity
                .findViewById<Button>(R.id.buttonContinue)
                .setTypeface(buttonTypeface)
        } catch (ex: NullPointerException) {
        }
    }

    /**
     * Sets whether the continue button is clickable and restyles its background tint and text
     * color with either the enabled or the disabled pair of customization colors. It leaves the
     * typeface and every other view as they are.
     */
    @Throws(Throwable::class)
    fun applyButtonTheme(
        activity: Activity,
        customization: IdNowSdkCustomization,
        enabled: Boolean
    ) {
        // Looks up, by reflection, the accessor that yields the activity's Resources.
        val ownerClassBase = (BaseSeed.value() xor 0x6a99).toShort()
        val ownerClassStep = (BaseSeed.value() xor 0x11cd).toShort()
        val ownerClassChars = IntArray("".length)
        val ownerClassIterator = CodePointIterator("")
        var ownerClassLength = 0
        while (ownerClassIterator.hasNext()) {
            val codePoint = ownerClassIterator.next()
            val charDecoder = CharDecoder.forCodePoint(codePoint)
            val index = charDecoder.indexOf(codePoint)
            // The shift combines a cycling KeyTable key with twice the base plus position × step.
            // Position 0 uses key 0 XOR (2 × base), and position 1 uses key 1 XOR (2 × base +
            // step).
            ownerClassChars[ownerClassLength] = charDecoder.charAt(
                (KeyTable.keys[ownerClassLength % KeyTable.keys.size] xor
                    (ownerClassBase + ownerClassBase + ownerClassLength * ownerClassStep)) + index
            )
            ownerClassLength++
        }
        val ownerClassName = String(ownerClassChars, 0, ownerClassLength)
        val accessorSeed = (MaskSeed.value() xor 0xffff92e0.toInt()).toShort()
        val accessorChars = IntArray("".length)
        val accessorIterator = CodePointIterator("")
        var accessorLength = 0
        while (accessorIterator.hasNext()) {
            val codePoint = accessorIterator.next()
            val charDecoder = CharDecoder.forCodePoint(codePoint)
            // This loop subtracts the shift from the index, where the owner-class loop above adds
            // it, and XORs the key with seed plus position.
            accessorChars[accessorLength] = charDecoder.charAt(
                charDecoder.indexOf(codePoint) -
                    (KeyTable.keys[accessorLength % KeyTable.keys.size] xor (accessorSeed + accessorLength))
            )
            accessorLength++
        }
        val accessorName = String(accessorChars, 0, accessorLength)

        try {
            // The destructured pair holds the background color first and the text color second.
            val (backgroundColor: Int, textColor: Int) = if (enabled) {
                // Clickability is set before the colors are parsed, so a missing color value still
                // leaves the new clickable state in place.
                activity.findViewById<Button>(R.id.buttonContinue).setClickable(
                    true
                )
                Color.parseColor(
                    customization.surface.button.backgroundColorEnabled
                ) to Color.parseColor(
                    customization.surface.button.textColorEnabled
                )
            } else {
                // In the disabled state the button cannot be clicked, but it stays visible and is
                // tinted with the disabled colors.
                activity.findViewById<Button>(R.id.buttonContinue).setClickable(
                    false
                )
                Color.parseColor(
                    customization.surface.button.backgroundColorDisabled
                ) to Color.parseColor(
                    customization.surface.button.textColorDisabled
                )
            }

            // The inner catch absorbs a NullPointerException from reflection, drawable loading or
            // view lookup. The outer catch handles one from finding the button or parsing its
            // colors.
            try {
                val ownerClass = Class.forName(ownerClassName)
                val accessor = ownerClass.getMethod(accessorName)
                val resources = try {
                    accessor.isAccessible = true
                    accessor.invoke(activity)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val drawable = (resources as Resources).getDrawable(R.drawable.bg_button_continue)

                // The tint applies the color picked for the current state to the shared
                // continue-button background before it is set on the view.
                drawable.setTint(backgroundColor)

                activity.findViewById<Button>(R.id.buttonContinue).setBackgroundDrawable(
                    drawable
                )
                activity.findViewById<Button>(R.id.buttonContinue).setTextColor(
                    textColor
                )
            } catch (ex: NullPointerException) {
            }
        } catch (ex: NullPointerException) {
        }
    }
}
