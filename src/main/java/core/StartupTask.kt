package core

import detection.MockLocation
import event.ActivityEvent
import kotlinx.coroutines.CoroutineScope
import signal.NamedSignal

/**
 * Runs once the core is built: registers the update observer, then starts the session.
 */
fun StartupTask(agent: AgentCore): suspend CoroutineScope.() -> Unit = {
    attachLifecycleObserver(agent)
    agent.startSession()
}

/**
 * Queues a value the app set (user id, device id...) for upload.
 */
fun EventDispatchTask(agent: AgentCore, event: event.AgentEvent): suspend CoroutineScope.() -> Unit = {
    if (event is k0.Attribute) agent.locationTracker.sync(NamedSignal(event.name, event.value))
}

/**
 * Queues each finding an asynchronous detector emits for upload: the apps found per category, the
 * activity resumed, a mock location.
 */
class DetectionEventHandler(val agent: AgentCore) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val signal = when (event) {
            is Pair<*, *> -> NamedSignal(event.first.toString(), (event.second as List<*>).joinToString(","))
            is MockLocation -> NamedSignal("mock_location", "${event.latitude},${event.longitude}")
            is ActivityEvent -> NamedSignal("activity", event.name)
            else -> return
        }
        agent.locationTracker.sync(signal)
    }
}
