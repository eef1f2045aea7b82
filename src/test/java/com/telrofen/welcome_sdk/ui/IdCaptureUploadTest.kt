package com.telrofen.welcome_sdk.ui

import android.graphics.Bitmap
import android.os.Looper
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdCaptureUploadTest {

    // The capture screen's view model as the screen gets it from the SDK's Koin; the upload goes through the
    // repository, whose local store stops in its class initialisation (hidden key table).
    @Test
    fun manualCaptureIsStoredAndItsUploadEndsInTheErrorState() {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
        val koin = object : IncodeKoinComponent {}.getKoin()
        IdCaptureActivity.start(context, IdScan.Builder().build())
        val activity = Robolectric.buildActivity(IdCaptureActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val config = DocumentAnalyzer.Config(false) { DocumentAnalyzer.DocumentSizeConstraint() }
        val analyzer: DocumentAnalyzer = koin.get { parametersOf(config) }
        val camera: IncodeCamera<DocumentAnalysisEvent> = koin.get { parametersOf(context, activity, analyzer) }
        val idScan = IdScan.Builder().setIdType(IdScan.IdType.ID).build()
        val model: IdCaptureViewModel = koin.get {
            parametersOf(idScan, ScreenRecordingInitializer(), koin.get<ScreenNameHolder>(), InitIdCaptureViewModel(idScan),
                camera, IdScan.IdType.ID, activity, config, activity)
        }

        model.onEvent(IdCaptureUiEvent.HelpClicked)
        model.onEvent(IdCaptureUiEvent.HelpManualScanClicked)
        model.onEvent(IdCaptureUiEvent.ManualCaptureClicked)
        shadowOf(Looper.getMainLooper()).idle()
        // The camera hands over the frame taken at the tap.
        camera.frameAnalyzerWrapper.onBitmapCallback!!.invoke(Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888))
        val deadline = System.currentTimeMillis() + 10_000
        while (model.state.value.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(camera.frameAnalyzerWrapper.onBitmapCallback)
        assertTrue(File(context.filesDir, "front_id.jpg").length() > 0)
        assertEquals(R.string.onboard_sdk_unknown_server_error, model.state.value.error!!.subtitle)
    }
}
