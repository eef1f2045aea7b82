/*
 * Defines the interface for objects that expose nullable agent diagnostics.
 */
package com.norrebex.mobile.detection.agent

import api.PublicApi

@PublicApi
public interface AgentDiagnosticsProvider {

    public val agentDiagnostics: AgentDiagnostics?
}
