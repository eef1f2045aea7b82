package com.telrofen.welcome_sdk.ui.aes

import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseUploadUrl
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Fetches the session's documents to sign, signs them, and publishes the module's result.
class AESViewModel : BaseViewModel() {

    private val mutableUiState = MutableStateFlow(AESUiState())
    val uiState: StateFlow<AESUiState> = mutableUiState

    val onResult: (AESResult) -> Unit = { publishResult(IncodeWelcome.getInstance().aesBus, it) }

    fun getUnsignedDocuments() = startNetworkCall(AESScreenState.FetchingUnsignedDocuments) { GetUnsignedDocumentsContinuation()() }

    fun signDocuments() = uiState.value.pdfDocuments.filterNot { it.signed }.forEach { state ->
        startNetworkCall(AESScreenState.SigningDocument) { AESViewModelSignDocumentLambda(state.document.name)() }
    }

    // The upload step asks the server where the document goes.
    fun getUploadUrl() = startNetworkCall(AESScreenState.GeneratingUploadLink) {
        CoroutinesRemoteDataSource.getUploadUrl(OnboardingLocalDataSource.getToken())
    }

    private fun startNetworkCall(state: AESScreenState, call: suspend () -> Flow<NetworkCallState<*>>) {
        updateScreenState(state)
        viewModelScope.launch(Dispatchers.IO) {
            call().collect(NetworkCallCollector(StartNetworkCallHandler, this@AESViewModel))
        }
    }

    fun updateScreenState(state: AESScreenState) {
        mutableUiState.update { it.copy(aesScreenState = state) }
    }

    // The fetched documents are listed, unsigned or signed as the call that fetched them; an upload link ends its step.
    fun handleResponseData(data: Any?) {
        if (data is ResponseUploadUrl) updateScreenState(AESScreenState.GeneratingUploadLinkSuccess)
        if (data is ResponseDocuments) {
            val signed = uiState.value.aesScreenState == AESScreenState.FetchingSignedDocuments
            mutableUiState.update {
                it.copy(
                    aesScreenState = if (signed) AESScreenState.SignedDocumentsFetched else AESScreenState.UnsignedDocumentsFetched,
                    pdfDocuments = data.getDocuments().map { document -> DocumentState(document, signed) },
                    isContinueButtonEnabled = data.getDocuments().isNotEmpty(),
                )
            }
        }
    }

    // The failed state stays on screen a moment before the result closes it.
    suspend fun invokeWithDelay(callback: (AESResult) -> Unit, result: AESResult) {
        delay(RESULT_DELAY_MS)
        withContext(Dispatchers.Main) { callback(result) }
    }

    companion object {
        private const val RESULT_DELAY_MS = 1000L
    }
}
