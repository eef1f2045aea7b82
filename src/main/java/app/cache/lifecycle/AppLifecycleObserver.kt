/*
 * Reacts to the app's lifecycle on behalf of an analysis host: onStop marks the host ready and
 * halts the human detector's recorder, and a later onStart restarts detection. When automatic
 * update analysis is set to FOREGROUND, onStart also moves the flags state machine through the
 * starting state, stamps the start and resume times, starts the state flows and then moves to the
 * running state.
 */
package app.cache.lifecycle

import annotations.KeepClass
import analysis.AnalysisState as AgentHost
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import state.ActiveState.INSTANCE as RunningState
import state.StartingState.INSTANCE as StartingState
import state.StateHolder as StateMachine

/**
 * This will observe the application
 * foreground and background states and work accordingly.
 */
@KeepClass
class AppLifecycleObserver(private val owner: AgentHost) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // Nothing happens on start while ready is false; onStop is what sets it to true.
        if (!this.owner.ready) {
            return
        }
        this.owner.analyzer?.let { analyzer ->
            val core = analyzer.agent
            if (core.updateAnalysis == AutomaticUpdateAnalysis.FOREGROUND) {
                val stateMachine = core.flagsSource as StateMachine
                // Times and flows are touched only when the transition to the starting state
                // succeeds.
                if (stateMachine.transitionTo(StartingState, stateMachine.state.isActive)) {
                    val stateRepository = core.stateRepository
                    val now = System.currentTimeMillis()
                    stateRepository.startTime = now
                    stateRepository.resumeTime = now
                    core.startStateFlows()
                    val stateMachine2 = core.flagsSource as StateMachine
                    stateMachine2.transitionTo(
                        RunningState,
                        stateMachine2.state.isInProgress
                    )
                }
            }
            core.detectorConfig.start()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        this.owner.ready = true
        this.owner.analyzer?.let { analyzer ->
            val detector = analyzer.agent.detectorConfig
            if (detector.humanDetectorEnabled) {
                detector.humanDetector.value.recorder.stop()
            }
        }
    }
}
