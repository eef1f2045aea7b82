// Stand-in for Huawei Mobile Services (not served): the device has no HMS, so the check answers "missing" (1).
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiMobileServicesUtil {
    public static final int SERVICE_MISSING = 1;

    public static int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
