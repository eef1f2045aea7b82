package signal

/**
 * One named reading the agent collected.
 */
data class Signal(val name: String, val value: String)
