package packages

import android.content.Context
import android.content.pm.PackageManager
import apps.AppCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Finds the installed packages of a category: for OVERLAY, those granted to draw over other apps.
 */
class PackageAnalyzer(val context: Context) {
    fun find(category: AppCategory): List<String> {
        val pm = context.packageManager
        val permission = when (category) {
            AppCategory.OVERLAY -> "android.permission.SYSTEM_ALERT_WINDOW"
            AppCategory.SMS -> "android.permission.RECEIVE_SMS"
            AppCategory.MOCK_LOCATION -> "android.permission.ACCESS_MOCK_LOCATION"
            AppCategory.TASK_INJECTION -> "android.permission.REORDER_TASKS"
        }
        return pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .filter { it.packageName != context.packageName && it.requestedPermissions?.contains(permission) == true }
            .map { it.packageName }
    }
}

/**
 * Emits the packages found for each category.
 */
fun InstalledAppsBlock(analyzer: PackageAnalyzer, apps: Set<AppCategory>): suspend FlowCollector<Any?>.() -> Unit = {
    for (category in apps) emit(category to analyzer.find(category))
}
