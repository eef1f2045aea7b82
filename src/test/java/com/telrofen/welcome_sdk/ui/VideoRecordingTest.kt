package com.telrofen.welcome_sdk.ui

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The recording screen over the component the facade is handed (the real one stops at a hidden name), hosted as a
// fragment: its permission requests and the ID frame's overlay.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoRecordingTest : ServerScreenTest("token-recording") {

    private val application = RuntimeEnvironment.getApplication()

    private fun opened(): Pair<FragmentActivity, VideoRecordingFragment> {
        val recogManager = RecogManager(application, application.getSharedPreferences("recog", 0))
        installComponent { name ->
            when (name) {
                "getIdCaptureKitAndroidObservable" -> Observable.never<IdCaptureKitAndroid>()
                "getRecogManager" -> recogManager
                else -> IncodeSelfieFaceDetector(recogManager)
            }
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = VideoRecordingFragment()
        return host to screen
    }

    // Without the camera and microphone the screen asks for them, through a function reference whose name is hidden,
    // so it stops there.
    @Test
    fun withoutItsPermissionsTheRequestStopsAtItsHiddenReference() {
        val (host, screen) = opened()
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        }
        assertTrue(error.stackTrace.any { it.className.endsWith("AskForPermissionsReference\$Companion") })
    }

    @Test
    fun permissionsAndTheIdFrame() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (host, screen) = opened()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        screen.mPreview!!.cameraScale = 2f
        screen.previewOffsetX = 10
        screen.previewOffsetY = 20
        screen.previewToLayoutScale = 0.5f
        shadowOf(Looper.getMainLooper()).idle()

        // Laid out, the ID's frame shows through the overlay's hole; the box the ID must fill is the frame's, halved
        // about its centre, moved by the preview's offsets and scaled into the preview.
        val frame = screen.requireView().findViewById<android.view.View>(R.id.id_frame)!!
        val overlay = screen.requireView().findViewById<com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView>(
            R.id.skip_current_validation_phase)!!
        assertEquals(android.view.View.VISIBLE, frame.visibility)
        assertEquals(android.view.View.VISIBLE, overlay.visibility)
        assertEquals(frame.width.toFloat(), overlay.hole.width())
        val constraint = screen.positionConstraint!!
        val quarterWidth = frame.width / 4f
        assertEquals(Math.round((frame.left + quarterWidth - 10) * 0.5f), constraint.left)
        assertEquals(Math.round((frame.top + frame.height / 4f - 20) * 0.5f), constraint.top)
        assertEquals(Math.round((frame.right - quarterWidth - 10) * 0.5f), constraint.right)

        // Told that the microphone is mandatory, the user leaves: the video selfie ends with the refusal.
        val results = mutableListOf<VideoSelfieResult>()
        IncodeWelcome.getInstance().videoSelfieBus.subscribe { results += it }
        screen.showAudioPermissionRationale()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.childFragmentManager.fragments.single() as AudioPermissionMandatoryDialog
        dialog.requireView().findViewById<android.view.View>(R.id.btn_open_settings)!!.performClick()
        assertEquals(ResultCode.ERROR, results.single().resultCode)
        assertTrue(results.single().error is MicrophonePermissionDeniedException)
        assertTrue(host.isFinishing)
    }
}
