package com.meltatec

import android.os.Looper
import com.meltatec.android.commonsdk.core.context.ContextIDCacheImpl
import com.meltatec.android.commonsdk.di.commonInjectorInstance
import com.meltatec.client.android.sdk.Client
import com.meltatec.client.android.sdk.contract.State
import com.meltatec.client.android.sdk.di.sdkInjectorInstance
import org.robolectric.Shadows.shadowOf

/** Fresh library services for each test, and a wait that lets the main looper run. */
object SdkTestSupport {
    fun reset() {
        if (sdkInjectorInstance != null && Client.state != State.STOPPED && Client.state != State.FAULTED) Client.stop()
        sdkInjectorInstance = null
        commonInjectorInstance = null
        ContextIDCacheImpl.reset()
    }

    fun await(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met in time")
    }
}
