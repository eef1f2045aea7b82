package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

/** Where the video upload stands: a retry starts again from the step that failed. */
enum class VideoUploadStep {
    CONCAT_VIDEOS, GENERATE_URL, UPLOAD_VIDEO
}
