package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.IncodeCameraProvider
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// What the ID capture screens take from Koin: their analytics, the captures' store, the analyzer, the camera and the screen's view model.
internal fun idCaptureModule(): Module = module {
    factory { IdCaptureAnalytics() }
    factory { parameters -> IdCaptureRepository(androidContext(), inject(), parameters.get()) }
    factory { parameters -> DocumentAnalyzer(parameters.get()) }
    factory { parameters -> IncodeCameraProvider.generateIncodeCamera(parameters[0], parameters[1], parameters[2]) }
    viewModel { parameters ->
        IdCaptureViewModel(
            parameters[0], parameters[1], parameters[2], parameters[3], parameters[4],
            parameters[5], parameters[6], parameters[7], parameters[8], get(),
        )
    }
}
