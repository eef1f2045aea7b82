package packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public abstract class ApplicationInfoReader {
    /**
     * The path of the app's APK, which the inventory hashes.
     */
    public static String getDetail(ApplicationInfo applicationInfo, Context context) {
        return applicationInfo.sourceDir == null ? "" : applicationInfo.sourceDir;
    }
}
