/*
 * Checks whether a runtime permission is granted, either against an Application passed in or
 * against the one held in the application cache.
 */
package com.meltatec.client.android.sdk.core.permissions

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import marker.Marker
import com.meltatec.client.android.sdk.core.ApplicationCache

@Marker
internal class PermissionService(private val applicationCache: ApplicationCache) {

    fun hasPermission(permission: String): Boolean {
        // With no cached Application there is nothing to check against, so the answer is false.
        val application: Application = applicationCache.tryGet() ?: return false

        return hasPermission(permission, application)
    }

    fun hasPermission(permission: String, application: Application): Boolean {
        return ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
    }
}
