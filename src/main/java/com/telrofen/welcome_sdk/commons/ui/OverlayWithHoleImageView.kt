package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

// Darkens the screen around a hole through which the user shows what is asked for.
class OverlayWithHoleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    enum class Mode { ROUNDED_RECT }

    // The hole, in this view's coordinates, and its corners' radius.
    val hole = RectF()
    private var cornerRadius = 0f
    private var mode: Mode? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
    private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }

    // The hole's place is given in the display's coordinates.
    fun setRoundedRect(rectInDisplay: Rect, cornerRadius: Int) {
        val origin = IntArray(2).also { getLocationOnScreen(it) }
        hole.set(rectInDisplay)
        hole.offset(-origin[0].toFloat(), -origin[1].toFloat())
        this.cornerRadius = cornerRadius.toFloat()
        invalidate()
    }

    fun setMode(mode: Mode) {
        this.mode = mode
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mode != Mode.ROUNDED_RECT) return
        path.reset()
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRoundRect(hole, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }
}
