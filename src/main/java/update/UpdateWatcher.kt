package update

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import core.UpdateAnalyzer

/**
 * Runs a detection update when the app comes back to the foreground, as the analysis setting asks.
 */
class UpdateWatcher(val analysis: AutomaticUpdateAnalysis, val isVerboseEnabled: Boolean) {
    var analyzer: UpdateAnalyzer? = null

    val lifecycleObserver: Lazy<LifecycleObserver> = lazy {
        object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                if (analysis != AutomaticUpdateAnalysis.NONE) analyzer?.update()
            }
        }
    }
}
