package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import android.graphics.Bitmap
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import java.util.Locale

// Stores a captured side of the module's ID (its first or second ID) as a picture and uploads it; the server's verdict
// becomes the side's result.
internal class IdCaptureRepository(
    private val context: Context, private val repository: Lazy<IncodeWelcomeRepository>, private val idScan: IdScan,
) {

    private var attempt = 0

    fun storeAndUpload(idType: IdScan.IdType, documentType: DocumentType, captureType: CaptureType, bitmap: Bitmap): IdScanResult {
        val image = File(context.filesDir, documentType.name.lowercase(Locale.ROOT) + ".jpg")
        image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        val request = UploadIdScanRequest(image, idScan.idCategory, captureType.name, ++attempt)
        val send = if (documentType == DocumentType.BACK_ID) SendBackIdScan else SendFrontIdScan
        val response = send(repository.value, request)
        return IdScanResult(
            idImagePath = image.path, chosenIdType = idType, classifiedIdType = response.typeOfId,
            idCategory = idScan.idCategory, failReason = response.failReason,
        )
    }

    private companion object {
        const val JPEG_QUALITY = 90
    }
}
