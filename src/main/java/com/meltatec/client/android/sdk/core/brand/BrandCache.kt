package com.meltatec.client.android.sdk.core.brand

import java.security.InvalidParameterException

import app.security.RetainedMarker

/**
 * Cache for the brand.
 */
@RetainedMarker
internal class BrandCache {

    private var brand: String? = null

    fun get() = brand

    /**
     * @param brand - Client brand. Must not be empty.
     */
    fun set(brand: String) {
        if (brand.isEmpty()) {
            throw InvalidParameterException("brand parameter can not be empty")
        }
        this.brand = brand
    }

    fun reset() {
        brand = null
    }
}
