/*
 * Sends the front side scan through the repository and returns the first response, blocking the
 * calling thread until the stream emits it.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest

/**
 * Send front side identity document to server.
 */
internal object SendFrontIdScan : Function2<IncodeWelcomeRepository, UploadIdScanRequest, ResponseIdScan> {
    /**
     * Errors from the stream are thrown here, not returned.
     */
    override fun invoke(
        repository: IncodeWelcomeRepository,
        request: UploadIdScanRequest,
    ): ResponseIdScan = repository.sendFrontIdScan(request).blockingFirst()
}
