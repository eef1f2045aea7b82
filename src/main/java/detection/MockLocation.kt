package detection

import apps.App as AppInfo

/**
 * A location that came from a mock provider (the coordinates of mocklocation.MockLocationResult).
 */
data class MockLocation(val latitude: Double, val longitude: Double, val altitude: Double, val context: Any?)

/**
 * The apps that declare the mock location permission, and whether one of them may set locations.
 */
data class MockAppsResult(val apps: List<AppInfo>, val mockLocationAllowed: Boolean)
