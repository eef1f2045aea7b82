package com.norrebex.mobile.detection.agent

import api.PublicApi
import diagnostics.DiagnosticsSnapshot

/**
 * What the agent sent and got back since it started.
 */
@PublicApi
interface AgentDiagnostics {
    val agentVersion: String
    val responses: List<Any?>
    val errors: List<Any?>
    val successCount: Int
    val failureCount: Int
    val startTime: Long

    companion object {
        @JvmField
        val EMPTY: AgentDiagnostics = DiagnosticsSnapshot("", emptyList(), emptyList(), 0, 0, -1L)
    }
}
