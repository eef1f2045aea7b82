package persistence

import android.content.Context
import android.provider.Settings

/**
 * Keeps the browser id across starts of the app, and gives the device's id.
 */
class SessionStore(context: Context) {
    @Suppress("HardwareIds")
    val deviceId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    private val prefs = context.getSharedPreferences("norrebex_session", Context.MODE_PRIVATE)

    val browserId: String
        get() = prefs.getString("browser_id", null)
            ?: util.IdGenerator.newId().also { prefs.edit().putString("browser_id", it).apply() }
}
