/*
 * Defines the callback interface that receives an agent diagnostics error.
 */
package com.norrebex.mobile.detection.agent

import api.PublicApi

@PublicApi
public interface AgentDiagnosticsListener {

    public fun onDiagnosticsWithErrorAvailable(
            provider: AgentDiagnosticsProvider,
            error: String
    )
}
