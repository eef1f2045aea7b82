package monitor

/**
 * Watches the session of the running agent.
 */
class SessionMonitor
