package elnovio

import agent.ModuleFactory
import android.app.Application
import apps.AppCategory
import com.norrebex.mobile.detection.agent.configuration.builder.NorrebexConfigurationBuilder
import inspection.PackageInspector
import inspection.ThreatType
import java.util.EnumSet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import packages.PackageAnalyzer
import y.DefaultQualifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThreatScannerTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun scanStopsAtTheHiddenNameOfThePackageManagerOwner() {
        val container = ModuleFactory.createModules(context,
            NorrebexConfigurationBuilder().apiEndpoint("http://127.0.0.1:1/").applicationHostname("h").build())
        val scanner = container.get(AppThreatScanner::class, DefaultQualifier.INSTANCE)
        assertThrows(ClassNotFoundException::class.java) { runBlocking { scanner.scanApps(EnumSet.of(ThreatType.SMS)) } }
        // The overlay apps the asynchronous detectors look for come from the same scan.
        val analyzer = container.get(PackageAnalyzer::class, DefaultQualifier.INSTANCE)
        assertTrue(analyzer.scanner === scanner)
        assertThrows(ClassNotFoundException::class.java) { runBlocking { analyzer.find(AppCategory.OVERLAY) } }
        assertThrows(ClassNotFoundException::class.java) { PackageInspector.inspect(context.packageName, context, intArrayOf(4096)) }
    }
}
