/*
 * Converts density-independent sizes to whole pixels using the screen's display metrics, for Float
 * or Int input. Both conversions update two shared counters. The float conversion picks its unit
 * from those counters, and their parity makes that unit DIP on every call.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0) internal object Utils {
    /**
     * Starts odd and is only written by dpToPixels as (even branchSeed + 25) % 128, so it stays
     * odd.
     */
    private var branchState: Int = 1
    /**
     * Set to 46 by init, then only by intDpToPixels as (odd branchState + 53) % 128, so it is
     * always even.
     */
    private var branchSeed: Int = 0

    init {
        val i = branchState + 45
        branchSeed = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Int {
        val i = branchSeed + 25
        branchState = i % 128
        // branchSeed is even, so i is odd and the unit is DIP; the first call gives 46 + 25 = 71.
        val unit = if (i % 2 == 0) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_DIP
        val displayMetrics = context.resources.displayMetrics
        val dpToPx =
            if (unit != TypedValue.COMPLEX_UNIT_DIP) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp, displayMetrics) else TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics
            )
        // toInt truncates toward zero: 10 dp at density 2.625 is 26.25 and returns 26.
        return dpToPx.toInt()
    }

    @JvmStatic
    fun intDpToPixels(context: Context, dp: Int): Int {
        val i2 = branchState + 53
        branchSeed = i2 % 128
        // Converts as DIP with the same truncation; 4 dp at density 1.5 gives 6.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

}
