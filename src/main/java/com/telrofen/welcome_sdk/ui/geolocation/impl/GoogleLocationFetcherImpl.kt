package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/** The location from Play Services. */
class GoogleLocationFetcherImpl(val application: Application) : LocationFetcher {

    private var cancellation = CancellationTokenSource()

    // The screen asks for the permission before it asks for the location.
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Task<Location?> {
        val task = Task<Location?>()
        cancellation = CancellationTokenSource()
        LocationServices.getFusedLocationProviderClient(application)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
            .addOnCompleteListener { task.onSuccess(if (it.isSuccessful) it.result else null) }
        return task
    }

    override fun stopAllLocationUpdates() = cancellation.cancel()
}
