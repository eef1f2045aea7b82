/*
 * Extension that adds a Disposable to a CompositeDisposable.
 */
package com.telrofen.welcome_sdk.commons.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun CompositeDisposable.addDisposable(toAdd: Disposable) {
    add(toAdd)
}
