package agent

import android.app.Application
import android.content.Context
import android.location.LocationListener
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration
import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory
import com.norrebex.mobile.detection.http.wrappers.HttpURLConnectionFactory
import config.AgentConfiguration
import config.AutomaticUpdateSelector
import detection.HumanDetectorProvider
import config.Settings
import dispatch.EventDispatcher
import dispatch.EventDispatcherFactory
import event.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import net.EventTransport
import requests.RequestBuilder
import settings.SettingsFactory
import core.AgentCore
import core.AgentCoreDefinition
import core.AgentStatusDefinition
import detectors.DetectorConfig
import deviceinfo.DeviceInfoCollectorFactory
import deviceinfo.DeviceInfoProvider
import diagnostics.DiagnosticsCollector
import human.HumanDetector
import human.SensorRecorder
import flags.AsyncDetectors
import flags.AsyncDetectorsDefinition
import http.IdentifiersProvider
import http.IdentifiersProviderDefinition
import http.IdentifiersProviderImpl
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import location.LocationTracker
import mocklocation.LocationListenerFactory
import mocklocation.MockAppsFinder
import mocklocation.MockAppsFinderFactory
import mocklocation.MockLocationMonitor
import mocklocation.MockLocationMonitorFactory
import monitor.SessionMonitor
import okhttp3.Interceptor
import persistence.SessionStore
import call.CallStateReader
import detection.CallDetectorProvider
import source.StateHolder
import source.StateSource
import signals.SignalTracker
import x0.ConnectionWrapper
import tracking.ActivityTrackerFactory
import x0.InterceptorFactory
import x0.ListenerFactory
import collector.DetectionCollector
import collector.DetectionCollectorFactory
import appcontext.ContextHolder
import appcontext.ContextHolderFactory
import coroutines.DefaultExceptionSink
import coroutines.SinkExceptionHandler
import diagnostics.DiagnosticsListener
import elnovio.AppThreatScanner
import overlay.OverlayCheckerImpl
import sms.SmsCheckerImpl
import task.TaskInjectionChecker
import vpn.VpnChecker
import syrilin.CertificateDetectorConfig
import syrilin.CertificateDetectorFactory
import signals.SignalSources
import state.StateListener
import touch.MotionTracker
import touch.TouchTracker
import tracking.TrackingState
import analysis.AnalysisState
import y.Container
import y.DefaultQualifier
import y.Module
import y.ModuleRegistry
import y.Modules
import y.StringKey
import z.ResponseReporter
import z.ResponseReporterFactory

/**
 * Builds the agent's dependency graph, as d.apparatus does under its other names: the application,
 * the configuration with each of its values under its name, the agent's parts, the event upload and
 * the coroutine scope. Every binding but the event dispatcher is a singleton made on first request.
 */
object ModuleFactory {

    private fun module(bind: ModuleRegistry.() -> Unit): Module {
        val bindings = LinkedHashMap<KClass<*>, MutableMap<y.Qualifier, y.Provider>>()
        val includes = LinkedHashSet<Module>()
        ModuleRegistry(bindings as LinkedHashMap<KClass<*>, Map<y.Qualifier, y.Provider>>, includes).bind()
        return Module(bindings as LinkedHashMap<KClass<*>, Map<y.Qualifier, y.Provider>>, includes)
    }

    private fun <T : Any> ModuleRegistry.single(type: KClass<T>, make: (Container) -> T) =
        bindFactory(type, DefaultQualifier.INSTANCE, true, make)

    private fun <T : Any> ModuleRegistry.named(type: KClass<T>, name: String, value: T) =
        bindFactory(type, StringKey(name), true) { value }

