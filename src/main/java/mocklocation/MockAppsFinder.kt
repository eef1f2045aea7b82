package mocklocation

import apps.App as AppInfo
import detection.MockAppsResult

/**
 * Finds the installed apps that can set mock locations.
 */
interface MockAppsFinder {
    fun findMockApps(packages: List<AppInfo>): MockAppsResult
}
