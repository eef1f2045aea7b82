package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class GeolocationContract {
    interface View : BaseView {
        val module: Modules
        val screenName: ScreenName
        fun checkLocationPermissions(): Boolean
        fun requestPermissions()
        fun showLocationDisabled()
        fun showLocationUnavailable()
        fun showWaitingForLocation()
        fun showCurrentLocation(location: String)
        fun onServerResponse(imageId: String?)
    }

    interface Presenter : BasePresenter {
        fun onCreate()
        fun onStart()
        fun onPermissionsGranted()
        fun getUserLocation()
        fun onContinue()
        fun publishResult(result: GeolocationResult)
    }
}
