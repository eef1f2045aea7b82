/*
 * Compares two barcode quads by polygon area and returns the second area minus the first. A
 * comparator built from it therefore orders larger quads first. Each call also steps shared
 * counters in the companion. branchState is odd between calls, so neither throw check in invoke or
 * areaDifference fires.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid.BarcodeQuad

internal class BarcodeQuadOrder : Function2<BarcodeQuad, BarcodeQuad, Int> {
    companion object {
        private var branchSeed = 0
        private var branchState = 1

        init {
            branchState = 1
            // The instance created here is discarded; once this block ends, branchState is 93.
            BarcodeQuadOrder()
            val i = branchSeed + 93
            branchState = i % 128
        }
    }

    // Area of the second quad minus area of the first one.
    private fun areaDifference(m1: BarcodeQuad, m2: BarcodeQuad): Int {
        val i = branchSeed + 81
        branchState = i % 128

        val v = QuadUtils.polygonArea(m2.quad)

        val v1 = QuadUtils.polygonArea(m1.quad)
        val result = v - v1

        val i2 = branchState + 79
        branchSeed = i2 % 128

        if (i2 % 2 != 0)
            throw NullPointerException()
        else
            return result
    }

    override fun invoke(m1: BarcodeQuad, m2: BarcodeQuad): Int {
        val i = branchState + 21
        branchSeed = i % 128

        // branchState is odd on entry, so i is even and this branch is skipped.
        if (i % 2 != 0) {
            areaDifference(m1, m2)
            throw NullPointerException()
        }
        // Traced from a fresh load: i is 114, areaDifference leaves branchSeed at 18, and i2
        // becomes 55. That makes branchState odd again for the next call.
        val result = areaDifference(m1, m2)

        val i2 = branchSeed + 37
        branchState = i2 % 128
        if (i2 % 2 == 0)
            throw NullPointerException()
        return result
    }
}
