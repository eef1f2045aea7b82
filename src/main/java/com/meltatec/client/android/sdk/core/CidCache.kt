/*
 * Holds a CID string that can be set once only. set rejects an empty value, and it also rejects
 * any second call, even one with the same value. get returns null until the first successful set.
 */
package com.meltatec.client.android.sdk.core

import app.security.RetainedMarker
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import java.security.InvalidParameterException

@RetainedMarker
internal class CidCache {

    private var cid: String? = null

    fun get(): String? {
        return cid
    }

    fun set(cid: String) {

        if (cid.isEmpty()) {
            throw InvalidParameterException("cid parameter can not be empty")
        }

        if (this.cid != null) {
            throw InvalidOperationException("CID is already set to %s and can not be changed".format(this.cid))
        }

        this.cid = cid
    }
}
