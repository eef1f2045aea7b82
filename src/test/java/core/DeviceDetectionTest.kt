package core

import agent.AgentController
import agent.ModuleFactory
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationListener
import android.media.AudioManager
import android.os.Looper
import android.telecom.TelecomManager
import android.view.MotionEvent
import apps.App
import android.util.JsonWriter
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexDetectorsConfigurationBuilder
import java.io.StringWriter
import deviceinfo.DeviceInfoProvider
import org.json.JSONObject
import org.junit.Assert.assertThrows
import apps.ApplicationDetails
import apps.Permission
import call.CallStateReader
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexConfigurationBuilder
import inspection.InstallType
import mocklocation.MockAppsFinder
import mocklocation.MockLocationMonitor
import oncall.OnCallResult
import oncall.OnCallStatus
import oncall.OnCallType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import touch.MotionTracker
import y.DefaultQualifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceDetectionTest {
    private val application: Application get() = RuntimeEnvironment.getApplication()

    private fun container() = ModuleFactory.createModules(
        application, NorrebexConfigurationBuilder().apiEndpoint("http://127.0.0.1:1/").applicationHostname("app.example").build()
    )

    private fun location(provider: String, mock: Boolean) = Location(provider).apply {
        latitude = 4.6
        longitude = -74.1
        isMock = mock
    }

    @Test
    fun locationListenerReportsMockLocationsOfEnabledProviders() {
        val container = container()
        val listener = container.get(LocationListener::class, DefaultQualifier.INSTANCE)
        val monitor = container.get(MockLocationMonitor::class, DefaultQualifier.INSTANCE)
        assertTrue(listener === monitor)

        listener.onLocationChanged(location("gps", mock = false))
        listener.onProviderDisabled("network")
        listener.onLocationChanged(location("network", mock = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(monitor.locationFlow.replayCache.isEmpty())

        listener.onLocationChanged(location("gps", mock = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4.6, monitor.locationFlow.replayCache.single().latitude, 0.0)
    }

    private fun app(name: String, uid: Int, vararg permissions: String) = App(
        name, 0L, 0L, "1", "", "1.0", emptyList(),
        permissions.map { Permission(it, PackageInfo.REQUESTED_PERMISSION_GRANTED) },
        emptyList(), emptyList(), emptyList(), ApplicationDetails(name, uid, name, "", 0, ""), emptyList(), InstallType.USER
    )

    @Test
    fun mockAppsAreThoseWithThePermissionAndAllowedWhenAppOpsAllowsOne() {
        val finder = container().get(MockAppsFinder::class, DefaultQualifier.INSTANCE)
        val faker = app("com.faker", 10001, Manifest.permission.ACCESS_MOCK_LOCATION)
        val plain = app("com.plain", 10002, Manifest.permission.INTERNET)

        // Robolectric's app-ops service allows every op.
        val found = finder.findMockApps(listOf(faker, plain))
        assertEquals(listOf(faker), found.apps)
        assertTrue(found.mockLocationAllowed)
        val none = finder.findMockApps(listOf(plain))
        assertTrue(none.apps.isEmpty())
        assertFalse(none.mockLocationAllowed)
    }

    @Test
    fun callStateComesFromTelecomWithThePermissionElseFromTheAudioMode() {
        val reader = CallStateReader(application)
        val audio = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.mode = AudioManager.MODE_IN_CALL
        assertEquals(OnCallResult(OnCallStatus.ON_CALL, OnCallType.TELEPHONY), reader.callState)
        audio.mode = AudioManager.MODE_IN_COMMUNICATION
        assertEquals(OnCallResult(OnCallStatus.ON_CALL, OnCallType.VOIP), reader.callState)
        audio.mode = AudioManager.MODE_NORMAL
        assertEquals(OnCallResult(OnCallStatus.UNKNOWN, OnCallType.UNKNOWN), reader.callState)

        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telecom = application.getSystemService(TelecomManager::class.java)
        assertEquals(OnCallResult(OnCallStatus.NOT_ON_CALL, OnCallType.UNKNOWN), reader.callState)
        shadowOf(telecom).setIsInCall(true)
        assertEquals(OnCallResult(OnCallStatus.ON_CALL, OnCallType.TELEPHONY), reader.callState)
    }

    @Test
    fun deviceInfoStopsAtTheHiddenNameOfTheSettingsResolverOwner() {
        val collector = container().get(DeviceInfoProvider::class, DefaultQualifier.INSTANCE)
        assertThrows(ClassNotFoundException::class.java) { collector.collect() }
        val configuration = NorrebexConfigurationBuilder().apiEndpoint("http://e/").applicationHostname("h").build()
        val text = StringWriter()
        JsonWriter(text).use { configuration.writeJson(it) }
        val json = JSONObject(text.toString())
        assertEquals("http://e/", json.getString("api_endpoint"))
        assertEquals(true, json.getJSONObject("detectors_configuration").getBoolean("root_detector_enabled"))
        val detectors = StringWriter()
        JsonWriter(detectors).use { NorrebexDetectorsConfiguration(vpnDetectorEnabled = true).writeJson(it) }
        assertTrue(JSONObject(detectors.toString()).getBoolean("vpn_detector_enabled"))
    }

    @Test
    fun theActivityDetectorRegistersThroughItsHiddenName() {
        val configuration = NorrebexConfigurationBuilder().apiEndpoint("http://127.0.0.1:1/").applicationHostname("h")
            .detectorsConfiguration(NorrebexDetectorsConfigurationBuilder().activityDetectorEnabled(true).build()).build()
        val container = ModuleFactory.createModules(application, configuration)
        val thrown = assertThrows(ClassNotFoundException::class.java) { container.get(activity.ActivityDetector::class, DefaultQualifier.INSTANCE) }
        assertTrue(thrown.stackTrace.any { it.className == "lifecycle.LifecycleRegistrar" && it.methodName == "register" })
    }

    @Test
    fun touchesReachTheCoreTracker() {
        val controller = AgentController(null)
        controller.start(application, NorrebexConfigurationBuilder().apiEndpoint("http://127.0.0.1:1/").applicationHostname("h").build())
        val core = controller.agentCore!!
        core.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        core.onTouchEvent(MotionEvent.obtain(0L, 5L, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(1, (core.eventTracker as MotionTracker).touches)
    }
}
