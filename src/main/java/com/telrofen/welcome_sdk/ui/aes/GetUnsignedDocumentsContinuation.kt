/*
 * Fetches unsigned documents by reading the stored token and passing it to the remote data source,
 * returning that source's flow of call states unchanged.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments

import kotlinx.coroutines.flow.Flow

internal class GetUnsignedDocumentsContinuation {

    suspend operator fun invoke(): Flow<NetworkCallState<ResponseDocuments>> {
        // The token is read again on every invocation.
        val params = OnboardingLocalDataSource.getToken()
        return CoroutinesRemoteDataSource.getUnsignedDocuments(params)
    }
}
