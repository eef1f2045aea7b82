/*
 * Screen contract: display size and density, a Context, closing, and a no-network message with
 * optional retry.
 */
package com.telrofen.welcome_sdk.ui

import android.content.Context

interface BaseView {
    val screenHeight: Int
    val screenWidth: Int
    val screenDensity: Float
    val context: Context
    fun closeScreen()
    fun showNoNetworkMessage()
    fun showNoNetworkMessage(retryAction: (() -> Unit)? = null)
}
