/*
 * Drives the geolocation screen by reacting to on-device geolocation results and turning them into
 * view updates and a final result. onCreate looks up the location fetcher and subscribes to the
 * on-device result bus, and onStart checks permissions and asks the geolocation manager for a
 * location. Each result reaches handleResult, which records its fetching state, updates the view
 * and either uploads or only checks the location. onContinue then reads that stored state to
 * request permissions, retry, or publish a result on the geolocation bus.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.google.android.gms.common.util.Strings
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class GeolocationPresenter @Inject constructor(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: GeolocationContract.View
) : BaseModulePresenter(view), GeolocationContract.Presenter {

    /**
     * Null means no fetcher is provided, so the screen is marked unavailable and onStart and
     * onDestroy skip their fetcher work.
     */
    private var locationFetcher: LocationFetcher? = null

    /**
     * Set only by a LOCATION result; onContinue reads it only in LOCATION state, so continuing
     * before such a result would throw UninitializedPropertyAccessException.
     */
    private lateinit var currentResult: GeolocationResult

    private val disposables = CompositeDisposable()
    private var geolocationManager: GeolocationManager = IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().getGeolocationManager()
    /**
     * Starts at PERMISSIONS, so the first Continue tap checks permissions and then requests them
     * or fetches the location.
     */
    private var fetchingState = OnDeviceGeolocationResult.FetchingState.PERMISSIONS

    override fun onCreate() {
        locationFetcher =
            IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().getILocationFetcher()

        if (locationFetcher == null) {
            fetchingState = OnDeviceGeolocationResult.FetchingState.UNAVAILABLE
            view.showLocationUnavailable()
        }

        // Results are observed on the main thread so handleResult can touch the view. Of the
        // errors, only no-connectivity ones reach the user; the rest are dropped.
        disposables.add(IncodeWelcome.getInstance().getOnDeviceGeolocationResultBus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                handleResult(result)
            },{ error ->
                if (error.isNoConnectivityException()) {
                    view.showNoNetworkMessage()
                }
            }))
    }

    override fun onStart() {
        locationFetcher?.let {
            // With permissions missing, the view is only told location is disabled; asking for
            // them waits until Continue.
            if (view.checkLocationPermissions()) {
                onPermissionsGranted()
            } else {
                view.showLocationDisabled()
            }
        }
    }

    override fun onDestroy() {
        locationFetcher?.stopAllLocationUpdates()
        // Clearing disposes both the bus subscription and any upload still running, so neither
        // calls the view after destroy.
        disposables.clear()
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    override fun onContinue() {
        when (fetchingState) {
            OnDeviceGeolocationResult.FetchingState.PERMISSIONS -> {
                if (!view.checkLocationPermissions()) {
                    view.requestPermissions()
                } else
                    onPermissionsGranted()
            }
            OnDeviceGeolocationResult.FetchingState.LOCATION -> {
                publishResult(currentResult)
            }
            // Unavailability is still published with ResultCode.SUCCESS, and the exception marks
            // that no location was obtained.
            OnDeviceGeolocationResult.FetchingState.UNAVAILABLE -> {
                val unavailableResult = GeolocationResult(
                    ResultCode.SUCCESS,
                    GeolocationUnavailableException()
                )
                publishResult(unavailableResult)
            }
            else -> {}
        }
    }

    override fun publishResult(result: GeolocationResult) {
        publishResult(
            IncodeWelcome.getInstance().getGeolocationBus(),
            result
        )
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        // The state is stored before branching, so a later Continue acts on the latest result,
        // including NO_NETWORK, which onContinue ignores.
        fetchingState = result.fetchingState

        when (fetchingState) {
            OnDeviceGeolocationResult.FetchingState.PERMISSIONS -> view.showWaitingForLocation()

            OnDeviceGeolocationResult.FetchingState.LOCATION -> {
                currentResult = GeolocationResult(
                    ResultCode.SUCCESS,
                    null,
                    result.location,
                    result.latitude,
                    result.longitude
                )
                // Saving and showing happen only when the result carries a readable location
                // string; the coordinates go into currentResult either way.
                result.currentLocation?.let { location ->
                    saveCurrentLocation(location)
                    view.showCurrentLocation(location)
                }

                // Outside capture-only mode the location is always uploaded. In capture-only mode
                // nothing is sent, and an empty or whitespace-only location shows the unavailable
                // message.
                if (!IncodeWelcome.getInstance().isCaptureOnlyMode())
                    uploadCurrentLocation(result)
                else if (Strings.isEmptyOrWhitespace(result.currentLocation))
                    view.showLocationUnavailable()
            }

            OnDeviceGeolocationResult.FetchingState.UNAVAILABLE -> {
                view.showLocationUnavailable()

            }

            OnDeviceGeolocationResult.FetchingState.NO_NETWORK -> {
                view.showNoNetworkMessage()
            }

            else -> {}
        }
    }

    private fun saveCurrentLocation(location: String) {
        mIncodeWelcomeRepository.setCurrentLocation(location)
    }

    /**
     * The response is reduced to its server response before reaching the view; upload errors are
     * only logged, and the screen state stays unchanged.
     */
    private fun uploadCurrentLocation(result: OnDeviceGeolocationResult) {
        disposables.add(mIncodeWelcomeRepository.sendGeolocation(
            result.latitude,
            result.longitude,
            result.heading,
            result.horizontalAccuracy,
            result.speed,
            result.timestamp,
            result.speedAccuracy,
            result.magneticHeading,
            result.networkHeading,
            result.altitude,
            result.verticalAccuracy
        ).map { response: ResponseGeolocation ->
            response.getServerResponse()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ imageId ->
                view.onServerResponse(imageId)
            },{ error ->
                Timber.e(error)
            }))
    }
}
