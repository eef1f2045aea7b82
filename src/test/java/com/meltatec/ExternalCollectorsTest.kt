package com.meltatec

import android.app.Application
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.collectors.elements.ElementEventType
import com.meltatec.android.commonsdk.collection.focusManager.FocusElement
import com.meltatec.android.commonsdk.collection.focusManager.FocusManager
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.client.android.sdk.Client
import com.meltatec.client.android.sdk.contract.State
import com.meltatec.client.android.sdk.contract.exceptions.IncompleteGroupException
import com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.elementEvents.ElementEventsCollectorEx
import com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.elementEvents.ElementEventsModelEx
import com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.tapEvent.TapEventCollectorEx
import com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.tapEvent.TapEventModelEx
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth.BluetoothCollectorEx
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth.BluetoothDeviceModelEx
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth.BluetoothModelEx
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.model.DeviceModelCollectorEx
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.model.DeviceModelModelEx
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData.SimDataCollectorEx
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData.SimDataModelEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.server.BehaviourServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 4: collectors whose data the host feeds in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalCollectorsTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BehaviourServer

    private class Taps : TapEventCollectorEx() {
        var starts = 0
        override fun onStart() {
            starts++
        }
    }

    private class Elements : ElementEventsCollectorEx() {
        override fun onStart() {}
    }

    @Before
    fun setUp() {
        SdkTestSupport.reset()
        server = BehaviourServer(0)
    }

    @After
    fun tearDown() {
        SdkTestSupport.reset()
        server.stop()
    }

    @Test
    fun hostCollectorsReplaceTheBuiltInOnesAndTheirDataIsSent() {
        val taps = Taps()
        val model = object : DeviceModelCollectorEx() {
            override val collectedItem = DeviceModelModelEx("Host model")
        }
        Client.start(application, server.url, "customer", "session-1", listOf(taps, model))
        assertEquals(1, taps.starts)
        taps.onCollectedData(TapEventModelEx(12.5f, 30f))
        Client.stop()

        SdkTestSupport.await { server.received.any { it.contains("tap_events") } }
        val statics = JSONObject(server.received.first { it.contains("static_fields") }).getJSONArray("static_fields")
        val models = (0 until statics.length()).map { statics.getJSONArray(it) }.filter { it.getString(0) == "device_model" }
        assertEquals(listOf("Host model"), models.map { it.getString(1) })
        val tap = JSONObject(server.received.first { it.contains("tap_events") }).getJSONArray("tap_events").getJSONArray(0)
        assertEquals(12.5, tap.getDouble(3), 0.0)
        assertThrows(InvalidOperationException::class.java) { taps.start(); taps.start() }
    }

    @Test
    fun anIncompleteElementGroupIsRefused() {
        assertThrows(IncompleteGroupException::class.java) {
            Client.start(application, server.url, "customer", "session-1", listOf(Elements()))
        }
        assertEquals(State.STOPPED, Client.state)
    }

    @Test
    fun coordinatesAndElementValuesAreMasked() {
        getCommonInjector().provideCoordinatesMaskingService().isMaskingEnabled = true
        Taps().apply { start() }.onCollectedData(TapEventModelEx(12.5f, 30f))
        val tap = getCommonInjector().provideDataQueueService().get(CollectorID.TapEvents).dequeueAll().single().toJSONArray()
        assertEquals(0.0, tap.getDouble(3), 0.0)

        getCommonInjector().provideTextMaskingService().apply {
            isMaskingEnabled = true
            unmaskedElements = listOf("city")
        }
        val elements = Elements().apply { start() }
        elements.onCollectedData(ElementEventsModelEx(ElementEventType.FOCUS, 7, "card", "Ab 12-z"))
        elements.onCollectedData(ElementEventsModelEx(ElementEventType.INPUT, 8, "city", "Bogota"))
        val values = getCommonInjector().provideDataQueueService().get(CollectorID.ElementEvents).dequeueAll()
            .map { it.toJSONArray().getString(6) }
        assertEquals(listOf("Aa 11-a", "Bogota"), values)
        assertEquals(FocusElement(7, "card"), (getCommonInjector().provideFocusManager() as FocusManager).currentFocus)
    }

    @Test
    fun namesAreHashedAndBadCodesGiveNothing() {
        val bluetooth = object : BluetoothCollectorEx() {
            override val collectedItem = BluetoothModelEx(listOf(BluetoothDeviceModelEx("My headset", "audio")))
        }
        val device = (bluetooth.collect()!!.single().toJSONArray()).getJSONArray(1).getJSONObject(0)
        assertEquals(8, device.getString("name").length)
        assertEquals("audio", device.getString("deviceType"))
        val sim = object : SimDataCollectorEx() {
            override val collectedItem = SimDataModelEx("Carrier", "co", "73x", "101")
        }
        assertNull(sim.collect())
    }
}
