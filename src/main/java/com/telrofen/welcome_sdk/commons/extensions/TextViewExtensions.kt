/*
 * Sets a TextView's text color from a resource resolved against its context.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}
