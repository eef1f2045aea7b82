package com.ralnevio.documentreader.api.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsHelper {
    private static final String PREFERENCES = "regula_permissions";

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Remembers that the user refused the permission once.
    public static void setShouldShowStatus(Context context, String permission) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
    }

    // Refused before and no longer asked for by the system: only the settings can grant it now.
    public static boolean isPermissionsDenied(Activity activity, String permission) {
        return activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(permission, false)
                && !isPermissionGranted(activity, permission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 198);
    }
}
