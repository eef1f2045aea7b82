/*
 * Holds every injected collaborator and runs the session: startSession advances the status
 * machine, stamps fresh ids into the tracking state, then starts two coroutine collections on
 * scope. The state collection passes each signal to locationTracker.sync, and the settings
 * collection routes detector events to DetectionEventHandler. Touch and diagnostics calls are
 * forwarded to eventTracker and the diagnostics collector.
 */
package core

import activity.ActivityDetectorImpl
import android.location.LocationListener
import android.view.MotionEvent
import apps.AppCategory
import collector.CollectSignalsBlock
import com.norrebex.mobile.detection.agent.AgentDiagnostics
import com.norrebex.mobile.detection.agent.AgentDiagnosticsProvider
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory
import com.norrebex.mobile.detection.http.wrappers.HttpURLConnectionFactory
import detectors.DetectorConfig
import diagnostics.DiagnosticsResponse as DiagnosticsEntry
import diagnostics.DiagnosticsListener
import diagnostics.DiagnosticsCollector as DiagnosticsState
import event.AgentEvent
import flags.AsyncDetectors
import http.IdentifiersProvider
import util.IdGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import location.LocationTracker
import diagnostics.DiagnosticsCollector as MetricsCollector
import mocklocation.MockLocationMonitor as MockLocationDetectorImpl
import monitor.SessionMonitor
import okhttp3.Interceptor
import packages.InstalledAppsBlock
import persistence.SessionStore
import provider.ProviderImpl
import signal.Signal
import signals.SignalSources
import source.MappedStateFlow
import source.StateSource
import source.StateValueFlow
import state.ActiveState.INSTANCE as Started
import state.StartingState.INSTANCE as Starting
import state.StateHolder as AgentStatusMachine
import state.StateListener as AgentStatus
import touch.TouchTracker
import tracking.TrackingState
import analysis.AnalysisState as UpdateWatcher
import z.ResponseReporter

