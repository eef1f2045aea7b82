/*
 * Lists the events of the setup steps that come before capture: choosing a document type, granting
 * permission and leaving the tutorial. The document choices form their own sealed group inside the
 * interface.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

import androidx.compose.runtime.internal.StabilityInferred

internal sealed interface InitIdCaptureUiEvent {
    /**
     * The private constructor limits this class to the two nested objects, so one branch on
     * DocumentSelectionUiEventInit matches either document choice.
     */
    @StabilityInferred(parameters = 0)
    public sealed class DocumentSelectionUiEventInit private constructor() : InitIdCaptureUiEvent {
        @StabilityInferred(parameters = 0)
        public object PassportSelected : DocumentSelectionUiEventInit()
        @StabilityInferred(parameters = 0)
        public object IdentityCardSelected : DocumentSelectionUiEventInit()
    }
    @StabilityInferred(parameters = 0)
    public object PermissionGranted : InitIdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object ContinueFromTutorial : InitIdCaptureUiEvent
}
