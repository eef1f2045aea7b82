/*
 * Holds a click record whose equality and hash both depend on the view and event time.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.View

sealed interface ViewEvent {


    data class ClickEvent(private val view: View, private val eventTime: Long) {
    override fun hashCode(): Int {
    return 31 * view.hashCode() + eventTime.hashCode()
    }
    }



}
