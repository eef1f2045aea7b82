package com.meltatec.client.android.sdk.collection.collectors.callInfo

import android.telephony.PhoneStateListener

/**
 * Call state callbacks before Android 12.
 */
@Suppress("DEPRECATION")
class PhoneStateListenerWrapper : PhoneStateListener(), ITelephonyListener {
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

    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        callStateChanged(state)
    }
}
