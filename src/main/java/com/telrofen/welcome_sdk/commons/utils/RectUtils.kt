/*
 * Turns recognition results, points and float rectangles into integer Android Rects for bounding
 * boxes, fixed touch areas, scaling and intersection. rectFromResult packs its result into an
 * array and goes through dispatch to the boundsOfQuad lambda, which returns an empty Rect when the
 * result or its quad is null.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import com.telrofen.recogkitandroid.IdCaptureKitAndroid

import kotlin.jvm.JvmStatic

object RectUtils {

    /**
     * Scans every quad corner for the smallest and largest x and y, so corners (10,20), (30,5),
     * (25,40) give Rect(10, 5, 30, 40); args[0] must be a Result or null, or the cast throws.
     */
    private val boundsOfQuad: (Array<Any?>) -> Rect = { args ->
        (args[0] as com.telrofen.recogkitandroid.IdCaptureKitAndroid.Result?)?.let {
            val optionalQuad = it.quad

            optionalQuad?.let { quad ->
                var minX = Int.MAX_VALUE
                var maxX = Int.MIN_VALUE
                var minY = Int.MAX_VALUE
                var maxY = Int.MIN_VALUE

                for (point in quad) {
                    val x = point.x
                    if (x < minX) {
                        minX = x
                    }

                    if (x > maxX) {
                        maxX = x
                    }

                    val y = point.y
                    if (y < minY) {
                        minY = y
                    }

                    if (y > maxY) {
                        maxY = y
                    }
                }
                Rect(
                    minX,
                    minY,
                    maxX,
                    maxY
                )
            } ?: Rect()
        } ?: Rect()
    }

    @JvmStatic
    fun scaleRect(rect: Rect, scale: Float): Rect {
        // RectF.round rounds each scaled edge to the nearest integer, so left 3 at scale 1.5
        // becomes 4.5 and then 5.
        val result = Rect()
        RectF(
            rect.left * scale,
            rect.top  * scale,
            rect.right  * scale,
            rect.bottom  * scale
        ).round(result)
        return result
    }

    @JvmStatic
    fun rectFromResult(result: IdCaptureKitAndroid.Result?) : Rect {
        // The cast to Rect holds because boundsOfQuad returns a Rect on every path.
        return dispatch(arrayOf<Any?>(result), -1502488115, 1502488115, System.currentTimeMillis().toInt()) as Rect
    }

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, time: Int): Any? {
        // args must hold the Result, or null, at index 0.
        return boundsOfQuad(args)
    }

    @JvmStatic
    fun rectAroundPoint(point: PointF): Rect {
        // The fixed half-width gives a 50 by 50 box, and toInt truncates, so point (100.7, 40.2)
        // yields Rect(75, 15, 125, 65).
        val distance = 25f
        return (point.let {
            Rect(
                (point.x - distance).toInt(),                                    // left
                (point.y - distance).toInt(),                                    // top
                (point.x + distance).toInt(),                                    // right
                (point.y + distance).toInt()                                     // bottom
            )
        })
    }

    @JvmStatic
    fun intersectRects(rect: Rect, other: Rect): Rect {
        // Copies rect first because Rect.intersect overwrites its receiver; disjoint inputs return
        // an empty Rect rather than the unchanged copy.
        val result = Rect(rect)
        return if (result.intersect(other)) result else Rect()
    }

    /**
     * Truncates each edge instead of rounding as scaleRect does, so 9.9 becomes 9 and -0.5 becomes
     * 0.
     */
    @JvmStatic
    fun toRect(rectF: RectF): Rect = Rect(
        rectF.left.toInt(),
        rectF.top.toInt(),
        rectF.right.toInt(),
        rectF.bottom.toInt()
    )
}
