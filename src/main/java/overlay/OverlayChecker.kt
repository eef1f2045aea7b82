package overlay

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import apps.App

interface OverlayChecker

/**
 * What the overlay check reads: the running services and the permissions an app holds.
 */
class OverlayCheckerImpl(context: Context) : OverlayChecker {
    val activityManager: ActivityManager? = context.getSystemService(ActivityManager::class.java)

    fun hasPermission(app: App, permission: String): Boolean =
        app.permissions.any { it.name == permission && (it.flags and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0 }

    companion object {
        /**
         * System packages that draw over other apps by design.
         */
        val ignoredPackagePrefixes = listOf("com.android.", "com.google.android.")
    }
}
