/*
 * Gives Android apps one static entry point, usable from Kotlin or Java, to start the detection
 * agent and feed it data. Every call goes through one shared Agent, and most members read its
 * agentCore. While that core is null, or a read throws, they fall back to an empty string, null,
 * an empty diagnostics value or a default factory. Starting goes through initWithConfiguration or
 * initWithMap, which both call agent.start, and calls made before a core exists are dropped rather
 * than queued. Setters turn values into events for the core's dispatchEvent, and updateDetection
 * and submitApiIntegrityResponseParser push work to the core's state machine and reporter.
 */
package com.norrebex.mobile.detection.agent

import android.app.Application
import android.location.LocationListener
import android.view.MotionEvent
import api.PublicApi
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import com.norrebex.mobile.detection.http.wrappers.ApiIntegrityResponseParser
import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory
import com.norrebex.mobile.detection.http.wrappers.HttpURLConnectionFactory
import diagnostics.DiagnosticsSnapshot as AgentDiagnosticsSnapshot
import k0.AppDeviceIdAttribute as AppDeviceIdEvent
import k0.AppSessionIdAttribute as AppSessionIdEvent
import events.LocationEvent
import k0.UserIdAttribute as UserIdEvent
import o0.CertificateInfo
import o0.Report as ApiIntegrityRecord
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import agent.AgentController as Agent
import http.ApacheHttpClientFactory as BasicHttpClientFactory
import state.ActiveState.INSTANCE as UpdateFinished
import state.StateHolder as DetectionStateMachine
import state.UpdatingState.INSTANCE as UpdateStarted
import util.IdGenerator
import util.valueOrDefault

@PublicApi
public object Norrebex {

    /**
     * Single agent shared by every member; its agentCore is checked on each call rather than
     * cached here.
     */
    private val agent = Agent(null)

    /**
     * Returns null both when no core exists and when reading the headers throws, since runCatching
     * swallows the exception.
     */
    @JvmStatic
    public fun getApiIntegrityRequestHeaders(): Map<String, String>? =
        runCatching { agent.agentCore?.getTrackingHeaders() }.getOrNull()

    @JvmStatic
    public val applicationHostname: String
        get() = runCatching { agent.agentCore?.hostname }.getOrNull() ?: ""

    @JvmStatic
    public val browserId: String
        get() = runCatching { agent.agentCore?.stateStore?.browserId }.getOrNull() ?: ""

    /**
     * Without a core, each read builds a new BasicHttpClientFactory, so callers get a separate
     * instance every time.
     */
    @JvmStatic
    public val defaultHttpClientFactory: DefaultHttpClientFactory
        get() = runCatching { agent.agentCore?.clientFactory }.getOrNull() ?: BasicHttpClientFactory()

    @JvmStatic
    public fun getDiagnostics(): AgentDiagnostics =
        runCatching { agent.agentCore?.run {
            // Reading diagnosticsState once keeps all snapshot fields from the same state object.
            val current = diagnosticsState
            // The toList calls copy responses and errors, so later changes to the live state do
            // not alter a snapshot already returned.
            AgentDiagnosticsSnapshot(
                current.config.agentId,
                current.responses.toList(),
                current.errors.toList(),
                current.successCount,
                current.failureCount,
                current.startTime
            )
        } }.getOrNull() ?: AgentDiagnostics.EMPTY

    /**
     * Unlike the neighbouring accessors, this one has no runCatching, so an exception from
     * getConnectionFactory reaches the caller.
     */
    @JvmStatic
    public val httpURLConnectionFactory: HttpURLConnectionFactory
        get() = agent.getConnectionFactory()

    @JvmStatic
    public val locationListener: LocationListener?
        get() = runCatching { agent.agentCore?.locationListener }.getOrNull()

    /**
     * Also read without runCatching; the interceptor comes from the agent itself, not from
     * agentCore.
     */
    @JvmStatic
    public val okHttpInterceptor: Interceptor
        get() = agent.interceptor

    @JvmStatic
    public val parentId: String
        get() = runCatching { agent.agentCore?.stateStore?.parentId }.getOrNull() ?: ""

    @JvmStatic
    public val sessionId: String
        get() = runCatching { agent.agentCore?.stateStore?.sessionId }.getOrNull() ?: ""

    /**
     * Gives the fixed string only while a core exists, and an empty string before start.
     */
    @JvmStatic
    public val version: String
        get() = runCatching { if (agent.agentCore != null) "3.12.0" else null }.getOrNull() ?: ""

