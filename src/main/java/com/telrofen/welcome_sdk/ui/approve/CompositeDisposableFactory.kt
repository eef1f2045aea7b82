/*
 * Hands out a new CompositeDisposable on every invoke, through a zero-argument function object
 * whose single INSTANCE lives in the companion. Two companion counters are stepped modulo 128 at
 * class load and around each creation.
 */
package com.telrofen.welcome_sdk.ui.approve

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CompositeDisposableFactory : Lambda<CompositeDisposable>(0), Function0<CompositeDisposable> {
    companion object {
        /**
         * Companion properties initialize in textual order, so callNext is 1 and callIndex is 0
         * when the init block runs. That makes next equal 122 and callIndex 122.
         */
        private var callNext: Int = 1

        // singleton instance
        val INSTANCE: CompositeDisposableFactory = CompositeDisposableFactory()

        private var callIndex: Int = 0

        init {
            val next = callNext + 121
            callIndex = next % 128
            if (next % 2 != 0) {
                10 / 0
            }
        }
    }

    override fun invoke(): CompositeDisposable {
        val bridgeNext = callIndex + 73
        callNext = bridgeNext % 128

        // A fresh container is made on every call, so each caller owns and disposes its own
        // container.
        val disposable = CompositeDisposable()

        val next = callIndex + 93
        callNext = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (bridgeNext % 2 == 0) {
            throw NullPointerException()
        }

        return disposable
    }
}
