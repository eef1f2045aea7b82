package com.telrofen.welcome_sdk.commons.exceptions

// Carried by a geolocation result when the device could give no location.
class GeolocationUnavailableException : Exception()
