package com.meltatec.client.android.sdk.collection.collectors.callInfo

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

/**
 * Call state callbacks from Android 12 on.
 */
@RequiresApi(Build.VERSION_CODES.S)
class TelephonyCallbackWrapper : TelephonyCallback(), TelephonyCallback.CallStateListener, ITelephonyListener {
    private val handlers = LinkedHashSet<ICallInfoEventHandler>()

    override fun register(handler: ICallInfoEventHandler) {
        handlers.add(handler)
    }

    override fun unregister(handler: ICallInfoEventHandler) {
        handlers.remove(handler)
    }

    override fun reportCallState(state: CallState) {
        handlers.toList().forEach { it.handleMessage(state) }
    }

    override fun onCallStateChanged(state: Int) {
        callStateChanged(state)
    }
}
