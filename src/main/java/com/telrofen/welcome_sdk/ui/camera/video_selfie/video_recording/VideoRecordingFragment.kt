package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import javax.inject.Inject

// The video selfie's recording step.
class VideoRecordingFragment : BaseFragment(), VideoRecordingContract.View {

    @Inject
    lateinit var presenter: VideoRecordingPresenter

    // The camera's preview; the frame's box is moved from the layout into it by its offsets and scale.
    var mPreview: CameraPreview? = null
    var previewOffsetX = 0
    var previewOffsetY = 0
    var previewToLayoutScale = 1f

    // Where the user must hold the ID, once its frame shows.
    var positionConstraint: FacePositionConstraint? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerVideoRecordingComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoRecordingPresenterModule(VideoRecordingPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OnboardSdkFragmentVideoRecordingBinding.inflate(inflater, container, false).root

    // Once the ID's frame is laid out, the overlay opens a hole over it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = OnboardSdkFragmentVideoRecordingBinding.bind(view)
        mPreview = binding.preview
        binding.idFrame.addOnLayoutChangeListener(
            IdFrameRectLayoutListener(binding.idFrame, Rect(), IdFrameVisibleCallback(binding, this, binding.idFrame))
        )
    }

    // The recording needs the camera and the microphone; once the microphone was refused, the user is told why first.
    override fun onResume() {
        super.onResume()
        when {
            PERMISSIONS.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED } -> Unit
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) -> AudioPermissionRationaleReference(this)()
            else -> AskForPermissionsReference(this)()
        }
    }

    fun askForPermissions() = requestPermissions(PERMISSIONS, PERMISSIONS_REQUEST_CODE)

    fun showAudioPermissionRationale() {
        val dialog = AudioPermissionMandatoryDialog.newInstance()
        val onDenied = ShowAudioPermissionRationaleCallback(this)
        dialog.listener = object : PermissionsMandatoryContract.View {
            override fun onBtnOpenSettingsClicked() = onDenied()
        }
        dialog.show(childFragmentManager, null)
    }

    // The video selfie ends with the error.
    fun onError(error: Throwable) {
        IncodeWelcome.getInstance().videoSelfieBus.onNext(VideoSelfieResult(ResultCode.ERROR, error))
        activity?.finish()
    }

    // The screen's other views show only where they leave the frame free.
    fun showCustomUiElementsThatDoNotOverlap(binding: OnboardSdkFragmentVideoRecordingBinding, frame: View) {
        val frameRect = Rect().also { frame.getGlobalVisibleRect(it) }
        val root = binding.root
        for (index in 0 until root.childCount) {
            val child = root.getChildAt(index)
            if (child === frame || child === binding.preview || child === binding.skipCurrentValidationPhase) continue
            val childRect = Rect().also { child.getGlobalVisibleRect(it) }
            child.visibility = if (Rect.intersects(childRect, frameRect)) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        const val PERMISSIONS_REQUEST_CODE = 1
    }
}
