package diagnostics

interface DiagnosticsListener {
    fun record(message: String)
    fun record(entry: DiagnosticsResponse)
}

/**
 * One answer of the event server.
 */
data class DiagnosticsResponse(@JvmField val statusCode: Int, @JvmField val body: String)

data class DiagnosticsSnapshot(
    override val agentVersion: String,
    override val responses: List<Any?>,
    override val errors: List<Any?>,
    override val successCount: Int,
    override val failureCount: Int,
    override val startTime: Long
) : com.norrebex.mobile.detection.agent.AgentDiagnostics
