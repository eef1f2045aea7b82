/*
 * Pairs a SIM type with per-SIM records. Each instance built without a list gets its own new empty
 * mutable list.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simExtData

import com.meltatec.client.android.sdk.collection.collectors.simData.SimType
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData.SimDataModelEx
import app.security.Marker4

@Marker4
data class MultiSimDataModelEx(
    val simType: SimType,
    val simDataList: MutableList<SimDataModelEx> = mutableListOf()
)
