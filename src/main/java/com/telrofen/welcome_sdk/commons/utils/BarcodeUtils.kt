/*
 * Holds two counters and no methods; loading the object leaves branchState at 33.
 */
package com.telrofen.welcome_sdk.commons.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal object BarcodeUtils {

    private var branchSeed = 0
    private var branchState = 1

    init {
        branchState = 1
        val i = branchSeed + 33
        branchState = i % 128
    }
}
