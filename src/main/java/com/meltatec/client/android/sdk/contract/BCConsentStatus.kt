/*
 * Maps consent outcomes to integer codes: approved 1, denied -1, unspecified 0.
 */
package com.meltatec.client.android.sdk.contract

import app.security.Marker4

@Marker4
enum class BCConsentStatus(val status: Int) {
    Approved(1),
    Denied(-1),
    Unspecified(0)
}
