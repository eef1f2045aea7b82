/*
 * Creates one CommonInjectorImpl on the first getCommonInjector call and stores it; setting
 * commonInjectorInstance beforehand makes getCommonInjector return that instance instead.
 */
@file:Marker

package com.meltatec.android.commonsdk.di

import androidx.annotation.VisibleForTesting
import annotations.Marker

@VisibleForTesting
var commonInjectorInstance: CommonInjector? = null

fun getCommonInjector(): CommonInjector =
    commonInjectorInstance ?: CommonInjectorImpl().also { commonInjectorInstance = it }
