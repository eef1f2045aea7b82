package packages

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageQueries {
    fun getInstalledPackages(packageManager: PackageManager): List<PackageInfo> = packageManager.getInstalledPackages(0)
}
