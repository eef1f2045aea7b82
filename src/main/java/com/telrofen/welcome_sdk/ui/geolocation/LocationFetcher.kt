package com.telrofen.welcome_sdk.ui.geolocation

/** Where the device's location comes from: Play Services or HMS, whichever the device has. */
interface LocationFetcher
