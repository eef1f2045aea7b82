/*
 * Spins the status icon from the moment the view is created until a caller reports the validation
 * outcome through updateUiState, which stops the spin and shows the matching icon and text.
 * Because updateUiState reads the binding, it may only be called after onCreateView has run.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingTaxIdBinding

/**
 * Shows a rotating indicator while the tax ID is being validated, then the validation result.
 */
class ValidatingTaxIdFragment : FragmentWithListener<Unit>() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkFragmentValidatingTaxIdBinding

    private fun startRotation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.onboard_sdk_rotate).apply {
            fillAfter = true
            // Linear timing keeps the spin at constant speed instead of easing at start and end.
            interpolator = LinearInterpolator()
        }
        binding.statusIcon.startAnimation(animation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentValidatingTaxIdBinding.inflate(inflater, container, false)
        startRotation()
        return binding.root
    }

    fun updateUiState(success: Boolean) {
        // Stopping the rotation first keeps the result icon from being left spinning or tilted.
        binding.statusIcon.clearAnimation()
        binding.statusIcon.setImageResource(if (success) R.drawable.onboard_sdk_ic_success else R.drawable.onboard_sdk_ic_failure)
        binding.statusText.setText(if (success) R.string.onboard_sdk_tax_id_verified else R.string.onboard_sdk_tax_id_not_verified)
    }

    companion object {
        fun newInstance(): ValidatingTaxIdFragment {
            return ValidatingTaxIdFragment()
        }
    }
}