    @JvmStatic
    public fun initWithConfiguration(
        application: Application,
        configuration: NorrebexConfiguration
    ) {
        // The configuration is passed on unchanged, with no validation or exception guard here.
        agent.start(application, configuration)
    }

    @Deprecated(
        message = "0M>w\"JB=9K~9E?I+4>1\u000B><35*73!;/42#[ihkg`]g[`^#\u0016X`PKOa2][RLIVRHZNS\tB"
    )
    @JvmStatic
    @PublicApi
    public fun initWithMap(
        application: Application,
        map: Map<String, Any?>
    ) {
        // This is the only check on the whole map; an empty map throws before any key is read.
        if (map.isEmpty()) {
            throw IllegalArgumentException("The Norrebex map configuration is empty.")
        }
        // Casts here are not guarded, so a key holding the wrong type throws ClassCastException to
        // the caller. An absent or null api_endpoint becomes an empty string.
        agent.start(application, NorrebexConfiguration(
            apiEndpoint = (map["api_endpoint"] ?: "") as String,
            applicationHostname = (map["application_hostname"] ?: "") as String,
            automaticUpdateAnalysis = (map["automatic_update_analysis"] as Int?).let { value ->
                AutomaticUpdateAnalysis.values().find { it.ordinal == value }
            } ?: AutomaticUpdateAnalysis.NONE,
            detectorsConfiguration = NorrebexDetectorsConfiguration(
                httpDetectorEnabled = map.valueOrDefault("http_detector_enabled", false),
                syriLinEnabled = map.valueOrDefault("certificate_detector_enabled", false),
                syriLinEndpoint = map.valueOrDefault("certificate_detector_endpoint", ""),
                monitoredAppEnabled = map.valueOrDefault("monitored_app_enabled", true),
                activityDetectorEnabled = map.valueOrDefault("activity_detector_enabled", false),
                advancedHttpSyriLinEnabled = map.valueOrDefault("advanced_certificate_detector_enabled", false),
                rootDetectorEnabled = map.valueOrDefault("root_detector_enabled", true),
                taskInjectionEnabled = map.valueOrDefault("task_injection_enabled", false),
                mockLocationDetectorEnabled = map.valueOrDefault("mock_location_enabled", true),
                advancedMockLocationDetectorEnabled = map.valueOrDefault("advanced_mock_location_enabled", false),
                onCallDetectorEnabled = map.valueOrDefault("on_call_detector_enabled", false),
                humanDetectorEnabled = map.valueOrDefault("human_detector_enabled", false)
            ),
            emulatorDebugAnalysis = ((map["emulator_detection_analysis"] ?: 0) as Number).toInt().let { value ->
                EmulatorDebugAnalysis.values().find { it.ordinal == value }
            } ?: EmulatorDebugAnalysis.NONE,
            defaultEnabled = (map["default_enabled"] ?: true) as Boolean,
            hashSensitiveIdentifiers = map.valueOrDefault("hash_sensitive_identifiers", false),
            packageAnalysisEnabled = map.valueOrDefault("package_analysis_enabled", true),
            extendedPackageInformation = map.valueOrDefault("extended_package_information", false),
            allowUntrustedCertificates = map.valueOrDefault("allow_untrusted_certificates", false),
            sensitiveIdentifierCollectionEnabled = map.valueOrDefault("collect_sensitive_identifiers", true)
        ))
    }

    @JvmStatic
    public fun invalidateSession() {
        runCatching {
            val core = agent.agentCore ?: return@runCatching
            // Replaces the session id and then restarts the diagnostics clock, so counts taken
            // afterwards belong to the new session. Without a core, neither step runs.
            core.stateRepository.sessionId = IdGenerator.newId()
            core.diagnosticsState.markStart()
        }
    }

    @JvmStatic
    public fun onMotionEvent(event: MotionEvent?) {
        // Null events are dropped before the core is touched.
        event ?: return

        runCatching { agent.agentCore?.eventTracker?.onTouchEvent(event) }
    }

    @JvmStatic
    public fun registerDiagnosticsListener(listener: AgentDiagnosticsListener) {
        // A listener registered before a core exists is not stored anywhere, so it never gets
        // callbacks.
        runCatching { agent.agentCore?.diagnosticsState?.listeners?.add(listener) }
    }

