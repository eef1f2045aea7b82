package sdk

import android.os.Build

object SdkVersions {
    fun isAtLeastPie() = Build.VERSION.SDK_INT >= 28

    /**
     * From API 26 an overlay needs SYSTEM_ALERT_WINDOW and may also hold the overlay-type permission.
     */
    fun requiresExtraOverlayPermission() = Build.VERSION.SDK_INT >= 26
}
