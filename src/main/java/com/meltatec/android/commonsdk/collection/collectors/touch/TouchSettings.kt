/*
 * Exposes touch collection settings read by key from the configuration repository.
 */
package com.meltatec.android.commonsdk.collection.collectors.touch

import app.security.Marker4
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository

@Marker4
internal class TouchSettings(private val configurationRepository: ConfigurationRepository) {

    /**
     * The getter asks the repository on every access instead of caching the value when the object
     * is built.
     */
    val enableGlobalTouchCollectionMode: Boolean
        get() = configurationRepository.getBoolean("enableGlobalTouchCollectionMode")

    val touchSizePrecision: Int
        get() = configurationRepository.getInt("touchSizePrecision")
}
