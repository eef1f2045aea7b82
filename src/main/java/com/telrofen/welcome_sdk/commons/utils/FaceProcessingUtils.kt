package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF

/** Face processing shared by the selfie screens. */
object FaceProcessingUtils {
    /** What the face detector saw in the frame a liveness statistic was taken from. */
    class DetectionData

    /** What a face crop tells of the face in the frame. */
    enum class FaceProcessingState { FACE_DETECTED, INSUFFICIENT_FACE_SIZE, FACE_TOO_CLOSE }

    /** The eye landmarks a face crop is measured from. */
    class FaceLandmarksState(@JvmField val leftEye: PointF, @JvmField val rightEye: PointF)
}
