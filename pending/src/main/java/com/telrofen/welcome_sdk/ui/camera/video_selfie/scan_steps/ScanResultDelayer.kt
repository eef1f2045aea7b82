/*
 * Re-emits a scan result, holding back FAILED results for two seconds before passing them on.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

/**
 * Lambda: `{ it == FAILED -> just(it).delay(2, SECONDS) ; else -> just(it) }`
 */
internal object ScanResultDelayer : (ScanResult) -> ObservableSource<out ScanResult> {
    /**
     * RxJava's delay runs on the computation scheduler by default, so a FAILED result arrives on
     * that thread.
     */
    override fun invoke(result: ScanResult): ObservableSource<out ScanResult> =
        if (result == ScanResult.FAILED) Observable.just(result).delay(2, TimeUnit.SECONDS)
        else Observable.just(result)
}
