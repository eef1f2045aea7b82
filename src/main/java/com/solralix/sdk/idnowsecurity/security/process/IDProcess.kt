/*
 * Derives a shared secret from a server public key and stores it as either the push or the sign
 * secret; the two paths differ only in the setter.
 */
package com.solralix.sdk.idnowsecurity.security.process

import android.app.Activity
import android.content.Context
import app.security.Marker4
import com.solralix.sdk.idnowsecurity.security.commonstore.IDCommonStorage
import com.solralix.sdk.idnowsecurity.security.ellipticnow.EllipticNow

@Marker4
internal class IDProcess {
    @Marker4
    companion object {
        fun processSHSPush(context: Context, activity: Activity, serverPublicKey: String) {
            // Yields at most 32 Base64 characters; a malformed key throws here, before anything is
            // stored.
            val sharedSecret = EllipticNow.generateSharedSecret(serverPublicKey)
            IDCommonStorage(context).setSHSPush(sharedSecret)
        }

        fun processSHSSign(context: Context, activity: Activity, serverPublicKey: String) {
            val sharedSecret = EllipticNow.generateSharedSecret(serverPublicKey)
            IDCommonStorage(context).setSHSSign(sharedSecret)
        }
    }
}
