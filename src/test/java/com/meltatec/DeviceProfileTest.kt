package com.meltatec

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.client.android.sdk.collection.SensorService
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelCollector
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplayCollector
import com.meltatec.client.android.sdk.collection.collectors.hardware.MemoryCollector
import com.meltatec.client.android.sdk.collection.collectors.os.ClientPlatformCollector
import com.meltatec.client.android.sdk.collection.collectors.os.timezone.TimeZoneCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist.SensorListCollector
import com.meltatec.client.android.sdk.collection.collectors.simData.MultiSimDataCollector
import com.meltatec.client.android.sdk.collection.collectors.simData.MultiSimService
import com.meltatec.client.android.sdk.collection.collectors.simData.SimDataCollector
import com.meltatec.client.android.sdk.collection.collectors.simData.SingleSimService
import com.meltatec.client.android.sdk.core.ActivityCache
import com.meltatec.client.android.sdk.core.device.HardwareService
import com.meltatec.client.android.sdk.wrappers.BuildInfo
import com.meltatec.client.android.sdk.wrappers.TimeZone
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/** Job 2: the device profile that the on-demand collectors gather. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceProfileTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val defaultZone = java.util.TimeZone.getDefault()

    @Before
    fun setUp() = SdkTestSupport.reset()

    @After
    fun tearDown() = java.util.TimeZone.setDefault(defaultZone)

    private fun item(items: Collection<*>?): JSONArray = (items!!.single() as com.meltatec.android.commonsdk.backend.CollectionItem).toJSONArray()

    @Test
    fun buildValuesAndPlatform() {
        ShadowBuild.setModel("Pixel 9")
        ShadowBuild.setManufacturer("Google")
        assertEquals("[\"device_model\",\"Pixel 9\"]", item(DeviceModelCollector(BuildInfo()).collect()).toString())
        assertEquals("Google Pixel 9", item(ClientPlatformCollector(BuildInfo()).collect()).getString(1))
        ShadowBuild.setModel("Google Pixel 9")
        assertEquals("Google Pixel 9", item(ClientPlatformCollector(BuildInfo()).collect()).getString(1))
    }

    @Test
    fun memoryIsRoundedUpToAPowerOfTwoInMegabytes() {
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 3_000_000_000 })
        assertEquals(4096.0, item(MemoryCollector(HardwareService(activityManager)).collect()).getDouble(1), 0.0)
    }

    @Test
    fun timeZoneOffsetInMinutes() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT-03:30"))
        assertEquals(-210, item(TimeZoneCollector(TimeZone(), Utils()).collect()).getInt(1))
    }

    @Test
    fun sensorList() {
        val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        assertEquals(1, item(SensorListCollector(SensorService(sensorManager)).collect()).getJSONArray(1).length())
    }

    @Test
    fun simCards() {
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephonyManager).setSimOperator("310260")
        shadowOf(telephonyManager).setSimOperatorName("Carrier")
        shadowOf(telephonyManager).setSimCountryIso("us")
        assertEquals("[\"sim_data\",[\"Carrier\",\"us\",310,260]]",
            item(SimDataCollector(SingleSimService(telephonyManager)).collect()).toString())
        shadowOf(telephonyManager).setSimOperator("")
        assertEquals(-1, item(SimDataCollector(SingleSimService(telephonyManager)).collect()).getJSONArray(1).getInt(2))

        val subscriptionManager = application.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        shadowOf(subscriptionManager).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("A").setCountryIso("us").setMcc("310").setMnc("260").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setCarrierName("B").setCountryIso("co").setMcc("732").setMnc("101").buildSubscriptionInfo()
        )
        assertEquals("[\"sim_ext_data\",[2,[[\"A\",\"us\",310,260],[\"B\",\"co\",732,101]]]]",
            item(MultiSimDataCollector(MultiSimService(subscriptionManager)).collect()).toString())
    }

    @Test
    fun displayGivesThePlaceholderWithoutActivityAndStopsAtTheHiddenNameWithOne() {
        val cache = ActivityCache()
        assertEquals("[\"display\",[-1,0,0,-1,-1,0,0]]", item(DisplayCollector(cache).collect()).toString())
        cache.set(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertNull(DisplayCollector(cache).collect())
    }
}
