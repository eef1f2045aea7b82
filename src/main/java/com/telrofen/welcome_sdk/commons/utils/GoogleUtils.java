/*
 * Reports whether Google Play services can be used, answering false on any non-success status or
 * load failure.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleUtils {


    public static boolean hasPlayServices(Context context) {
        try {
            // Any status other than SUCCESS, such as one asking for an update, counts as
            // unavailable.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                int counter = stateAlt + 3;
                stateIndex = counter % 128;
                return false;
            }
        } catch (Exception | NoClassDefFoundError err) {
            err.printStackTrace();
            return false;
        }
        int counter = stateAlt + 21;
        stateIndex = counter % 128;
        return true;
    }

    private static int stateIndex;
    private static int stateAlt = 1;
}
