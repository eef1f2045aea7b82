/*
 * Reads one of three telephony identifiers chosen by an integer code. It returns an empty string
 * when the platform support check reports that identifiers are restricted, when the value is null,
 * or when a SecurityException shows the caller lacks the permission.
 */
package util;

import android.telephony.TelephonyManager;

import kotlin.NoWhenBranchMatchedException;

import platform.PlatformSupport;

public abstract class TelephonyUtils {
    /**
     * Code 1 reads getSimSerialNumber, 2 getSubscriberId and 3 getDeviceId; 0 throws
     * NullPointerException and any other code throws NoWhenBranchMatchedException. The restriction
     * test runs first, so a restricted platform returns an empty string even for an invalid code.
     */
    public static final String getDeviceIdentifier(TelephonyManager manager, int identifierTypeId) {
        if (PlatformSupport.restrictsDeviceIdentifiers()) {
            return "";
        } else {
            String value;
            switch (identifierTypeId) {
                case 0:
                    // no identifier type was given
                    throw new NullPointerException();
                case 1:
                    try {
                        value = manager.getSimSerialNumber();
                        if (value == null) {
                            return "";
                        }

                        return value;
                    } catch (SecurityException e) {
                        return "";
                    }
                case 2:
                    try {
                        value = manager.getSubscriberId();
                        if (value == null) {
                            return "";
                        }

                        return value;
                    } catch (SecurityException e) {
                        return "";
                    }
                case 3:
                    try {
                        value = manager.getDeviceId();
                        if (value == null) {
                            return "";
                        }

                        return value;
                    } catch (SecurityException e) {
                        return "";
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
