package com.meltatec.client.android.sdk.collection.collectors.callInfo

import android.annotation.SuppressLint
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.ContinuousCollector
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import java.util.concurrent.Executor

/**
 * Queues each change of the phone's call state; needs the phone state permission.
 */
@SuppressLint("MissingPermission", "NewApi")
class CallInfoCollector(
    private val utils: Utils,
    private val telephonyManager: TelephonyManager,
    telephonyProvider: TelephonyProvider,
    private val executor: Executor
) : ContinuousCollector<CallInfoModel>(), ICallInfoEventHandler {

    private val telephonyListener = telephonyProvider.getTelephonyInstance()

    override fun getCollectorID() = CollectorID.CallInfo

    override fun getConfigKey() = ConfigKeys.isCallInfo

    override fun getFriendlyName() = "call_info"

    override fun handleMessage(state: CallState) {
        addToQueue(CallInfoModel(contextIDCache.get(), currentEventId, utils.currentTimeMillis(), state))
    }

    override fun start() {
        if (isStarted) throw InvalidOperationException("Call Info collector is already started. Aborting the start operation.")
        telephonyListener.register(this)
        if (telephonyListener is TelephonyCallback) {
            telephonyManager.registerTelephonyCallback(executor, telephonyListener)
        } else {
            @Suppress("DEPRECATION")
            telephonyManager.listen(telephonyListener as PhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
        isStarted = true
    }

    override fun stop() {
        if (telephonyListener is TelephonyCallback) {
            telephonyManager.unregisterTelephonyCallback(telephonyListener)
        } else {
            @Suppress("DEPRECATION")
            telephonyManager.listen(telephonyListener as PhoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        telephonyListener.unregister(this)
        isStarted = false
    }
}
