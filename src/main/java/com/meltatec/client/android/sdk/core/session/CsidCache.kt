/*
 * Holds one nullable csid string in memory; setting null clears it.
 */
package com.meltatec.client.android.sdk.core.session

import marker.Marker

@Marker
class CsidCache {
    private var csid: String? = null

    fun get(): String? {
        return csid
    }

    fun set(csid: String?) {
        this.csid = csid
    }
}
