package com.telrofen.welcome_sdk.ui.id_capture

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureModuleScreen
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel

// Hosts the ID capture module's screens.
internal class IdCaptureActivity : ComponentActivity(), ActivityActionsHandler, AudioPermissionHandler, IncodeKoinComponent {

    val screenRecordingInitializer = ScreenRecordingInitializer()

    // The module starts with the document choice.
    val viewModel by lazy { InitIdCaptureViewModel(IdScan.Builder().build()) }

    override val closeScreenAction: () -> Unit = { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            IdCaptureModuleScreen(screenRecordingInitializer, viewModel, this, this, this)
        }
    }

}
