package app.cache.lifecycle

import agent.AgentController
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexConfigurationBuilder
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexDetectorsConfigurationBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import state.ActiveState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLifecycleObserverTest {
    @Test
    fun comingBackToTheForegroundRestartsTheDetectionAndTheHumanDetector() {
        val application = RuntimeEnvironment.getApplication()
        val controller = AgentController(null)
        controller.start(application, NorrebexConfigurationBuilder().apiEndpoint("http://127.0.0.1:1/")
            .applicationHostname("h").automaticUpdateAnalysis(AutomaticUpdateAnalysis.FOREGROUND)
            .detectorsConfiguration(NorrebexDetectorsConfigurationBuilder().humanDetectorEnabled(true).build()).build())
        shadowOf(Looper.getMainLooper()).idle()
        val core = controller.agentCore!!
        val observer = core.settingsStore.touchListener.value as AppLifecycleObserver
        val owner = ProcessLifecycleOwner.get()
        val recorder = core.detectorConfig.humanDetector.value.recorder
        val sensors = shadowOf(application.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))

        // The first start is the app's launch, not a return.
        observer.onStart(owner)
        assertEquals(0L, core.stateRepository.startTime)
        assertFalse(sensors.hasListener(recorder))

        observer.onStop(owner)
        observer.onStart(owner)
        assertTrue(core.stateRepository.startTime > 0L)
        assertEquals(ActiveState.INSTANCE, (core.flagsSource as state.StateHolder).state)
        assertTrue(sensors.hasListener(recorder))
    }
}
