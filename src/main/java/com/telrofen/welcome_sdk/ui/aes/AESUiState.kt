package com.telrofen.welcome_sdk.ui.aes

// What the document signing screen shows: its step, the documents and which buttons may be pressed.
data class AESUiState(
    val aesScreenState: AESScreenState = AESScreenState.EmptyState,
    val pdfDocuments: List<DocumentState> = emptyList(),
    val isContinueButtonEnabled: Boolean = false,
    val isAesUploadContinueBtnEnabled: Boolean = false,
)
