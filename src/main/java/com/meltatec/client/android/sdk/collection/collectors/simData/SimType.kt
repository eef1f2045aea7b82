package com.meltatec.client.android.sdk.collection.collectors.simData

enum class SimType(val value: Int) {
    NO_SIM(0),
    SINGLE_SIM(1),
    MULTI_SIM(2)
}
