/*
 * Lists the user actions and screen conditions that the ID capture UI reports, as one data-free
 * singleton object per event. Handlers branch on which object arrives, and since the objects carry
 * no fields, two events of the same kind are always the same instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Sealed, so every implementation is one of the objects declared here, and a when over
 * IdCaptureUiEvent can cover them all without an else branch.
 */
internal sealed interface IdCaptureUiEvent {
    @StabilityInferred(parameters = 0)
    public object ScanTheFrontClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object ScanTheBackClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object RetakeScanClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object RetryClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object ContinueClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object ManualCaptureClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object HelpScanClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object HelpManualScanClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object HelpCloseClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object HelpClicked : IdCaptureUiEvent
    @StabilityInferred(parameters = 0)
    public object SmallScreenDeviceDetected : IdCaptureUiEvent
}
