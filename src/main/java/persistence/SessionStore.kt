package persistence

import android.content.Context
import android.provider.Settings
import ids.BrowserIdProvider
import storage.DefaultKeyValueStore

/**
 * Keeps the browser id across starts of the app, and gives the device's id.
 */
class SessionStore(context: Context) {
    @Suppress("HardwareIds")
    val deviceId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    private val browserIds = BrowserIdProvider(DefaultKeyValueStore(context, "norrebex_session"))

    val browserId: String
        get() = browserIds.browserId
}
