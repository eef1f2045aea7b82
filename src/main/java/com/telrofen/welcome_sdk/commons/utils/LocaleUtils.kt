package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object LocaleUtils {

    // The region whose numbering plan phone numbers are read in: the network's country, else the SIM's, else the locale's.
    @JvmStatic
    fun getPhoneNumberNumberFormat(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val region = listOf(telephony?.networkCountryIso, telephony?.simCountryIso).firstOrNull { !it.isNullOrEmpty() }
        return (region ?: Locale.getDefault().country).uppercase(Locale.ROOT)
    }
}
