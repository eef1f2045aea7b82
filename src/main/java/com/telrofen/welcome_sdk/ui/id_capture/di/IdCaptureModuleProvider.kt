/*
 * Exposes a Koin module that is either idCaptureModule() or an empty module, depending on
 * IdCaptureVersionGate.doesCameraDependencyExist().
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
import org.koin.core.module.Module
import org.koin.dsl.module

@StabilityInferred(parameters = 0)
internal object IdCaptureModuleProvider {
    public fun optionalIdCaptureModule(): Module {
        // Without the camera dependency an empty module is provided instead.
        val selectedModule = if (IdCaptureVersionGate.doesCameraDependencyExist()) {
            idCaptureModule()
        } else {
            // An empty module rather than null keeps the non-null Module return, so callers can
            // always load the result.
            module {
            }
        }
        return selectedModule
    }
}
