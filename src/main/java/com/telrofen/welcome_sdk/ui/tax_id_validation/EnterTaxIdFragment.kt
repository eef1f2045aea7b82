/*
 * Collects a tax id from one text field and passes it to the host through Listener when continue
 * is tapped. onCreateView creates the binding and wires the input, so the later lifecycle methods
 * rely on it being set. The field gets focus and the keyboard on each resume, and the keyboard is
 * hidden on stop.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterTaxIdBinding

class EnterTaxIdFragment : FragmentWithListener<EnterTaxIdFragment.Listener>() {
    private lateinit var binding: OnboardSdkFragmentEnterTaxIdBinding

    companion object {
        fun newInstance(): EnterTaxIdFragment = EnterTaxIdFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentEnterTaxIdBinding.inflate(inflater, container, false)
        setupInput()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.taxIdInput.requestFocus()
        showKeyboard(binding.taxIdInput)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    private fun setupInput() {
        // The local copy means the watcher and click lambda keep this inflation's binding rather
        // than reading the lateinit field later.
        val binding = this.binding
        binding.taxIdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The continue button is only enabled while some tax id has been typed
                binding.continueButton.isEnabled = !text.isNullOrBlank()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.continueButton.setOnClickListener { onContinueClicked(binding) }
    }

    private fun onContinueClicked(binding: OnboardSdkFragmentEnterTaxIdBinding) {
        // The text is passed as typed, without trimming, so surrounding spaces reach the listener.
        listener.onEnterTaxIdContinueClicked(binding.taxIdInput.text.toString())
    }

    interface Listener {
        fun onEnterTaxIdContinueClicked(taxId: String)
    }
}
