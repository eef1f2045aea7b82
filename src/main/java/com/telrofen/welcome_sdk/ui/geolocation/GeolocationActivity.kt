package com.telrofen.welcome_sdk.ui.geolocation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// Asks for the location permission, shows where the user is and publishes it on continue.
class GeolocationActivity : BaseActivity(), GeolocationContract.View {

    @Inject
    lateinit var mPresenter: GeolocationPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.GEOLOCATION

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_geolocation)
        findViewById<View>(R.id.continueButton)!!.setOnClickListener { mPresenter.onContinue() }
        DaggerGeolocationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .geolocationPresenterModule(GeolocationPresenterModule(this))
            .build()
            .inject(this)
        mPresenter.onCreate()
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun checkLocationPermissions() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun requestPermissions() =
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            mPresenter.onPermissionsGranted()
        }
    }

    private fun showMessage(text: String) {
        findViewById<View>(R.id.progress)!!.visibility = View.GONE
        findViewById<TextView>(R.id.locationText)!!.text = text
    }

    override fun showLocationDisabled() = showMessage(getString(R.string.onboard_sdk_geolocation_permission_needed))

    override fun showLocationUnavailable() = showMessage(getString(R.string.onboard_sdk_geolocation_unavailable))

    override fun showWaitingForLocation() {
        findViewById<View>(R.id.progress)!!.visibility = View.VISIBLE
    }

    override fun showCurrentLocation(location: String) = showMessage(location)

    // The server's answer to the upload changes nothing on the screen.
    override fun onServerResponse(imageId: String?) {
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }
}
