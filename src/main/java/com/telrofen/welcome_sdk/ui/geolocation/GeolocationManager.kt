package com.telrofen.welcome_sdk.ui.geolocation

import android.app.Application
import android.location.Geocoder
import android.location.Location
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import java.io.IOException

/** The geolocation step's location source, null on a device with neither Play Services nor HMS. */
class GeolocationManager(val application: Application, val locationFetcher: LocationFetcher?) {

    // Finds the device's location and the address it geocodes to, and hands them to the screen on the facade's bus.
    fun getUserLocation() {
        val bus = IncodeWelcome.getInstance().onDeviceGeolocationResultBus
        val fetcher = locationFetcher ?: return bus.onNext(OnDeviceGeolocationResult(FetchingState.UNAVAILABLE))
        fetcher.getCurrentLocation().addOnSuccessListener(object : Task.OnSuccessListener<Location?> {
            override fun onSuccess(result: Location?) {
                bus.onNext(if (result == null) OnDeviceGeolocationResult(FetchingState.UNAVAILABLE) else located(result))
            }
        })
    }

    // Geocoding needs the network: without it the screen is told so.
    @Suppress("DEPRECATION")
    private fun located(location: Location): OnDeviceGeolocationResult = try {
        val address = Geocoder(application).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        OnDeviceGeolocationResult(FetchingState.LOCATION, location.latitude, location.longitude, address, location)
    } catch (e: IOException) {
        OnDeviceGeolocationResult(FetchingState.NO_NETWORK)
    }
}
