package com.ts.coresdk.logger.db

import android.content.Context
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.crypto.api.CryptographyManager

/** Encrypts one log column through [CryptographyManager]. */
object LogFieldCrypto {
    fun encrypt(value: String, context: Context, coreSdk: ITSModuleInfo): String =
        CryptographyManager.encrypt(context, value, coreSdk)!!

    fun decrypt(value: String, context: Context, coreSdk: ITSModuleInfo): String =
        CryptographyManager.decrypt(context, value, coreSdk)!!
}
