package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class ErrorResultSender(private val viewModel: AESViewModel) {

    // Passes an ERROR result to the view model's onResult callback through invokeWithDelay
    suspend fun send() {
        val onResult = viewModel.onResult
        val result = AESResult(ResultCode.ERROR, false)
        viewModel.invokeWithDelay(onResult, result)
    }
}
