/*
 * Filters frames, letting through only those whose value is present and asking for a retry
 * otherwise.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something

/**
 * Lambda: `{ it.value != null -> true ; else -> { onRetry?.run() ; false } }`
 */
internal class FindAndProcessFilter(
    private val onRetry: Runnable?,
) : (Something<Bitmap, ValidationState>) -> Boolean {
    /**
     * A null value drops the item and runs onRetry, if one was given, once for each dropped item.
     */
    override fun invoke(something: Something<Bitmap, ValidationState>): Boolean =
        if (something.value != null) true else { onRetry?.run(); false }
}