    @Deprecated(
        message = "0M>w\"JB=9K~C<J!C.+=1><tB$.6%oqd\u0007g_Z^x,pag3a`J[hgTYW1S\u0016cMOWF\t\u0013\u0006(P\u007Fz~\u0011L\u0011\u0002\u0010g\u0005u\u0002_y<\nku}l7-{}\"Dldgk}1.\u001F-x/.\u0001!)\u001B\u0014\u0015\u007F\u001A\\*\u000C\u0016\u001E\rWM\u0011\u0011\u0013\u0007\u000F\u0004\u0010\u0014\u000CCKIyPHHAEs6GDLFCt<=9+5n7@c%'*6.e8ain'"
    )
    @JvmStatic
    @PublicApi
    public fun sendCustom(
        key: String,
        value: String
    ) {
        runCatching {
            val core = agent.agentCore ?: return@runCatching
            // Keys outside these four are ignored without error. Each branch dispatches the same
            // event as the matching setter below.
            when (key) {
                "app_device_id" -> core.dispatchEvent(AppDeviceIdEvent(value))
                "app_session_id" -> core.dispatchEvent(AppSessionIdEvent(value))
                "location" -> core.dispatchEvent(LocationEvent(value, null))
                "user_id" -> core.dispatchEvent(UserIdEvent(value))
            }
        }
    }

    @JvmStatic
    public fun setAppDeviceId(value: String) {
        // This setter and the three below dispatch one event each and do nothing when no core
        // exists.
        runCatching { agent.agentCore?.dispatchEvent(AppDeviceIdEvent(value)) }
    }

    @JvmStatic
    public fun setAppSessionId(value: String) {
        runCatching { agent.agentCore?.dispatchEvent(AppSessionIdEvent(value)) }
    }

    @JvmStatic
    public fun setLocation(value: String) {
        runCatching { agent.agentCore?.dispatchEvent(LocationEvent(value, null)) }
    }

    @JvmStatic
    public fun setUserId(value: String) {
        runCatching { agent.agentCore?.dispatchEvent(UserIdEvent(value)) }
    }

    @JvmStatic
    public fun submitApiIntegrityResponseParser(parser: ApiIntegrityResponseParser) {
        runCatching {
            val core = agent.agentCore ?: return@runCatching
            val reporter = core.reporter
            val config = reporter.config
            val responseHeaders = parser.responseHeaders
            // Only the first value of the uniqueid header is used.
            val uniqueId = responseHeaders["uniqueid"]?.firstOrNull()
            // Responses without a unique id are not reported
            val data = if (!uniqueId.isNullOrEmpty()) {
                // Certificates are only attached when the configuration asks for signed reports
                val certificates = if (config.collectCertificates) {
                    parser.responseCertificates.map { CertificateInfo(it) }
                } else {
                    emptyList()
                }
                val userAgent = responseHeaders["User-Agent"]?.firstOrNull() ?: ""
                ApiIntegrityRecord(
                    certificates,
                    uniqueId,
                    parser.requestUrl,
                    userAgent,
                    parser.responseCode,
                    responseHeaders.mapValues { it.value.joinToString(";") },
                    parser.responseBody,
                    null
                )
            } else {
                null
            }
            data ?: return@runCatching

            // The sync is launched on the reporter's scope, so this call returns before sending
            // finishes, and sync failures do not reach runCatching here.
            reporter.scope.launch {
                reporter.sender.sync(data)
            }
        }
    }

    @JvmStatic
    public fun updateDetection() {
        runCatching {
            val core = agent.agentCore ?: return@runCatching
            // If the status is not a DetectionStateMachine, the cast throws and the whole update is
            // skipped.
            val stateMachine = core.flagsSource as DetectionStateMachine
            // The second argument is whether the current state is active. When transitionTo
            // reports false, no ids change and no flows start.
            if (!stateMachine.transitionTo(UpdateStarted, stateMachine.state.isActive)) return@runCatching

            // A new detection round gets a fresh parent id
            val stateStore = core.stateStore
            stateStore.parentId = IdGenerator.newId()
            // pageId is set to the same new value as parentId.
            stateStore.pageId = stateStore.parentId

            // Runs only between the two transitions, so the flows start only after the start
            // transition succeeded.
            core.startStateFlows()
            // The status is read again here rather than reusing the earlier reference.
            val finishedMachine = core.flagsSource as DetectionStateMachine
            // The finishing transition is passed whether the state is in progress, and its result
            // is not checked.
            finishedMachine.transitionTo(UpdateFinished, finishedMachine.state.isInProgress)
        }
    }
}