class AgentCore(
    val hostname: String,
    val sessionStore: SessionStore,
    val locationTracker: LocationTracker,
    val flagsSource: AgentStatus,
    val locationListener: LocationListener,
    val settingsStore: UpdateWatcher,
    val stateStore: SignalSources,
    val featureFlags: AsyncDetectors,
    val detectorConfig: DetectorConfig,
    val stateRepository: TrackingState,
    val diagnosticsCollector: MetricsCollector,
    val connectionFactory: HttpURLConnectionFactory,
    val clientFactory: DefaultHttpClientFactory,
    val interceptor: Interceptor,
    val identifiersProvider: IdentifiersProvider,
    val sessionMonitor: SessionMonitor,
    val eventTracker: TouchTracker,
    val diagnosticsState: DiagnosticsState,
    val mainDispatcher: MainCoroutineDispatcher,
    val scope: CoroutineScope,
    val updateAnalysis: AutomaticUpdateAnalysis,
    val reporter: ResponseReporter,
) : TouchTracker,
    AgentDiagnosticsProvider,
    DiagnosticsListener {
    
    /**
     * Handle of the running signal collection; startStateFlows cancels it before replacing it, so
     * repeated calls keep at most one running.
     */
    var stateJob: Job? = null
    /**
     * Same role for the detector-event collection started by startSettingsFlows.
     */
    var settingsJob: Job? = null
    /**
     * Alias of diagnosticsState, not a separate collector; record and markActive write through it
     * while agentDiagnostics reads diagnosticsState.
     */
    val diagnosticsRecorder: DiagnosticsState = diagnosticsState
    
    override fun markActive() {
        diagnosticsRecorder.markStart()
    }
    
    override fun onTouchEvent(event: MotionEvent) {
        eventTracker.onTouchEvent(event)
    }
    
    override fun record(message: String) {
        diagnosticsRecorder.addError(message)
    }
    
    fun dispatchEvent(event: AgentEvent) {
        // Returns right away; EventDispatchTask runs later on scope, so callers cannot rely on it
        // having finished.
        scope.launch(block = EventDispatchTask(this, event))
    }
    
    override fun record(entry: DiagnosticsEntry) {
        diagnosticsRecorder.addResponse(entry)
    }
    
    /**
     * Null when the provider has no identifiers; otherwise four session id headers plus the
     * configured hostname.
     */
    fun getTrackingHeaders() = identifiersProvider.provide()?.let { session ->
        mapOf(
            "x-ma-bid" to session.bid,
            "x-ma-did" to session.did,
            "x-ma-pid" to session.pid,
            "x-ma-sid" to session.sid,
            "x-ma-hostname" to hostname
        )
    }
    
    fun startSession() {
        // Requires flagsSource to be a StateHolder; any other implementation throws
        // ClassCastException here.
        val machine = flagsSource as AgentStatusMachine
        // transitionTo is given whether the current state is initial; if it returns false nothing
        // below runs, so no ids change and no flows start.
        if (!machine.transitionTo(Starting, machine.state.isInitial)) {
            return
        }
        stateRepository.sessionId = IdGenerator.newId()
        markActive()
        // One id is written to both firstId and secondId, so they are equal when the session
        // begins.
        val now = IdGenerator.newId()
        stateRepository.firstId = now
        stateRepository.secondId = now
        // Both collections are running before the move to Started, and that transition's result is
        // ignored.
        startSettingsFlows()
        startStateFlows()
        val updatedMachine = flagsSource as AgentStatusMachine
        updatedMachine.transitionTo(Started, updatedMachine.state.isInProgress)
    }
    
    fun startStateFlows() {
        stateJob?.cancel()
        val sources = stateStore
        val flows = buildList<Flow<Signal>> {
            val signalCollector = sources.collector
            // The snapshot is taken now, when the flows are built, not when collection begins; the
            // provider must be a ProviderImpl.
            val snapshot = (signalCollector.provider as ProviderImpl).snapshot()
            add(flow(CollectSignalsBlock(signalCollector, snapshot)))
            val tracker = sources.tracker
            if (tracker != null) {
                val trackerFlow = if (tracker.ready) {
                    val stateSource = tracker.source as StateSource
                    val state = stateSource.holder.state
                    val values = StateValueFlow(state)
                    // Contributes at most one non-null value: take(1) keeps only the first
                    // emission, and if that value is null filterNotNull drops it and the flow ends
                    // empty.
                    MappedStateFlow(values, stateSource).take(1).filterNotNull().take(1)
                } else {
                    // A tracker that is not ready adds an empty flow, so only the collector's
                    // signals reach sync.
                    emptyFlow()
                }
                add(trackerFlow)
            }
        }
        // merge interleaves all flows; the job completes once every flow has completed.
        stateJob = flows.merge()
            .onEach { locationTracker.sync(it) }
            .launchIn(scope)
    }
    
    fun startSettingsFlows() {
        settingsJob?.cancel()
        val detectors = featureFlags
        val flows = buildList<Flow<Any?>> {
            // Example: with apps = {OVERLAY} and both other flags false, only the installed-apps
            // flow is added.
            if (detectors.registry.apps.any { it == AppCategory.OVERLAY }) {
                add(flow(InstalledAppsBlock(detectors.packageAnalyzer, detectors.registry.apps)))
            }
            if (detectors.registry.isActivityDetectorEnabled) {
                add((detectors.sessionPair as ActivityDetectorImpl).events)
            }
            if (detectors.registry.isAdvancedMockLocationEnabled) {
                add((detectors.tokenPair as MockLocationDetectorImpl).locationFlow)
            }
        }
        // With no flags enabled the list is empty, the merged flow completes at once and
        // settingsJob finishes immediately.
        settingsJob = flows.merge().onEach(DetectionEventHandler(this)).launchIn(scope)
    }
    
    // The collector copies its lists, so later records do not change this snapshot.
    override val agentDiagnostics: AgentDiagnostics?
        get() = diagnosticsState.agentDiagnostics
}
