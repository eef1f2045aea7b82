/*
 * Names three consent kinds, each carrying a lowercase string key.
 */
package com.meltatec.client.android.sdk.contract

import app.security.Marker4

@Marker4
enum class BCConsentType(val type: String) {
    QUERY_PACKAGES("query_packages"),
    PHOTOS("photos"),
    CONTACTS("contacts")
}
