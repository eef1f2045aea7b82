package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Location
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/** Where the device's location comes from: Play Services or HMS, whichever the device has. */
interface LocationFetcher {
    /** The device's current location, or null when it can't be had. */
    fun getCurrentLocation(): Task<Location?>

    fun stopAllLocationUpdates()
}
