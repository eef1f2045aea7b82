/*
 * Logs a throwable, possibly null, through Timber at error level.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import timber.log.Timber

/**
 * Lambda: `{ Timber.e(it) }`
 */
internal class PassportErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) { Timber.e(e) }
}
