package com.telrofen.welcome_sdk.commons.utils

import android.content.Intent
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** Reads the screens' common extras. */
object IntentUtils {
    const val EXTRA_DOCUMENT_TYPE = "documentType"

    @JvmStatic
    fun getDocumentType(intent: Intent): DocumentType =
        intent.getSerializableExtra(EXTRA_DOCUMENT_TYPE) as DocumentType? ?: DocumentType.NONE
}
