package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * Allows configuring AE signature module
 *
 * @property downloadDocument A flag to configure whether the user can download the document or not
 * @property uploadDocument A flag to configure whether the user can upload the document or not
 *
 * Usage:
 * ```
 * val aesModule = AES.Builder()
 *      .setDownloadDocument(true)
 *      .setUploadDocument(false)
 *      .build()
 * ```
 */
@Keep
class AES(
    val uploadDocument: Boolean = false,
    val downloadDocument: Boolean = false,
) : BaseModule(Modules.AE_SIGNATURE) {
    @Keep
    class Builder() {
        /**
         * Both flags default to false, the same as the constructor defaults.
         */
        private var uploadDocument: Boolean = false
        private var downloadDocument: Boolean = false

        fun setDownloadDocument(value: Boolean) = apply { downloadDocument = value }
        fun setUploadDocument(value: Boolean) = apply { uploadDocument = value }
        /**
         * The constructor takes upload first and download second, which is the reverse of the
         * setter order above.
         */
        fun build() = AES(uploadDocument, downloadDocument)
    }
}
