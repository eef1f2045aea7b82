/*
 * Holds only the call state that CallInfoCollectorEx copies into each queued CallInfoModel.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.callInfo

import app.security.RetainedMarker
import com.meltatec.client.android.sdk.collection.collectors.callInfo.CallState

@RetainedMarker
data class CallInfoModelEx(
    val state: CallState
)
