package com.telrofen.welcome_sdk.ui.camera.video_selfie

import kotlin.math.roundToInt

// Where the user must hold what the recording checks: a box, moved from the layout's coordinates to the frame's.
class FacePositionConstraint(var left: Int, var top: Int, var right: Int, var bottom: Int) {

    // Scales the box about its horizontal centre and a point verticalBias of the way down it.
    fun scaleWithVerticalBias(scale: Float, verticalBias: Float) {
        val pivotX = (left + right) / 2f
        val pivotY = top + (bottom - top) * verticalBias
        left = (pivotX + (left - pivotX) * scale).roundToInt()
        right = (pivotX + (right - pivotX) * scale).roundToInt()
        top = (pivotY + (top - pivotY) * scale).roundToInt()
        bottom = (pivotY + (bottom - pivotY) * scale).roundToInt()
    }

    fun offsetBy(dx: Int, dy: Int) {
        left += dx
        right += dx
        top += dy
        bottom += dy
    }

    fun scaleFromOrigin(scale: Float) {
        left = (left * scale).roundToInt()
        top = (top * scale).roundToInt()
        right = (right * scale).roundToInt()
        bottom = (bottom * scale).roundToInt()
    }
}
