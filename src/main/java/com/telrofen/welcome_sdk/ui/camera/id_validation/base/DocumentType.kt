package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/** The kinds of document the SDK captures. */
enum class DocumentType {
    NONE, ID, FRONT_ID, BACK_ID, ID_BACK, PASSPORT, ADDRESS_STATEMENT, PAYMENT_PROOF, MEDICAL_DOC,
    OTHER_DOCUMENT_1, OTHER_DOCUMENT_2, OTHER_DOCUMENT_3
}
