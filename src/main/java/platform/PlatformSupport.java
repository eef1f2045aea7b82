package platform;

import android.os.Build;

public abstract class PlatformSupport {
    /**
     * Whether PackageInfo.signingInfo exists (API 28).
     */
    public static boolean supportsSigningInfo() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /**
     * From API 29 apps without carrier privileges cannot read the SIM and device ids.
     */
    public static boolean restrictsDeviceIdentifiers() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
