/*
 * Turns a Boolean into a Completable step. When the flag is true, it fetches the custom config
 * from the wrapper's repository and observes it on the Android main thread. A successful map goes
 * to CustomConfigSuccessHandler, which applies it through SardineRiskSdkWrapper.applyCustomConfig,
 * and failures go to DownloadConfigErrorHandler before the value is dropped. When the flag is
 * false, it completes at once. Both classes keep counterA and counterB in companion objects, step
 * them mod 128 and throw NullPointerException on some parities.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers

@Suppress("CheckResult")
internal class DownloadConfigAndInitIfAvailable(private val wrapper: SardineRiskSdkWrapper) :
    (Boolean) -> CompletableSource {
    private fun downloadConfig(b: Boolean): CompletableSource {
        // With counterB at its starting value of 1, i is 30, which is even, so i1 is 83 and no
        // exception is thrown.
        val i = counterB + 29
        counterA = i % 128
        val i1 = if (i % 2 != 0) 96 else 83
        if (i1 != 83) {
            throw NullPointerException()
        }
        if (b) {
            val single = wrapper.getRepository().getCustomConfig()
                .observeOn(AndroidSchedulers.mainThread())
            val onSuccess = CustomConfigSuccessHandler(wrapper)
            // The success callback only observes the value; the map still flows on to
            // ignoreElement afterwards.
            val single1 = single.doOnSuccess { invokeOnSuccess(onSuccess, it) }
            val onError: (Throwable) -> Unit = DownloadConfigErrorHandler
            // doOnError does not swallow the failure: after the handler logs it, the error still
            // reaches whoever subscribes. ignoreElement discards the map, so the caller sees only
            // completion or the error.
            val completable = single1.doOnError { invokeOnError(onError, it) }.ignoreElement()
            val i2 = counterA + 91
            counterB = i2 % 128
            val i3 = i2 % 2
            return completable
        }
        // A false flag skips the repository entirely and yields an already-completed source.
        return Completable.complete()
    }

    override fun invoke(p1: Boolean): CompletableSource {
        val i = counterB + 123
        counterA = i % 128
        val i1 = if (i % 2 != 0) 77 else 66
        if (i1 != 66) {
            downloadConfig(p1)
            throw NullPointerException()
        }
        // On the first call counterB is 1, so i is 124, which is even, and downloadConfig's result
        // is returned directly.
        return downloadConfig(p1)
    }

    private companion object {
        var counterA = 0
        var counterB = 1

        fun invokeOnError(function: (Throwable) -> Unit, value: Throwable) {
            val i = counterB + 85
            counterA = i % 128
            val i1 = i % 2
            function(value)
            val i2 = counterA + 85
            counterB = i2 % 128
            val i3 = i2 % 2
        }

        fun invokeOnSuccess(function: (Map<String, Any>) -> Unit, value: Map<String, Any>) {
            val i = counterB + 111
            counterA = i % 128
            val i1 = if (i % 2 != 0) 74 else 63
            // The callback runs before the parity check, so on an odd i the config has already
            // been applied when the exception is thrown.
            function(value)
            if (i1 != 63) {
                throw NullPointerException()
            }
        }
    }
}

internal class CustomConfigSuccessHandler(private val wrapper: SardineRiskSdkWrapper) :
    (Map<String, Any>) -> Unit {
    private fun applyConfig(map: Map<String, Any>) {
        val i = counterB + 101
        counterA = i % 128
        val i1 = i % 2
        // The wrapper instance is passed explicitly as the first argument of this static-style
        // call.
        SardineRiskSdkWrapper.applyCustomConfig(wrapper, map)
        val i2 = counterB + 21
        counterA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: Map<String, Any>) {
        val i = counterB + 125
        counterA = i % 128
        val i1 = if (i % 2 != 0) 10 else 65
        // The config is applied before i1 is tested, so a throw here cannot undo the apply.
        applyConfig(p1)
        if (i1 == 10) {
            throw NullPointerException()
        }
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}
