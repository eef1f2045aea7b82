package update

import androidx.lifecycle.LifecycleObserver
import app.LifecycleObserverFactory
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import core.UpdateAnalyzer

/**
 * Runs a detection update when the app comes back to the foreground, as the analysis setting asks.
 */
class UpdateWatcher(val analysis: AutomaticUpdateAnalysis, val isVerboseEnabled: Boolean) {
    var analyzer: UpdateAnalyzer? = null

    /**
     * False until the app first goes to the background, so the first start is not an update.
     */
    var ready = false

    val lifecycleObserver: Lazy<LifecycleObserver> = lazy { LifecycleObserverFactory(this).invoke() }
}
