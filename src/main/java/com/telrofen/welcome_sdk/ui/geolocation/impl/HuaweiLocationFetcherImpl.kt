package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.app.Application
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher

/** The location from HMS. */
class HuaweiLocationFetcherImpl(val application: Application) : LocationFetcher
