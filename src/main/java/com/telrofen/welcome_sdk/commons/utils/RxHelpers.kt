/*
 * Supplies shared RxJava callbacks: a do-nothing Action and Consumer for subscriptions whose
 * events are ignored, and error consumers that pass a Throwable to an optional onboarding listener
 * and log it with Timber.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IncodeWelcome

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import timber.log.Timber

class RxHelpers {

    companion object {
        @JvmField
        val emptyAction: Action = Action { noOp() }

        @JvmField
        val noOpConsumer: Consumer<Any> = Consumer { consume(it) }

        private val noOp: () -> Unit = { }

        private val consume: (Any) -> Unit = { }

        @JvmStatic
        fun errorHandler(listener: IncodeWelcome.OnboardingListener?): Consumer<Throwable> =
            errorConsumer(listener)

        @JvmStatic
        fun errorConsumer(listener: IncodeWelcome.OnboardingListener?): Consumer<Throwable> {
            return Consumer {
                // The listener is called before logging, and a null listener still leaves the
                // error logged.
                listener?.onError(it)
                Timber.e(it)
            }
        }
    }
}
