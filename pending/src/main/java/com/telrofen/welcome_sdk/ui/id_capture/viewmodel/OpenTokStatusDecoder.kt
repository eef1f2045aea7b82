package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.OpenTokBinder
import kotlinx.coroutines.flow.first

object OpenTokStatusDecoder {

    // Suspends until the binder emits its first session initialization result.
    suspend fun awaitSessionStatus(model: IdCaptureViewModel): OpenTokBinder.OpenTokSessionInitResult? {
        return model.openTokBinder.sessionStatusFlow().first()
    }
}
