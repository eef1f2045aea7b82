package com.telrofen.welcome_sdk.ui.geolocation

import android.app.Application

/** The geolocation step's location source, null on a device with neither Play Services nor HMS. */
class GeolocationManager(val application: Application, val locationFetcher: LocationFetcher?)
