/*
 * Hands a result of type T back to the caller through onResult.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import annotations.ApiMarker

@ApiMarker
@Keep
interface TSCryptographySignCallback<T> {
    fun onResult(result: T)
}
