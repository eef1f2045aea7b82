package com.telrofen.welcome_sdk.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The facade is handed a repository component that gives the repository over the stand-in server and the
// geolocation manager; the screen then runs as the program joins it. Keeping the
// location in the repository stops at LocalDataSource (its hidden key table), so the upload is not reached.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeolocationScreenTest : ServerScreenTest("token-geolocation") {

    private val application: Application = RuntimeEnvironment.getApplication()

    private fun component(fetcher: LocationFetcher?) {
        val manager = GeolocationManager(application, fetcher)
        installComponent { if (it == "getGeolocationManager") manager else fetcher }
    }

    // Without the permission the screen says so and continue asks for it; once given, the location is fetched,
    // shown, and published on continue.
    @Test
    fun locationIsAskedForFoundAndPublished() {
        val locations = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        component(HuaweiLocationFetcherImpl(application))
        val results = IncodeWelcome.getInstance().geolocationBus.test()
        val screen = Robolectric.buildActivity(GeolocationActivity::class.java).setup().get()
        val text = screen.findViewById<TextView>(R.id.locationText)!!
        val continueButton = screen.findViewById<android.view.View>(R.id.continueButton)!!
        assertEquals(screen.getString(R.string.onboard_sdk_geolocation_permission_needed), text.text.toString())

        continueButton.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.43; longitude = -99.13 })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        continueButton.performClick()

        assertEquals(listOf(Triple(ResultCode.SUCCESS, 19.43, -99.13)), results.values().map { Triple(it.resultCode, it.latitude, it.longitude) })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noLocationSourceIsPublishedAsUnavailable() {
        component(null)
        val results = IncodeWelcome.getInstance().geolocationBus.test()
        val screen = Robolectric.buildActivity(GeolocationActivity::class.java).setup().get()

        assertEquals(screen.getString(R.string.onboard_sdk_geolocation_unavailable), screen.findViewById<TextView>(R.id.locationText)!!.text.toString())
        screen.findViewById<android.view.View>(R.id.continueButton)!!.performClick()

        assertTrue(results.values().single().error is GeolocationUnavailableException)
    }
}
