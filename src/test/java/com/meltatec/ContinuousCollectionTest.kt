package com.meltatec

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.DataQueue
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.client.android.sdk.Client
import com.meltatec.client.android.sdk.collection.SensorGateKeeper
import com.meltatec.client.android.sdk.collection.SensorService
import com.meltatec.client.android.sdk.collection.collectors.callInfo.CallInfoCollector
import com.meltatec.client.android.sdk.collection.collectors.callInfo.CallState
import com.meltatec.client.android.sdk.collection.collectors.callInfo.ICallInfoEventHandler
import com.meltatec.client.android.sdk.collection.collectors.callInfo.PhoneStateListenerWrapper
import com.meltatec.client.android.sdk.collection.collectors.callInfo.TelephonyCallbackWrapper
import com.meltatec.client.android.sdk.collection.collectors.callInfo.TelephonyProvider
import com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer.AccelerometerCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer.AccelerometerCollectorSettings
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.di.sdkInjector
import com.meltatec.client.android.sdk.events.EventsSubscriber
import com.meltatec.server.BehaviourServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** Job 3: what the continuous collectors gather while the library runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContinuousCollectionTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BehaviourServer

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
    fun appEventsContextChangesAndLongPressReachTheServer() {
        Client.start(application, server.url, "customer", "session-1")
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val now = SystemClock.uptimeMillis()
        activity.get().window.callback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40f, 60f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        activity.pause().stop()
        activity.start().resume()
        Client.stop()

        fun rows(key: String) = server.received.map { JSONObject(it) }.filter { it.has(key) }
            .flatMap { message -> message.getJSONArray(key).let { rows -> (0 until rows.length()).map { rows.getJSONArray(it) } } }
        SdkTestSupport.await { rows("application_events").size == 2 && rows("context_change").size == 2 }
        assertEquals(listOf(1, 0), rows("application_events").map { it.getInt(3) })
        assertEquals(listOf(1, 2), rows("context_change").map { it.getInt(0) })
        assertEquals(Activity::class.java.name, rows("context_change")[0].getString(1))
        assertEquals(40.0, rows("long_press_events").single().getDouble(3), 0.0)
    }

    @Test
    fun accelerometerKeepsSamplesThatMovedPastTheThresholdOncePerPeriod() {
        val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(sensor)
        val configuration = getCommonInjector().provideConfigurationRepository()
        val history = DataQueue()
        val collector = AccelerometerCollector(
            SensorService(sensorManager), Handler(Looper.getMainLooper()), SensorGateKeeper(), history, Utils(),
            EventsSubscriber(sdkInjector.eventBusService), AccelerometerCollectorSettings(configuration)
        )
        collector.start()
        assertThrows(InvalidOperationException::class.java) { collector.start() }
        fun send(millis: Long, vararg values: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(millis * 1_000_000).build())
        send(0, 0f, 0f, 9.81f)
        send(50, 5f, 5f, 5f)
        send(200, 0f, 0.1f, 9.81f)
        send(400, 1.23456f, 0.1f, 9.81f)
        send(600, 1f, 1f)
        configuration.update(JSONObject().put("isMotionAroundTouch", true))
        send(800, 5f, 5f, 5f)
        collector.stop()
        send(1000, 9f, 9f, 9f)

        val items = getCommonInjector().provideDataQueueService().get(CollectorID.AccelerometerEvents).dequeueAll()
        assertEquals(2, items.size)
        assertEquals(1.2345, items[1].toJSONArray().getDouble(3), 0.0)
        assertEquals("motion around touch is kept aside", 1, history.dequeueAll().size)
    }

    @Test
    fun callStateChangesAreQueued() {
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val provider = TelephonyProvider(Utils())
        assertTrue(provider.getTelephonyInstance() is TelephonyCallbackWrapper)
        val collector = CallInfoCollector(Utils(), telephonyManager, provider) { it.run() }
        collector.start()
        shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING)
        collector.stop()
        shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        val items = getCommonInjector().provideDataQueueService().get(CollectorID.CallInfo).dequeueAll()
        assertEquals(listOf(CallState.IDLE.ordinal, CallState.RINGING.ordinal), items.map { it.toJSONArray().getInt(3) })

        val states = ArrayList<CallState>()
        val legacy = PhoneStateListenerWrapper()
        legacy.register(object : ICallInfoEventHandler {
            override fun handleMessage(state: CallState) {
                states.add(state)
            }
        })
        @Suppress("DEPRECATION")
        legacy.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, null)
        legacy.callStateChanged(99)
        assertEquals(listOf(CallState.IN_CALL), states)
    }
}
