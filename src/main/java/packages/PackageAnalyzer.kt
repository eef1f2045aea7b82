package packages

import apps.AppCategory
import elnovio.AppThreatScanner
import inspection.ThreatType
import java.util.EnumSet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Finds the installed packages of a category through the agent's app threat scan.
 */
class PackageAnalyzer(val scanner: AppThreatScanner) {
    suspend fun find(category: AppCategory): List<String> {
        val type = ThreatType.valueOf(category.name)
        return scanner.scanApps(EnumSet.of(type))?.apps?.get(type).orEmpty().map { it.packageName }
    }
}

/**
 * Emits the packages found for each category.
 */
fun InstalledAppsBlock(analyzer: PackageAnalyzer, apps: Set<AppCategory>): suspend FlowCollector<Any?>.() -> Unit = {
    for (category in apps) emit(category to analyzer.find(category))
}
