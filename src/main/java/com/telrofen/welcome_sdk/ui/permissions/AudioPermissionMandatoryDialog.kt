/*
 * Shows a full-screen dialog whose open-settings button notifies a
 * PermissionsMandatoryContract.View and then dismisses itself. Callers create it with newInstance,
 * assign listener, then show it.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding

/**
 * Full-screen dialog shown when the audio permission is mandatory; its button asks the listener to open the settings.
 */
class AudioPermissionMandatoryDialog : DialogFragment() {

    companion object {
        fun newInstance() = AudioPermissionMandatoryDialog()
    }

    private lateinit var binding: OnboardSdkAudioPermissionsMandatoryBinding

    override fun getTheme(): Int {
        return R.style.onboard_sdk_FullScreenDialog
    }

    /**
     * Must be assigned before the button is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: PermissionsMandatoryContract.View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigns binding here, so it is usable only from onCreateView onward.
        binding = OnboardSdkAudioPermissionsMandatoryBinding.inflate(layoutInflater)
        binding.btnOpenSettings.setOnClickListener { onOpenSettingsClick(it) }

        return binding.root
    }

    private fun onOpenSettingsClick(view: View) {
        listener.onBtnOpenSettingsClicked()
        // The listener runs first, so it gets the click while the dialog is still shown.
        dismiss()
    }
}
