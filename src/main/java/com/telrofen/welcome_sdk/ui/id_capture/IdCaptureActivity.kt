package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import android.content.Intent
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

    // The module starts with its settings: the document choice, unless they name the document.
    val viewModel by lazy { InitIdCaptureViewModel(idScan!!) }

    override val closeScreenAction: () -> Unit = { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored in a new process without start, the screen has no settings to start with: it closes.
        if (idScan == null) {
            finish()
            return
        }
        setContent {
            IdCaptureModuleScreen(screenRecordingInitializer, viewModel, this, this, this)
        }
    }

    companion object {
        // The module's settings for the next screen, handed over by start.
        private var idScan: IdScan? = null

        @JvmStatic
        fun start(context: Context, idScan: IdScan) {
            this.idScan = idScan
            context.startActivity(Intent(context, IdCaptureActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
