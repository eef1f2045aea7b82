/*
 * Draws a looping, randomised bar waveform. While started, an Rx interval fires every 170 ms on
 * the main thread, regenerates five randomly sized rounded bars and invalidates the view, and
 * onDraw paints whichever bars were last generated. start clears any earlier subscription first,
 * so repeated calls never stack timers. stop cancels the timer and leaves the last bars in place.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class WaveformAnimationView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    private val paint = Paint()
    private val waveformHeight = resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_height)
    private val waveformWidth = resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_width)
    private val bars = mutableListOf<RectF>()
    private val disposables = CompositeDisposable()

    init {
        paint.color = ContextCompat.getColor(context, R.color.onboard_sdk_Waveform)
        paint.style = Paint.Style.FILL
    }

    // Rebuilds five bars of random height, vertically centred in the waveform area.
    private fun randomizeBars(jitter: Float) {
        bars.clear()
        for (i in 0..4) {
            // nextInt excludes its upper bound, so heights range from 40 to 99 pixels.
            val randomizedHeight = Random.nextInt(40, 100)
            val margin = waveformWidth / 4
            // Bars are 7 px wide on a 17 px pitch, starting a quarter of waveformWidth in from the
            // left edge.
            val left = (i * 17) + margin
            // Jitter shifts only the top edge, and the height stays randomizedHeight. For example,
            // with waveformHeight 120, height 60 and jitter 0.5, top is 29.75 and bottom is 89.75,
            // so the bar sits slightly above centre.
            val top = (waveformHeight - (randomizedHeight + jitter)) / 2
            val right = left + 7
            val bottom = top + randomizedHeight
            bars.add(RectF(left, top, right, bottom))
        }
    }

    fun start() {
        disposables.clear()
        val disposable = Observable.interval(170, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                randomizeBars(Random.nextFloat())
                invalidate()
            }
        disposables.add(disposable)
    }

    fun stop() {
        disposables.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bars.forEach {
            canvas.drawRoundRect(it, 14f, 14f, paint)
        }
    }
}
