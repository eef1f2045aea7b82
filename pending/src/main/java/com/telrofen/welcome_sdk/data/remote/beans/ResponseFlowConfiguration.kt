package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.Modules

fun dispatchDisplayHint(configuration: ResponseFlowConfiguration): String? {
    // Only the first FINISH_GPT module counts; without one, returns null.
    val finishGPTModule = configuration.OverlayImagePainter().firstOrNull { it.dateOfExpiryCheckDigit == Modules.FINISH_GPT.name }
        ?: return null
    // Throws ClassCastException if its configuration isn't FinishGPTConfiguration.
    return (finishGPTModule.configuration as ModuleConfiguration.FinishGPTConfiguration).finishgptCompanyName
}
