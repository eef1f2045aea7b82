package persistence

import android.content.Context
import deviceinfo.DeviceInfoProvider
import ids.BrowserIdProvider
import storage.DefaultKeyValueStore

/**
 * Keeps the browser id across starts of the app, and gives the device's id: the secure setting the
 * device info collector reads. Its read stops at a hidden class name, and the device id is then
 * empty.
 */
class SessionStore(context: Context, private val deviceInfo: Lazy<DeviceInfoProvider>) {
    val deviceId: String by lazy { runCatching { deviceInfo.value.collect().secureSetting }.getOrDefault("") }

    private val browserIds = BrowserIdProvider(DefaultKeyValueStore(context, "norrebex_session"))

    val browserId: String
        get() = browserIds.browserId
}
