/*
 * Detects mock location in two ways. findMockApps checks installed packages for the mock location
 * permission and whether its app op is allowed, while the LocationListener callbacks watch
 * incoming fixes. The enable and disable callbacks record provider states in the shared
 * providerStates map, locked by synchronizing on the map. onLocationChanged reads that map before
 * emitting mock fixes into locationFlow on the given scope.
 */
package mocklocation

import android.app.AppOpsManager
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.core.content.ContextCompat
import apps.App as AppInfo
import detection.MockAppsResult
import detection.MockLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MockLocationMonitor(
    val context: Context,
    val locationFlow: MutableSharedFlow<MockLocation>,
    val providerStates: MutableMap<String, Boolean>,
    val scope: CoroutineScope
) : MockAppsFinder, LocationListener {

    /**
     * Empty input gives an empty list and false. The flag becomes true as soon as one listed
     * package has the mock location app op in MODE_ALLOWED, and later packages are not checked.
     */
    override fun findMockApps(packages: List<AppInfo>): MockAppsResult {
        val resultList = packages.filter { packageInfo -> // Filter all packages that declare the mock location permission.
            packageInfo.permissions.any { permission ->
                permission.name == "android.permission.ACCESS_MOCK_LOCATION"
            }
        }.toMutableList()

        // A missing AppOpsManager, or a SecurityException from the check, counts as not allowed
        // for that package rather than failing the whole call.
        val hasEnabledMockLocationApp = resultList.any { packageInfo ->
            ContextCompat.getSystemService(context, AppOpsManager::class.java)?.let { appOpsManager ->
                try {
                    return@let if (SDK_INT >= 29) { // Check if mock locations enabled for API 29+
                        appOpsManager.unsafeCheckOp(
                            "android:mock_location",
                            packageInfo.applicationInfo.uid,
                            packageInfo.packageName
                        )
                    } else { // Check if mock locations enabled on API < 29
                        @Suppress("DEPRECATION")
                        appOpsManager.checkOp(
                            "android:mock_location",
                            packageInfo.applicationInfo.uid,
                            packageInfo.packageName
                        )
                    } == AppOpsManager.MODE_ALLOWED
                } catch (_: SecurityException) { }
                return@let false
            } ?: false
        }

        return MockAppsResult(
            resultList,
            hasEnabledMockLocationApp
        )
    }

    override fun onLocationChanged(location: Location) {
        synchronized(providerStates) {
            // A null provider returns from the whole method. A provider never seen before is
            // stored as true, so its fixes count as enabled until onProviderDisabled reports
            // otherwise. Known providers keep their stored value.
            providerStates[location.provider ?: return] = providerStates.getOrPut(location.provider ?: return) { true }

            if (!providerStates[location.provider ?: return]!!) return // provider not enabled
        }

        // API 31 and later use isMock, while older levels use isFromMockProvider. Fixes that are
        // not mock are dropped without touching the flow.
        if (if (SDK_INT >= 31) location.isMock else location.isFromMockProvider) {
            // emit suspends, so it runs in a coroutine on the given scope instead of inside the
            // listener callback. The fourth MockLocation argument is always null here.
            scope.launch {
                locationFlow.emit(MockLocation(
                    location.latitude,
                    location.longitude,
                    location.altitude,
                    null
                ))
            }
        }
    }

    /**
     * Both callbacks overwrite the stored state under the same lock as onLocationChanged, so a
     * disable takes effect on the next fix from that provider.
     */
    override fun onProviderEnabled(provider: String) { synchronized(providerStates) { providerStates[provider] = true } }
    override fun onProviderDisabled(provider: String) { synchronized(providerStates) { providerStates[provider] = false } }
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }
}
