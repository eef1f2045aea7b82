package elnovio

import android.app.Application
import android.content.pm.PackageInfo
import appcontext.ContextHolder
import apps.App
import apps.ApplicationDetails
import apps.Permission
import inspection.InstallType
import inspection.PackageInspector
import inspection.ThreatType
import java.util.EnumSet
import kotlinx.coroutines.runBlocking
import mocklocation.MockLocationMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import overlay.OverlayCheckerImpl
import sms.SmsCheckerImpl
import task.TaskInjectionChecker
import vpn.VpnChecker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThreatScannerTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun app(name: String, vararg permissions: Pair<String, Int>) = App(
        name, 0L, 0L, "1", "", "1.0", emptyList(), permissions.map { Permission(it.first, it.second) },
        emptyList(), emptyList(), emptyList(), ApplicationDetails(name, 10001, name, "", 0, ""), emptyList(), InstallType.USER
    )

    @Test
    fun scanStopsAtTheHiddenNameOfThePackageManagerOwner() {
        val scanner = AppThreatScanner(
            false, ContextHolder(context), OverlayCheckerImpl(context), SmsCheckerImpl(), TaskInjectionChecker(context),
            VpnChecker(), MockLocationMonitor(context, MutableSharedFlow(), mutableMapOf(), CoroutineScope(Dispatchers.Unconfined))
        )
        assertThrows(ClassNotFoundException::class.java) { runBlocking { scanner.scanApps(EnumSet.of(ThreatType.SMS)) } }
        assertThrows(ClassNotFoundException::class.java) { PackageInspector.inspect(context.packageName, context, intArrayOf(4096)) }
    }

    @Test
    fun smsAndOverlayChecksReadTheAppsPermissions() {
        val granted = PackageInfo.REQUESTED_PERMISSION_GRANTED
        val reader = app("com.reader", "android.permission.READ_SMS" to 0)
        val drawer = app("com.drawer", "android.permission.SYSTEM_ALERT_WINDOW" to granted)
        val asked = app("com.asked", "android.permission.SYSTEM_ALERT_WINDOW" to 0)
        assertEquals(listOf(reader), SmsCheckerImpl().filterApps(listOf(reader, drawer, asked)))
        val overlay = OverlayCheckerImpl(context)
        assertTrue(overlay.hasPermission(drawer, "android.permission.SYSTEM_ALERT_WINDOW"))
        assertFalse(overlay.hasPermission(asked, "android.permission.SYSTEM_ALERT_WINDOW"))
        assertTrue(OverlayCheckerImpl.ignoredPackagePrefixes.any { "com.android.systemui".startsWith(it) })
    }
}
