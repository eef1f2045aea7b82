package app

import app.cache.lifecycle.AppLifecycleObserver
import analysis.AnalysisState as AgentHost

/**
 * Creates the application lifecycle observer for the given host.
 */
class LifecycleObserverFactory(private val owner: AgentHost) : Function0<AppLifecycleObserver> {
    /**
     * Each call builds a new observer bound to the same host.
     */
    override fun invoke(): AppLifecycleObserver {
        return AppLifecycleObserver(owner)
    }
}
