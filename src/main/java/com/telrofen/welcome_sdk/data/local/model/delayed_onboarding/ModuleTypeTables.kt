package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** The module types a delayed onboarding records, each with the table its captures are kept in. */
enum class ModuleTypeTables(val tableName: String) {
    ID_SCAN("id_scan"),
    PROCESS_ID("process_id"),
    DOCUMENT_SCAN("document_scan"),
    SELFIE_SCAN("selfie_scan"),
    FACE_MATCH("face_match"),
}
