package packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageFetcher {
    /**
     * The package's info with the given flag, or null when it is not installed.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flag) {
        try {
            return packageManager.getPackageInfo(packageName, flag);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
