/*
 * Turns each network-call state from a flow into AES screen updates. Loading states are ignored. A
 * successful ResponseSignDocument goes to the onSuccess callback, and any other success data goes
 * to the view model on the main dispatcher. An error is mapped from the current screen state to a
 * NoInternetConnection, failed or empty screen, and every path except NoInternetConnection also
 * reports an error result.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkCallCollector(
    private val onSuccess: (ResponseSignDocument) -> Unit,
    private val viewModel: AESViewModel,
) : FlowCollector<NetworkCallState<*>> {
    override suspend fun emit(value: NetworkCallState<*>) {

        when (value) {
            is NetworkCallState.Loading -> {
            }
            is NetworkCallState.Success -> {
                // Only sign-document responses skip handleResponseData; the callback runs on the
                // collecting coroutine's dispatcher, not explicitly on Main.
                if (value.data is ResponseSignDocument) {
                    onSuccess(value.data)
                } else {
                    withContext(Dispatchers.Main) {
                        viewModel.handleResponseData(value.data)
                    }
                }
            }

            is NetworkCallState.Error -> {
                // The mapping below uses this single snapshot of the screen state taken when the
                // error arrives.
                val uiState = viewModel.uiState.value
                if (value.exception.isNoConnectivityException()) {
                    // Wrapping keeps the interrupted state inside NoInternetConnection, and the
                    // return means no error result is sent.
                    if (uiState.aesScreenState is LastAPICallState) {
                        viewModel.updateScreenState(
                            AESScreenState.NoInternetConnection(
                                uiState.aesScreenState
                            )
                        )
                        return
                    }
                }
                // For example, an error during SigningDocument becomes SigningFailed; any unlisted
                // state, including a connectivity error outside a LastAPICallState, becomes
                // EmptyState.
                val screenState =
                    when (uiState.aesScreenState) {
                        AESScreenState.SigningDocument -> AESScreenState.SigningFailed
                        AESScreenState.FetchingUnsignedDocuments -> AESScreenState.FetchingUnsignedDocumentsFailed
                        AESScreenState.GeneratingUploadLink -> AESScreenState.GeneratingUploadLinkFailed
                        else -> AESScreenState.EmptyState
                    }
                viewModel.updateScreenState(screenState)
                // The screen is updated first, so the error result reaches onResult after the
                // failure state is already shown.
                viewModel.invokeWithDelay(
                    viewModel.onResult,
                    AESResult(ResultCode.ERROR, false)
                )
            }
        }
    }
}
