/*
 * Builds an AgentCore by resolving each constructor argument from the container; every lookup uses
 * the default qualifier except the hostname and the update-analysis setting, which use string
 * keys. Named arguments keep this order independent of the constructor's parameter order.
 */
package core

import android.location.LocationListener
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory
import com.norrebex.mobile.detection.http.wrappers.HttpURLConnectionFactory
import detectors.DetectorConfig
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.StringKey as Named
import y.Container as Scope
import diagnostics.DiagnosticsCollector as DiagnosticsState
import flags.AsyncDetectors
import http.IdentifiersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import location.LocationTracker
import diagnostics.DiagnosticsCollector as MetricsCollector
import monitor.SessionMonitor
import okhttp3.Interceptor
import persistence.SessionStore
import signals.SignalSources
import state.StateListener as AgentStatus
import touch.TouchTracker
import tracking.TrackingState
import analysis.AnalysisState as UpdateWatcher
import z.ResponseReporter

object AgentCoreDefinition : (Scope) -> AgentCore {
    
    /**
     * Each invocation constructs a new AgentCore; whether its collaborators are shared depends on
     * how the container scopes each binding.
     */
    override fun invoke(scope: Scope) = AgentCore(
        hostname = scope.get(String::class, Named("application_hostname")),
        sessionStore = scope.get(SessionStore::class, DefaultQualifier),
        locationTracker = scope.get(LocationTracker::class, DefaultQualifier),
        flagsSource = scope.get(AgentStatus::class, DefaultQualifier),
        locationListener = scope.get(LocationListener::class, DefaultQualifier),
        settingsStore = scope.get(UpdateWatcher::class, DefaultQualifier),
        stateStore = scope.get(SignalSources::class, DefaultQualifier),
        featureFlags = scope.get(AsyncDetectors::class, DefaultQualifier),
        detectorConfig = scope.get(DetectorConfig::class, DefaultQualifier),
        stateRepository = scope.get(TrackingState::class, DefaultQualifier),
        diagnosticsCollector = scope.get(MetricsCollector::class, DefaultQualifier),
        connectionFactory = scope.get(HttpURLConnectionFactory::class, DefaultQualifier),
        clientFactory = scope.get(DefaultHttpClientFactory::class, DefaultQualifier),
        interceptor = scope.get(Interceptor::class, DefaultQualifier),
        identifiersProvider = scope.get(IdentifiersProvider::class, DefaultQualifier),
        sessionMonitor = scope.get(SessionMonitor::class, DefaultQualifier),
        diagnosticsState = scope.get(DiagnosticsState::class, DefaultQualifier),
        eventTracker = scope.get(TouchTracker::class, DefaultQualifier),
        mainDispatcher = scope.get(MainCoroutineDispatcher::class, DefaultQualifier),
        scope = scope.get(CoroutineScope::class, DefaultQualifier),
        updateAnalysis = scope.get(AutomaticUpdateAnalysis::class, Named("automatic_update_analysis")),
        reporter = scope.get(ResponseReporter::class, DefaultQualifier)
    )
    
}
