/*
 * Gives the agent's analysis state a new analyzer, then may observe the process lifecycle.
 */
package core

import androidx.lifecycle.ProcessLifecycleOwner
import analyzer.Analyzer as UpdateAnalyzer
import androidx.lifecycle.LifecycleObserver
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis

internal suspend fun attachLifecycleObserver(
    agent: AgentCore,
) {
    val settingsStore = agent.settingsStore

    settingsStore.analyzer = UpdateAnalyzer(agent)

    if (settingsStore.analysis != AutomaticUpdateAnalysis.NONE || settingsStore.verbose) {
        // Skipped only when analysis is NONE and verbose is off; Android's lifecycle registry
        // requires this call on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(settingsStore.touchListener.value as LifecycleObserver)
    }
}
