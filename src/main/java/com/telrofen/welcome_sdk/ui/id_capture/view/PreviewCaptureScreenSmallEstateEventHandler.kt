package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * No-op event handler used by the small screen capture preview.
 * **/
internal object PreviewCaptureScreenSmallEstateEventHandler : (IdCaptureUiEvent) -> Unit {

    /**
     * Every event is ignored, so preview interactions have no effect.
     */
    override fun invoke(event: IdCaptureUiEvent) {
        /*do nothing*/
    }
}
