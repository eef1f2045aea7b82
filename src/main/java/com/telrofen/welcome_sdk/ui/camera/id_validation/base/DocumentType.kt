package com.telrofen.welcome_sdk.ui.camera.id_validation.base

// The document a capture or upload is about.
enum class DocumentType {
    ID,
    ID_BACK,
    FRONT_ID,
    BACK_ID,
    PASSPORT,
    ADDRESS_STATEMENT,
    PAYMENT_PROOF,
    MEDICAL_DOC,
    OTHER_DOCUMENT_1,
    OTHER_DOCUMENT_2,
    OTHER_DOCUMENT_3,
    NONE,
}
