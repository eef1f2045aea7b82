package com.meltatec

import android.app.Application
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.client.android.sdk.Client
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener
import com.meltatec.client.android.sdk.backend.communication.http.HttpResponse
import com.meltatec.client.android.sdk.backend.communication.messaging.JsonToMsgPack
import com.meltatec.client.android.sdk.backend.communication.messaging.LogMessage
import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.WupMessage
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.BCWupInfoEvent
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.BCWupInfoType
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.IWupInfoEventListener
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.WupInfoTypeMapper
import com.meltatec.client.android.sdk.wrappers.MessagePackFactory
import com.meltatec.server.BehaviourServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.core.MessagePack
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/** Job 5: collected data goes out as MessagePack to the server, and the host hears of each message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BehaviourServer
    private val events = CopyOnWriteArrayList<BCWupInfoEvent>()

    @Before
    fun setUp() {
        SdkTestSupport.reset()
        server = BehaviourServer(0)
        Client.addEventListener(object : IWupInfoEventListener {
            override fun onWupInfoSent(event: BCWupInfoEvent) {
                events.add(event)
            }
        })
    }

    @After
    fun tearDown() {
        SdkTestSupport.reset()
        server.stop()
    }

    @Test
    fun startSendsTheDeviceProfileAndAppliesTheAnsweredConfiguration() {
        server.setConfiguration("{\"wupDispatchRate\": 60000}")
        Client.start(application, server.url, "customer", "session-1")
        SdkTestSupport.await { events.any { it.type == BCWupInfoType.DATA } }

        val message = JSONObject(server.received.first { it.contains("static_fields") })
        assertEquals("customer", message.getString("cid"))
        assertEquals("session-1", message.getString("csid"))
        val fields = message.getJSONArray("static_fields")
        val names = (0 until fields.length()).map { fields.getJSONArray(it).getString(0) }
        assertTrue(names.containsAll(listOf("device_model", "os", "cores", "main_lang", "time_zone", "version_client")))
        assertNull(events.first { it.type == BCWupInfoType.DATA }.error)
        assertEquals(60000L, getCommonInjector().provideConfigurationRepository().getLong("wupDispatchRate"))
    }

    @Test
    fun aRefusedMessageReachesTheListenerWithItsError() {
        server.stop()
        Client.start(application, server.url, "customer", "session-1")
        SdkTestSupport.await { events.any { it.type == BCWupInfoType.DATA } }
        assertEquals("Sending to ${server.url} failed", events.first { it.type == BCWupInfoType.DATA }.error)
    }

    @Test
    fun messagesAreMessagePackInBase64() {
        val data = JSONObject().put("s", "text").put("i", 7).put("d", 1.5).put("b", true).put("l", 1L shl 40)
            .put("a", JSONArray().put(null as Any?).put(JSONArray().put(1)))
        val message = WupMessage(NoResult, data, JsonToMsgPack(MessagePackFactory()))
        val packed = android.util.Base64.decode(message.formatted, android.util.Base64.NO_WRAP)
        val json = JSONObject(MessagePack.newDefaultUnpacker(packed).unpackValue().toJson())
        assertEquals("text", json.getString("s"))
        assertEquals(1L shl 40, json.getLong("l"))
        assertTrue(json.getJSONArray("a").isNull(0))
        assertEquals(1, json.getJSONArray("a").getJSONArray(1).getInt(0))

        val unsupported = JSONObject().put("f", 1.5f)
        assertThrows(IOException::class.java) { JsonToMsgPack(MessagePackFactory()).convert(unsupported) }
        assertEquals(BCWupInfoType.LOG, WupInfoTypeMapper.map(LogMessage(NoResult, data, JsonToMsgPack(MessagePackFactory()))))
        assertEquals(BCWupInfoType.DATA, WupInfoTypeMapper.map(message))
    }

    private object NoResult : ITransmissionResultListener {
        override fun onSuccess(message: Message, response: HttpResponse) {}
        override fun onFailure(message: Message, error: Exception) {}
    }
}
