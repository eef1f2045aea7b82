package k0

import event.AgentEvent

/**
 * A named value the app sets on the agent (user id, device id...).
 */
abstract class Attribute(val name: String, val value: String, val flags: Int) : AgentEvent
