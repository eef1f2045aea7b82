/*
 * Draws a white outline over the view from corner points: updatePoints flattens an array of Point
 * into x, y floats, stores them and calls invalidate, so onDraw then draws each point and four
 * lines joining corners 0, 1, 2, 3 and back to 0.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        this.color = Color.WHITE
        strokeWidth = 10f
    }

    var points: FloatArray? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        points?.let {
            canvas.drawPoints(it, paint)

            // Needs at least four points, because it reads the first eight floats.
            canvas.drawLine(it[0], it[1], it[2], it[3], paint)
            canvas.drawLine(it[2], it[3], it[4], it[5], paint)
            canvas.drawLine(it[4], it[5], it[6], it[7], paint)
            canvas.drawLine(it[6], it[7], it[0], it[1], paint)
        }
    }

    fun updatePoints(points: Array<Point>) {
        // Flattens the points into x, y pairs.
        val shl = points.size shl 1
        val floatArr = FloatArray(shl)
        for (i in floatArr.indices) {
            // An even index takes x and an odd one takes y of point i / 2; for example, index 5 is
            // points[2].y.
            if (i % 2 == 0) {
                points[i / 2].x
            } else {
                points[i / 2].y
            }.toFloat().also { floatArr[i] = it }
        }

        this.points = floatArr

        invalidate()
    }
}
