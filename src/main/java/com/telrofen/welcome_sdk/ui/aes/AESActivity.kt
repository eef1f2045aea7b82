package com.telrofen.welcome_sdk.ui.aes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAesBinding
import kotlinx.coroutines.launch

// The document signing screen: lists the session's documents to sign and signs them on continue.
class AESActivity : ComponentActivity() {

    lateinit var viewModel: AESViewModel
    lateinit var rvAdapter: DocumentsAdapter
    lateinit var binding: OnboardSdkActivityAesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardSdkActivityAesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[AESViewModel::class.java]
        rvAdapter = DocumentsAdapter(onViewDocumentClicked = AESDocumentClickHandler(this))
        binding.documentsList.layoutManager = LinearLayoutManager(this)
        binding.documentsList.adapter = rvAdapter
        binding.continueButton.setOnClickListener { viewModel.signDocuments() }
        binding.aesUploadLayout.aesUploadContinueButton.setOnClickListener { viewModel.getUploadUrl() }
        lifecycleScope.launch { AESStateObserver(this@AESActivity).observe() }
        lifecycleScope.launch { viewModel.getModuleResultProcessedState().collect(AESFinishCollector(this@AESActivity)) }
        if (savedInstanceState == null) viewModel.getUnsignedDocuments()
    }

    // The progress shows while a call is under way, the upload part only at its step.
    fun updateViewState(state: AESScreenState) {
        binding.progress.isVisible = state is LastAPICallState
        binding.aesUploadLayout.root.isVisible = state == AESScreenState.UploadDocument
    }

    fun openPDFDocument(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AESActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
