/*
 * Gives vibration feedback as short one-shot pulses, with the later pulses scheduled on RxJava
 * timers so the caller returns at once.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HapticFeedbackUtils {
    companion object {
        // Plays a short tick, then one more after 150 ms when success is true,
        // otherwise two more ticks 110 ms apart.
        @JvmStatic
        fun executeHapticFeedback(vibrator: Vibrator, success: Boolean) {
            // Each pulse lasts 10 ms at the device's default amplitude.
            val vibrateOneShot = { vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)) }

            vibrateOneShot()

            if (success) {
                Observable.timer(150, TimeUnit.MILLISECONDS)
                    .subscribe({ vibrateOneShot.invoke() }, { })
            } else {
                // The second pulse fires near 110 ms and the third near 220 ms, since the delay
                // counts from the second.
                Observable.timer(110, TimeUnit.MILLISECONDS)
                    .map { vibrateOneShot.invoke(); it }
                    .delay(110, TimeUnit.MILLISECONDS)
                    .map { vibrateOneShot.invoke(); it }
                    .subscribe({ }, { })
            }
        }
    }
}
