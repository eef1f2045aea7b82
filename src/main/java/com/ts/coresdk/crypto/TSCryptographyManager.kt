package com.ts.coresdk.crypto

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ts.coresdk.ITSModuleInfo
import com.ts.coresdk.crypto.api.IBiometricKeyPairSCryptographyCallback
import com.ts.coresdk.crypto.api.IKeyPairSCryptographyCallback

interface TSCryptographyManager {
    fun encrypt(context: Context, plainText: String, info: ITSModuleInfo): String?
    fun decrypt(context: Context, cipherText: String, info: ITSModuleInfo): String?
    fun loadKeyForSign(context: Context, keyAlias: String?, info: ITSModuleInfo, callback: IKeyPairSCryptographyCallback)
    fun loadKeyForSignWithBiometric(activity: FragmentActivity, keyAlias: String?, info: ITSModuleInfo, callback: IBiometricKeyPairSCryptographyCallback)
}
