package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/** The location on a device with HMS, whose location kit is not served: the platform's GPS provider gives it. */
class HuaweiLocationFetcherImpl(val application: Application) : LocationFetcher {

    private var cancellation = CancellationSignal()

    // The screen asks for the permission before it asks for the location.
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Task<Location?> {
        val task = Task<Location?>()
        cancellation = CancellationSignal()
        LocationManagerCompat.getCurrentLocation(
            application.getSystemService(Context.LOCATION_SERVICE) as LocationManager, LocationManager.GPS_PROVIDER,
            cancellation, ContextCompat.getMainExecutor(application)
        ) { task.onSuccess(it) }
        return task
    }

    override fun stopAllLocationUpdates() = cancellation.cancel()
}
