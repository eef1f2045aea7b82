package event

/**
 * An event handed to the agent core by the app.
 */
interface AgentEvent
