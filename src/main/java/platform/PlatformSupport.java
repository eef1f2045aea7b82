package platform;

import android.os.Build;

public abstract class PlatformSupport {
    /**
     * Whether PackageInfo.signingInfo exists (API 28).
     */
    public static boolean supportsSigningInfo() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