    fun createModules(application: Application, configuration: NorrebexConfiguration): Container {
        val base = module {
            single(Context::class, ApplicationBinding(application))
            single(Application::class, ApplicationDefinition(application))
        }
        val values = module {
            val detectors: NorrebexDetectorsConfiguration = configuration.detectorsConfiguration
            single(NorrebexConfiguration::class) { configuration }
            single(NorrebexDetectorsConfiguration::class) { detectors }
            single(DetectorConfig::class) { DetectorConfig(detectors.humanDetectorEnabled, lazy(HumanDetectorProvider(it))) }
            single(HumanDetector::class) { HumanDetector(SensorRecorder(application)) }
            named(String::class, "api_endpoint", configuration.apiEndpoint)
            named(String::class, "application_hostname", configuration.applicationHostname)
            bindFactory(AutomaticUpdateAnalysis::class, StringKey("automatic_update_analysis"), true, AutomaticUpdateSelector(configuration))
            named(EmulatorDebugAnalysis::class, "emulator_detection_analysis", configuration.emulatorDebugAnalysis)
            named(String::class, "certificate_detector_endpoint", detectors.syriLinEndpoint)
            mapOf(
                "default_enabled" to configuration.defaultEnabled,
                "extended_package_information" to configuration.extendedPackageInformation,
                "collect_sensitive_identifiers" to configuration.sensitiveIdentifierCollectionEnabled,
                "hash_sensitive_identifiers" to configuration.hashSensitiveIdentifiers,
                "package_analysis_enabled" to configuration.packageAnalysisEnabled,
                "allow_untrusted_certificates" to configuration.allowUntrustedCertificates,
                "activity_detector_enabled" to detectors.activityDetectorEnabled,
                "advanced_certificate_detector_enabled" to detectors.advancedHttpSyriLinEnabled,
                "advanced_mock_location_enabled" to detectors.advancedMockLocationDetectorEnabled,
                "certificate_detector_enabled" to detectors.syriLinEnabled,
                "http_detector_enabled" to detectors.httpDetectorEnabled,
                "mock_location_enabled" to detectors.mockLocationDetectorEnabled,
                "monitored_app_enabled" to detectors.monitoredAppEnabled,
                "root_detector_enabled" to detectors.rootDetectorEnabled,
                "task_injection_enabled" to detectors.taskInjectionEnabled,
                "vpn_detector_enabled" to detectors.vpnDetectorEnabled,
                "on_call_detector_enabled" to detectors.onCallDetectorEnabled,
                "human_detector_enabled" to detectors.humanDetectorEnabled,
            ).forEach { (name, value) -> named(Boolean::class, name, value) }
        }
        val parts = module {
            single(AgentCore::class, AgentCoreDefinition)
            single(StateListener::class, AgentStatusDefinition)
            single(AsyncDetectors::class, AsyncDetectorsDefinition)
            single(IdentifiersProvider::class, IdentifiersProviderDefinition)
            single(IdentifiersProviderImpl::class) {
                IdentifiersProviderImpl(it.get(SignalSources::class, DefaultQualifier.INSTANCE), it.get(SessionStore::class, DefaultQualifier.INSTANCE).deviceId,
                    configuration.applicationHostname)
            }
            single(SessionStore::class) { SessionStore(application, lazy { it.get(DeviceInfoProvider::class, DefaultQualifier.INSTANCE) }) }
            single(TrackingState::class) { TrackingState() }
            single(ContextHolder::class, ContextHolderFactory.instance)
            single(AppThreatScanner::class) {
                AppThreatScanner(configuration.extendedPackageInformation, it.get(ContextHolder::class, DefaultQualifier.INSTANCE),
                    OverlayCheckerImpl(application), SmsCheckerImpl(), TaskInjectionChecker(application), VpnChecker(),
                    it.get(MockAppsFinder::class, DefaultQualifier.INSTANCE))
            }
            single(DetectionCollector::class, DetectionCollectorFactory)
            single(SignalSources::class) {
                // The on-call detector's state is read at the start of each detection round.
                val callDetector = lazy(CallDetectorProvider(it))
                val onCall = StateSource(StateHolder { callDetector.value.getCallState().let { r -> "${r.onCallStatus}/${r.onCallType}" } }, "on_call")
                SignalSources(it.get(DetectionCollector::class, DefaultQualifier.INSTANCE), SignalTracker(it.get(Boolean::class, StringKey("on_call_detector_enabled")), onCall),
                    it.get(SessionStore::class, DefaultQualifier.INSTANCE).browserId, it.get(TrackingState::class, DefaultQualifier.INSTANCE))
            }
            single(LocationTracker::class) {
                @Suppress("UNCHECKED_CAST")
                LocationTracker(it.get(SendChannel::class, DefaultQualifier.INSTANCE) as SendChannel<Event>,
                    it.get(TrackingState::class, DefaultQualifier.INSTANCE), it.get(SessionStore::class, DefaultQualifier.INSTANCE))
            }
            bindFactory(MockLocationMonitor::class, DefaultQualifier.INSTANCE, true, MockLocationMonitorFactory)
            single(LocationListener::class, LocationListenerFactory)
            single(MockAppsFinder::class, MockAppsFinderFactory)
            single(AnalysisState::class) { AnalysisState(configuration.automaticUpdateAnalysis, false) }
            single(AgentConfiguration::class) { AgentConfiguration("3.12.0") }
            single(DiagnosticsCollector::class) { DiagnosticsCollector(it.get(AgentConfiguration::class, DefaultQualifier.INSTANCE)) }
            single(CertificateDetectorConfig::class, CertificateDetectorFactory)
            single(SessionMonitor::class) { SessionMonitor() }
            single(DeviceInfoProvider::class, DeviceInfoCollectorFactory.instance)
            single(TouchTracker::class) { MotionTracker() }
            single(packages.PackageAnalyzer::class) { packages.PackageAnalyzer(it.get(AppThreatScanner::class, DefaultQualifier.INSTANCE)) }
            single(activity.ActivityDetector::class) {
                if (it.get(Boolean::class, StringKey("activity_detector_enabled"))) ActivityTrackerFactory(it) else activity.ActivityDetectorOff
            }
            single(c0.Config::class) { c0.Config(configuration.detectorsConfiguration.advancedHttpSyriLinEnabled) }
            single(w.Sender::class) { w.Sender(configuration.apiEndpoint) }
            single(ResponseReporter::class, ResponseReporterFactory)
            single(Interceptor::class, InterceptorFactory)
            single(HttpURLConnectionFactory::class, ConnectionWrapper)
            single(DefaultHttpClientFactory::class, ListenerFactory)
            single(CallStateReader::class) { CallStateReader(application) }
        }
        val upload = module {
            val queue = Channel<Event>(Channel.UNLIMITED)
            single(Channel::class) { queue }
            single(SendChannel::class) { queue }
            single(ReceiveChannel::class) { queue }
            single(DiagnosticsListener::class) { it.get(AgentCore::class, DefaultQualifier.INSTANCE) }
            single(EventTransport::class) { scope ->
                EventTransport(configuration.apiEndpoint, lazy { scope.get(DiagnosticsListener::class, DefaultQualifier.INSTANCE) })
            }
            single(RequestBuilder::class) { RequestBuilder(configuration.applicationHostname) }
            single(Settings::class, SettingsFactory.instance)
            // Made when the container is built, so the dispatcher drains the queue from the start.
            bindFactory(EventDispatcher::class, DefaultQualifier.INSTANCE, false, EventDispatcherFactory)
        }
        val dispatchers = module {
            single(MainCoroutineDispatcher::class) { Dispatchers.Main }
            single(CoroutineScope::class) { CoroutineScope(SupervisorJob() + Dispatchers.Main + SinkExceptionHandler(DefaultExceptionSink())) }
        }
        return Container(setOf(Modules.module(base, values), parts, dispatchers, upload))
    }
}
