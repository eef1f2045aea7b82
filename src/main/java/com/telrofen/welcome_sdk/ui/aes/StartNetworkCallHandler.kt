/*
 * Supplies a single shared callback that accepts a signed-document response and does nothing with
 * it.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

internal object StartNetworkCallHandler : (ResponseSignDocument) -> Unit {

    override fun invoke(response: ResponseSignDocument) {
        // The response is ignored
    }
}
