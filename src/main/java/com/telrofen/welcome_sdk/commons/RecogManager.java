package com.telrofen.welcome_sdk.commons;

import android.app.Application;
import android.content.SharedPreferences;

/** Holds what the on-device face recognition works with: the app and the SDK's preferences. */
public class RecogManager {
    private final Application application;
    private final SharedPreferences preferences;

    public RecogManager(Application application, SharedPreferences preferences) {
        this.application = application;
        this.preferences = preferences;
    }

    public Application getApplication() {
        return application;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
