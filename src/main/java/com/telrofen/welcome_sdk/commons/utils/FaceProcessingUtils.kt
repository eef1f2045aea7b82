package com.telrofen.welcome_sdk.commons.utils

/** Face processing shared by the selfie screens. */
object FaceProcessingUtils {
    /** What the face detector saw in the frame a liveness statistic was taken from. */
    class DetectionData
}
