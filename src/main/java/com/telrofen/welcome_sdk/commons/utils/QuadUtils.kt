/*
 * Computes a polygon's area with the shoelace formula, summing cross products of neighbouring
 * vertices in two passes and halving the total.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point

import kotlin.jvm.JvmStatic

object QuadUtils {
    @JvmStatic
    fun polygonArea(points: Array<Point>): Int {
        val n: Int = points.size
        var area = 0

        for (i in 0 until n) {
            val j = (i + 1) % n
            area += points[i].x * points[j].y
        }

        for (i in 0 until n) {
            val j = (i - 1 + n) % n
            area -= points[i].x * points[j].y
        }

        // Integer division truncates, so the triangle (0,0),(1,0),(0,1) with doubled area 1
        // returns 0, and an empty array skips both loops and returns 0.
        return area / 2
    }
}
