package core

import kotlinx.coroutines.CoroutineScope

/**
 * Runs once the core is built: registers the update observer, then starts the session.
 */
fun StartupTask(agent: AgentCore): suspend CoroutineScope.() -> Unit = {
    attachLifecycleObserver(agent)
    agent.startSession()
}

/**
 * Hands an event the app set to the tracking state.
 */
fun EventDispatchTask(agent: AgentCore, event: event.AgentEvent): suspend CoroutineScope.() -> Unit = {
    if (event is k0.Attribute) agent.stateRepository.attributes[event.name] = event.value
}

/**
 * Keeps each event an asynchronous detector emits.
 */
class DetectionEventHandler(val agent: AgentCore) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        agent.stateRepository.events.add(event)
    }
}

