package http

import signals.SignalSources

/**
 * The ids sent with each request: browser, device, parent, session and the app's host name.
 */
data class Identifiers(@JvmField val bid: String, @JvmField val did: String, @JvmField val pid: String, @JvmField val sid: String, @JvmField val hostname: String)

interface IdentifiersProvider {
    fun provide(): Identifiers?
}

/**
 * Gives the ids of the current detection, or null before a session has started.
 */
class IdentifiersProviderImpl(val sources: SignalSources, val deviceId: String, val hostname: String) : IdentifiersProvider {
    override fun provide(): Identifiers? =
        sources.sessionId.takeIf { it.isNotEmpty() }?.let { Identifiers(sources.browserId, deviceId, sources.parentId, it, hostname) }
}
