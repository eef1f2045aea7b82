package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Address

/** What the device found: how far the fetching got and, once located, the coordinates and their address. */
class OnDeviceGeolocationResult @JvmOverloads constructor(
    val fetchingState: FetchingState,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: Address? = null
) {
    enum class FetchingState { PERMISSIONS, LOCATION, UNAVAILABLE, NO_NETWORK }

    /** The address as one line, when the coordinates geocode to one. */
    val location: String? get() = address?.getAddressLine(0)

    /** The coordinates as the repository keeps them. */
    val currentLocation: String get() = "$latitude,$longitude"
}
