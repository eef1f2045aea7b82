package core

import agent.AgentController
import android.app.Application
import collector.CollectSignalsBlock
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration
import android.media.AudioManager
import android.os.Looper
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexConfigurationBuilder
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexDetectorsConfigurationBuilder
import java.time.Duration
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import proto.FacetBatch
import provider.ProviderImpl
import report.DeviceReport
import report.StatusReport
import server.AgentEventServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetectionFlowTest {
    private lateinit var server: AgentEventServer
    private val application: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = AgentEventServer(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Starts the agent and gives the lifecycle values its first detection round sent. */
    private fun firstRound(configure: NorrebexConfigurationBuilder.() -> Unit): Map<String, String> {
        AgentController(null).start(application,
            NorrebexConfigurationBuilder().apiEndpoint(server.address()).applicationHostname("app.example").apply(configure).build())
        val facets = LinkedHashMap<String, String>()
        for (i in 0 until 300) {
            server.received.filter { it.path == "/lifecycle" }
                .forEach { post -> FacetBatch.parseFrom(post.body).facetsList.forEach { facets[it.name] = it.value } }
            if ("state" in facets) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return facets
    }

    @Test
    fun theSettingsChooseTheDetectorsEachRoundRuns() {
        application.getSystemService(AudioManager::class.java)!!.mode = AudioManager.MODE_IN_CALL
        val facets = firstRound {
            packageAnalysisEnabled(false)
            detectorsConfiguration(NorrebexDetectorsConfigurationBuilder().onCallDetectorEnabled(true).syriLinEnabled(true)
                .syriLinEndpoint(server.address() + "cert").monitoredAppEnabled(false).mockLocationDetectorEnabled(false).build())
        }
        assertEquals("ON_CALL/TELEPHONY", facets["on_call"])
        // The certificate check connected with the agent's headers and kept the server's uniqueid.
        val check = server.received.single { it.path == "/cert" }
        assertEquals("app.example", check.header("x-ma-hostname"))
        assertEquals("u" + (server.received.indexOf(check) + 1), facets["certificate"])
        // With the monitored app and the app scans off, the round runs to its end.
        assertEquals("Active", facets["state"])
        assertEquals("true", facets["enabled"])
        assertNull(facets["error"])
    }

    @Test
    fun detectorsThatAreOffDoNotRun() {
        val facets = firstRound { defaultEnabled(false) }
        assertFalse("on_call" in facets)
        assertFalse("certificate" in facets)
        assertTrue(server.received.none { it.path == "/cert" })
        assertEquals("false", facets["enabled"])
        // The monitored app's analysis stops at its hidden class name.
        assertTrue(facets["error"]!!.startsWith("java.lang.ClassNotFoundException"))
    }

    /** Starts the agent and runs a detection round as AgentCore.startStateFlows builds it, on the container's collector. */
    private fun round(analysis: EmulatorDebugAnalysis, detectors: NorrebexDetectorsConfiguration): Pair<DeviceReport, StatusReport> {
        val controller = AgentController(null)
        controller.start(application, NorrebexConfigurationBuilder().apiEndpoint(server.address()).applicationHostname("app.example")
            .packageAnalysisEnabled(false).emulatorDebugAnalysis(analysis).detectorsConfiguration(detectors).build())
        val collector = controller.agentCore!!.stateStore.collector
        val signals = runBlocking { flow(CollectSignalsBlock(collector, (collector.provider as ProviderImpl).snapshot())).toList() }
        return signals.filterIsInstance<DeviceReport>().single() to signals.filterIsInstance<StatusReport>().single()
    }

    @Test
    fun rootEmulatorAnalysisVpnAndTaskInjectionSwitchesReachTheRound() {
        val (rootAdvancedVpn, vpnStatus) = round(EmulatorDebugAnalysis.ADVANCED, NorrebexDetectorsConfiguration(
            rootDetectorEnabled = true, vpnDetectorEnabled = true, monitoredAppEnabled = false, mockLocationDetectorEnabled = false))
        // The build-tags check matches the hidden (empty) marker; the advanced check runs.
        assertEquals(true, rootAdvancedVpn.isRooted)
        assertNotNull(rootAdvancedVpn.advancedEmulator)
        // The VPN scan runs and stops at the scanner's hidden class name.
        assertTrue(vpnStatus.error!!.startsWith("java.lang.ClassNotFoundException"))

        val (off, taskStatus) = round(EmulatorDebugAnalysis.NONE, NorrebexDetectorsConfiguration(
            rootDetectorEnabled = false, taskInjectionEnabled = true, monitoredAppEnabled = false, mockLocationDetectorEnabled = false))
        assertNull(off.isRooted)
        assertNull(off.advancedEmulator)
        assertTrue(taskStatus.error!!.startsWith("java.lang.ClassNotFoundException"))
    }
}
