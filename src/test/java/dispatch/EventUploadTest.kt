package dispatch

import agent.ModuleFactory
import android.app.Application
import android.os.Looper
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexConfigurationBuilder
import config.Settings
import diagnostics.DiagnosticsListener
import diagnostics.DiagnosticsResponse
import java.util.concurrent.CopyOnWriteArrayList
import event.Event
import event.EventIdentifiers
import eventdata.LifecycleEventData
import java.net.ServerSocket
import java.time.Duration
import java.util.zip.GZIPInputStream
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import net.EventTransport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import probe.ProbeBatch
import proto.Event as EventMessage
import proto.FacetBatch
import proto.ProbeEvent
import proto.ProbesMessage
import requests.RequestBuilder
import server.AgentEventServer
import y.DefaultQualifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventUploadTest {
    private lateinit var server: AgentEventServer

    @Before
    fun startServer() {
        server = AgentEventServer(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun ids(session: String, event: String) = EventIdentifiers("b", "d", "p", session, event)

    @Test
    fun queuedLifecycleEventsGoOutAsOneBatchPerSessionAndEvent() {
        val container = ModuleFactory.createModules(
            RuntimeEnvironment.getApplication(),
            NorrebexConfigurationBuilder().apiEndpoint(server.address()).applicationHostname("app.example").build()
        )
        @Suppress("UNCHECKED_CAST")
        val queue = container.get(SendChannel::class, DefaultQualifier.INSTANCE) as SendChannel<Event>
        queue.trySend(Event(ids("s1", "e1"), LifecycleEventData(mapOf("step" to "start"))))
        queue.trySend(Event(ids("s1", "e1"), LifecycleEventData(mapOf("user_id" to "42"))))
        queue.trySend(Event(ids("s2", "e2"), LifecycleEventData(mapOf("step" to "update"))))
        for (i in 0 until 200) {
            if (server.received.size >= 2) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(2, server.received.size)
        val first = server.received.first { it.header("x-ma-sid") == "s1" }
        assertEquals("/lifecycle", first.path)
        assertEquals("app.example", first.header("x-ma-label"))
        val facets = FacetBatch.parseFrom(first.body).facetsList.map { it.name to it.value }
        assertEquals(listOf("event_id" to "e1", "step" to "start", "event_id" to "e1", "user_id" to "42"), facets)
    }

    @Test
    fun sendWithRetryWaitsUntilTheServerAnswers() {
        val port = ServerSocket(0).use { it.localPort }
        val answers = CopyOnWriteArrayList<DiagnosticsResponse>()
        val errors = CopyOnWriteArrayList<String>()
        val diagnostics = object : DiagnosticsListener {
            override fun record(message: String) { errors += message }
            override fun record(entry: DiagnosticsResponse) { answers += entry }
        }
        val dispatcher = EventDispatcher(
            Channel(), EventTransport("http://127.0.0.1:$port/", lazy { diagnostics }), RequestBuilder("app"), Settings(),
            CoroutineScope(Dispatchers.IO)
        )
        val request = requests.LifecycleRequest("b", "d", "p", "s", "app", "e", FacetBatch.newBuilder().build())
        val sender = thread { runBlocking { dispatcher.sendWithRetry(request) } }
        Thread.sleep(300)
        assertTrue(sender.isAlive)
        val late = AgentEventServer(port)
        try {
            sender.join(10_000)
            assertTrue(!sender.isAlive)
            assertEquals(1, late.received.size)
            // The refused tries are the diagnostics' errors, the server's answer its response.
            assertTrue(errors.isNotEmpty())
            assertEquals(listOf(DiagnosticsResponse(200, "{\"received\":1}")), answers)
        } finally {
            late.stop()
        }
    }

    @Test
    fun probeBatchIsTheGzippedProbesMessage() {
        val probes = ProbesMessage.newBuilder().addAllEvents(listOf(
            EventMessage.newBuilder().setTimestamp(5L)
                .setProbe(ProbeEvent.newBuilder().setCategory("location").setName("mock").build()).build()
        )).build()
        val bytes = ProbeBatch("b", "d", "p", "s", "h", "e", probes).toGzipBytes()
        val back = ProbesMessage.parseFrom(GZIPInputStream(bytes.inputStream()).readBytes())
        assertEquals("mock", back.eventsList.single().probe.name)
        assertEquals(5L, back.eventsList.single().timestamp)

        val device = proto.DeviceInfo.newBuilder().setModel("m").setHooked(true).useDefaultVersion().build()
        assertEquals(device, device.parserForType.parseFrom(device.toByteArray()))
    }
}
