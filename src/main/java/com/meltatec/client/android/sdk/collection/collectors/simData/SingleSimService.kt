package com.meltatec.client.android.sdk.collection.collectors.simData

import android.telephony.TelephonyManager

/**
 * Reads the default SIM. The operator code is the country code (3 digits) followed by the network
 * code; -1 stands for a code that is not known.
 */
class SingleSimService(private val telephonyManager: TelephonyManager) {
    fun collectSimDataModel(): SimDataModel {
        val operator = telephonyManager.simOperator ?: ""
        val known = operator.length >= 5 && operator.all { it.isDigit() }
        return SimDataModel(
            telephonyManager.simOperatorName,
            telephonyManager.simCountryIso,
            if (known) operator.substring(0, 3).toInt() else -1,
            if (known) operator.substring(3).toInt() else -1
        )
    }
}
