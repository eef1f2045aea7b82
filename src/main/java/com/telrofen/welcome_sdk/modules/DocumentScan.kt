package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

class DocumentScan(val documentType: DocumentType) : BaseModule(Modules.DOCUMENT_CAPTURE) {
    class Builder {
        private var documentType = DocumentType.ADDRESS_STATEMENT
        fun setDocumentType(value: DocumentType) = apply { documentType = value }
        fun build() = DocumentScan(documentType)
    }
}
