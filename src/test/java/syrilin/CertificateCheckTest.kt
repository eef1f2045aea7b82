package syrilin

import agent.ModuleFactory
import android.app.Application
import certificate.CertificateCheckResult
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexConfigurationBuilder
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexDetectorsConfigurationBuilder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.AgentEventServer
import y.DefaultQualifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CertificateCheckTest {
    @Test
    fun eachTrueTriggerChecksTheEndpointOnce() {
        val server = AgentEventServer(0)
        try {
            val configuration = NorrebexConfigurationBuilder().apiEndpoint(server.address()).applicationHostname("app.example")
                .detectorsConfiguration(NorrebexDetectorsConfigurationBuilder().syriLinEnabled(true)
                    .syriLinEndpoint(server.address() + "cert").build()).build()
            val config = ModuleFactory.createModules(RuntimeEnvironment.getApplication(), configuration)
                .get(CertificateDetectorConfig::class, DefaultQualifier.INSTANCE)
            val results = mutableListOf<CertificateCheckResult?>()
            runBlocking {
                flowOf(false, true).collect(TrueValueCollector(CertificateFetchingCollector(FlowCollector { results += it }, config)))
            }
            // A plain-HTTP answer has no certificates.
            assertEquals(listOf(CertificateCheckResult(emptyList(), "u1", "/cert", null)), results)
            assertEquals("app.example", server.received.single().header("x-ma-hostname"))

            val broken = CertificateDetectorConfig("not a url", config.credentials, "h", config.telemetryProperties)
            results.clear()
            runBlocking { CertificateFetchingCollector(FlowCollector { results += it }, broken).emit(true) }
            assertNull(results.single())
        } finally {
            server.stop()
        }
    }
}
