package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Address
import android.location.Location

/**
 * What the device found: how far the fetching got and, once located, the coordinates, their address and the reading's
 * other measures.
 */
class OnDeviceGeolocationResult @JvmOverloads constructor(
    val fetchingState: FetchingState,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: Address? = null,
    private val reading: Location? = null
) {
    // The reading's measures as the upload sends them, null where the reading has none (Android's location gives no
    // magnetic or network heading).
    val heading: String? get() = reading?.takeIf { it.hasBearing() }?.bearing?.toString()
    val horizontalAccuracy: String? get() = reading?.takeIf { it.hasAccuracy() }?.accuracy?.toString()
    val speed: String? get() = reading?.takeIf { it.hasSpeed() }?.speed?.toString()
    val timestamp: String? get() = reading?.time?.toString()
    val speedAccuracy: String? get() = reading?.takeIf { it.hasSpeedAccuracy() }?.speedAccuracyMetersPerSecond?.toString()
    val magneticHeading: String? = null
    val networkHeading: String? = null
    val altitude: String? get() = reading?.takeIf { it.hasAltitude() }?.altitude?.toString()
    val verticalAccuracy: String? get() = reading?.takeIf { it.hasVerticalAccuracy() }?.verticalAccuracyMeters?.toString()

    enum class FetchingState { PERMISSIONS, LOCATION, UNAVAILABLE, NO_NETWORK }

    /** The address as one line, when the coordinates geocode to one. */
    val location: String? get() = address?.getAddressLine(0)

    /** The coordinates as the repository keeps them. */
    val currentLocation: String get() = "$latitude,$longitude"
}
