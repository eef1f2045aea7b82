/*
 * Reads one telephony identifier chosen by a one-based type code: 1, 2 and 3 select the SIM serial
 * number, subscriber ID and device ID. A platform restriction, a SecurityException or a null value
 * each give an empty string.
 */
package utils;

import android.telephony.TelephonyManager;

import kotlin.NoWhenBranchMatchedException;

import platform.PlatformSupport;

public abstract class TelephonyUtils {

    public static final String getTelephonyIdentifier(TelephonyManager telephonyManager, int i) {
        if (PlatformSupport.restrictsTelephonyIds()) {
            return "";
        }
        // A missing identifier type is encoded as 0
        if (i == 0) {
            throw new NullPointerException();
        }
        String str;
        // Converts to zero-based. For example, i = 3 gives i2 = 2, which selects getDeviceId, and
        // any value above 3 or below 0 throws NoWhenBranchMatchedException.
        int i2 = i - 1;
        try {
            if (i2 == 0) {
                str = telephonyManager.getSimSerialNumber();
            } else if (i2 == 1) {
                str = telephonyManager.getSubscriberId();
            } else if (i2 == 2) {
                str = telephonyManager.getDeviceId();
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } catch (SecurityException e) {
            return "";
        }
        return str == null ? "" : str;
    }
}
