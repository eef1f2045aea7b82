/*
 * Serves as a process-wide results bus: post pushes each BaseResult into one PublishSubject, and
 * observe exposes it through hide(). Subscribers receive only results posted after they subscribe.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** @suppress */
internal object ModuleResultsBus {

    private val subject: PublishSubject<BaseResult> = PublishSubject.create()

    @JvmStatic
    fun post(result: BaseResult) {
        subject.onNext(result)
    }

    @JvmStatic
    fun observe(): Observable<out BaseResult> =
        subject.hide()
}
