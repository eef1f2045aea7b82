package collector

import android.app.Application
import appcontext.ContextHolder
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import elnovio.AppThreatScanner
import emulator.AdvancedEmulatorResult
import emulator.EmulatorFile
import emulator.EmulatorSettings
import emulator.EmulatorState
import inspection.ThreatType
import java.io.File
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mocklocation.MockLocationMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import overlay.OverlayCheckerImpl
import report.DeviceReport
import report.StatusReport
import sms.SmsCheckerImpl
import state.DeviceStateProvider
import provider.ProviderImpl
import state.InitializedState
import state.StateHolder
import task.TaskInjectionChecker
import vpn.VpnChecker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetectionEmitterTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun collector(analysis: EmulatorDebugAnalysis, settings: EmulatorSettings) = DetectionCollector(
        DetectionCollector.Configuration(analysis, rootDetection = false, appAnalysis = false, appScanTypes = EnumSet.noneOf(ThreatType::class.java)),
        DetectionCollector.EmulatorChecker(settings, context),
        DetectionCollector.RootChecker(context),
        DetectionCollector.IdentityCollector(false, context, true),
        AppThreatScanner(false, ContextHolder(context), OverlayCheckerImpl(context), SmsCheckerImpl(), TaskInjectionChecker(context),
            VpnChecker(), MockLocationMonitor(context, MutableSharedFlow(), mutableMapOf(), CoroutineScope(Dispatchers.Unconfined))),
        DeviceStateProvider(StateHolder(InitializedState.INSTANCE)),
        ProviderImpl(true),
        null
    )

    private fun run(collector: DetectionCollector, state: EmulatorState) =
        runBlocking { flow<Any> { DetectionEmitter(collector, state).invoke(this) }.toList() }

    @Test
    fun emitsTheDeviceReportThenTheStatusReport() {
        val dir = File(context.filesDir, "emu").apply { mkdirs() }
        val first = File(dir, "qemu_pipe").apply { writeText("") }
        val second = File(dir, "goldfish").apply { writeText("") }
        val props = File(dir, "build.prop").apply { writeText("ro.kernel.qemu=1") }
        val settings = EmulatorSettings(listOf(File(dir, "missing").path, first.path, second.path), listOf(props), emptyList())

        val reports = run(collector(EmulatorDebugAnalysis.ADVANCED, settings), EmulatorState(true, "basic"))
        val device = reports[0] as DeviceReport
        assertNull(device.isRooted)
        assertEquals("basic", device.emulatorResult)
        // Only the first file that exists is reported.
        assertEquals(listOf(EmulatorFile(first, first.path)), device.advancedEmulator!!.files)
        assertEquals(listOf("ro.kernel.qemu=1"), device.advancedEmulator!!.properties)
        assertEquals(StatusReport(true, InitializedState.INSTANCE, null, null), reports[1])

        val basic = run(collector(EmulatorDebugAnalysis.BASIC, settings), EmulatorState(true, "basic"))[0] as DeviceReport
        assertEquals("basic", basic.emulatorResult)
        assertNull(basic.advancedEmulator)
        val off = run(collector(EmulatorDebugAnalysis.ADVANCED, settings), EmulatorState(false, "basic"))[0] as DeviceReport
        assertNull(off.emulatorResult)
        assertNull(off.advancedEmulator)
    }
}
