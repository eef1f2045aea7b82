package com.meltatec.client.android.sdk.collection.collectors.simData

import android.annotation.SuppressLint
import android.telephony.SubscriptionManager

/**
 * Reads every active SIM; needs the phone state permission, without which collection fails.
 */
class MultiSimService(private val subscriptionManager: SubscriptionManager) {
    @SuppressLint("MissingPermission")
    fun collectMultiSimDataModel(): MultiSimDataModel {
        val sims = subscriptionManager.activeSubscriptionInfoList.orEmpty().map {
            @Suppress("DEPRECATION")
            SimDataModel(it.carrierName?.toString(), it.countryIso, it.mcc, it.mnc, false)
        }
        val simType = when (sims.size) {
            0 -> SimType.NO_SIM
            1 -> SimType.SINGLE_SIM
            else -> SimType.MULTI_SIM
        }
        return MultiSimDataModel(simType, sims)
    }
}
