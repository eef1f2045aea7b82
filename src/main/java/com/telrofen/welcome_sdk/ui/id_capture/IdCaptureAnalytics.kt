package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Front, back and passport map to their capture screens; any other document type is reported as
 * the validation screen.
 */
private fun toScreenName(type: DocumentType): ScreenName = when (type) {
    DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
    DocumentType.BACK_ID  -> ScreenName.BACK_ID_CAMERA_CAPTURE
    DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
    else                  -> ScreenName.VALIDATION
}

// Runs the block only when the flag is now set and was not set before.
private fun isShown(flagged: Boolean, previous: Boolean, block: () -> Unit) {
    if (!flagged) return
    if (previous) return
    block()
}

/**
 * Unlike isShown, fires on every change in either direction and passes the new value on.
 */
private fun isChanged(newValue: Boolean, previousValue: Boolean, invoke: (Boolean) -> Unit) {
    if (newValue == previousValue) return
    invoke(newValue)
}

// Passes the new model on when it is present and differs from the old one.
private fun isShown(newValue: InfoModel?, oldValue: InfoModel?, block: (InfoModel) -> Unit) {
    val value = newValue ?: return
    if (value == oldValue) return
    block(value)
}

/**
 * A null owner never fires the block; an equal observer suppresses it.
 */
private fun isShown(
    owner: SuggestionBoxModel?,
    observer: SuggestionBoxModel?,
    block: (SuggestionBoxModel) -> Unit
) {
    val mine = owner ?: return
    if (mine == observer) return
    block(mine)
}

// The ID capture's analytics, handed to the capture and permission view models.
class IdCaptureAnalytics {
    // The values stored for the capture's analytics, in order (each frame the analyzer turned down gives its reason).
    val eventValues = mutableListOf<String>()

    fun storeEventValue(value: String) {
        eventValues += value
    }
}
