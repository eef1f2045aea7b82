/*
 * Places the ID frame overlay and derives the face position bounds from the frame's measured
 * position. It cuts a rounded hole at the given display rect and shows the overlay and the frame
 * view. It then maps the view's parent-relative bounds into layout coordinates and stores the
 * result on the fragment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import kotlin.jvm.internal.Lambda

internal class IdFrameVisibleCallback(
    private val binding: OnboardSdkFragmentVideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    private val view: View
) : Lambda<Unit>(1), (Rect) -> Unit {
    private companion object {
        private var stepState = 1

        private var stepCount = 0

    }

    override fun invoke(idFrameRectInDisplay: Rect) {
        binding.skipCurrentValidationPhase.setRoundedRect(
            idFrameRectInDisplay,
            fragment.resources.getDimension(R.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius)
                .toInt()
        )
        binding.skipCurrentValidationPhase.setMode(OverlayWithHoleImageView.Mode.ROUNDED_RECT)
        binding.skipCurrentValidationPhase.visibility = View.VISIBLE
        view.visibility = View.VISIBLE

        // These bounds are relative to the view's parent, unlike the display-coordinate rect used
        // for the hole.
        val positionConstraint = FacePositionConstraint(
            view.left, view.top, view.right, view.bottom
        )

        fragment.mPreview.run {
            // With no preview the factor is 1/1, which leaves the bounds unchanged. A cameraScale
            // of 2 gives 0.5, which shrinks them around a centre placed halfway down. stepCount is
            // never written here, so entry stays 41 (odd) and nothing is thrown.
            if (this == null) 1f else {
                val entry = stepCount + 41
                stepState = entry % 128
                val scale = cameraScale
                if (entry % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                scale
            }
        }.let { 1F / it }
            .let { scale -> positionConstraint.scaleWithVerticalBias(scale, 0.5F) }

        // The offset is applied before the scale, so previewOffsetX and previewOffsetY are in
        // preview units.
        positionConstraint.offsetBy(-fragment.previewOffsetX, -fragment.previewOffsetY)
        positionConstraint.scaleFromOrigin(fragment.previewToLayoutScale)
        fragment.showCustomUiElementsThatDoNotOverlap(binding, view)
        // The constraint is published only after all transforms and the overlap layout are done.
        fragment.positionConstraint = positionConstraint
    }
}
