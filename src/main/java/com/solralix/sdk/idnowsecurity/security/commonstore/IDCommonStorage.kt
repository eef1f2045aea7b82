package com.solralix.sdk.idnowsecurity.security.commonstore

import android.content.Context
import java.util.UUID

/** The security SDK's device data: its UUID, the shared secrets and the enrollment seed. */
class IDCommonStorage(context: Context) {
    private val preferences = context.getSharedPreferences("idnow_common_storage", Context.MODE_PRIVATE)

    fun setSHSPush(secret: String) = preferences.edit().putString("shs_push", secret).apply()

    fun setSHSSign(secret: String) = preferences.edit().putString("shs_sign", secret).apply()

    fun setSeed(seed: String) = preferences.edit().putString("seed", seed).apply()

    /** Made once per installation. */
    fun getDeviceUUID(): String =
        preferences.getString("uuid_device", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("uuid_device", it).apply() }
}
