/*
 * Bundles the start-up switches and lists that SystemBootstrapper reads. It uses them to set
 * coordinate and text masking, to choose the HTTP client factory, to pass the auto-context flag to
 * the activity observer and to drop disabled collectors. The remaining fields are only held here.
 */
package com.meltatec.client.android.sdk.core

import app.security.RetainedMarker
import com.meltatec.client.android.sdk.backend.communication.http.ExternalHttpClientFactory
import com.meltatec.client.android.sdk.contract.BCAgentType
import com.meltatec.client.android.sdk.contract.BCCollectorID
import com.meltatec.client.android.sdk.contract.BCProtocolType

/**
 * Immutable after construction: every field is a val and every collection is a read-only List.
 */
@RetainedMarker
internal class ExtendedOptions(

    val enableHybridSolution: Boolean,
    val enableCoordinatesMasking: Boolean,
    val externalHttpClientFactory: ExternalHttpClientFactory?,
    val enableAutoContext: Boolean,
    val enableGlobalTouchCollectionMode: Boolean,
    val restrictedViewGroupList: List<Int>,
    val enableElementValuesMasking: Boolean,
    val elementValuesMaskingList: List<String>,
    val elementValuesDisableMaskingList: List<String>,
    val externalModulesList: List<String>,
    val disabledCollectors: List<BCCollectorID>,
    val isAppUsingRengwuxianLibraryCustomComponents: Boolean,
    val enableWupMessagesHashing: Boolean,
    val agentType: BCAgentType,
    val serverApiVersion: BCProtocolType,
    val explicitRequiredConsents: List<String>
)
