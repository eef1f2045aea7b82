package com.telrofen.welcome_sdk.ui

import android.graphics.Bitmap
import android.os.Looper
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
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
class IdCaptureUploadTest : ServerScreenTest("token-id") {

    // The capture screen's view model and the captures' store as the screen gets them from the SDK's Koin, with the
    // settings given to the start (a second ID), over the repository the facade's component gives: each side is stored,
    // uploaded to the stand-in server, kept there as the second ID and published as it.
    @Test
    fun eachSideIsUploadedAndItsResultPublished() {
        installComponent()
        val context = RuntimeEnvironment.getApplication()
        val published = mutableListOf<BaseResult>()
        ModuleResultsBus.observe().subscribe { published += it }
        val koin = object : IncodeKoinComponent {}.getKoin()
        IdCaptureActivity.start(context, IdScan.Builder().setIdCategory(IdCategory.SECOND).build())
        val activity = Robolectric.buildActivity(IdCaptureActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val config = DocumentAnalyzer.Config(false) { DocumentAnalyzer.DocumentSizeConstraint() }
        val analyzer: DocumentAnalyzer = koin.get { parametersOf(config) }
        val camera: IncodeCamera<DocumentAnalysisEvent> = koin.get { parametersOf(context, activity, analyzer) }
        val init = activity.viewModel
        val model: IdCaptureViewModel = koin.get {
            parametersOf(init.idScan, ScreenRecordingInitializer(), koin.get<ScreenNameHolder>(), init, camera, init.idScanType,
                activity, config, activity)
        }
        fun captureAndWait(done: () -> Boolean) {
            model.onEvent(IdCaptureUiEvent.ManualCaptureClicked)
            shadowOf(Looper.getMainLooper()).idle()
            // The camera hands over the frame taken at the tap.
            camera.frameAnalyzerWrapper.onBitmapCallback!!.invoke(Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888))
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        model.onEvent(IdCaptureUiEvent.HelpClicked)
        model.onEvent(IdCaptureUiEvent.HelpManualScanClicked)
        captureAndWait { model.state.value.transitionToBackIdShown }
        assertNull(camera.frameAnalyzerWrapper.onBitmapCallback)
        assertTrue(File(context.filesDir, "front_id.jpg").length() > 0)
        val front = (published.single() as FrontIdScanResult).idScanResult
        assertEquals(File(context.filesDir, "front_id.jpg").path, front.idImagePath)
        assertEquals(IdScan.IdType.ID, front.chosenIdType)
        assertEquals(IdCategory.SECOND, front.idCategory)
        assertEquals(listOf("POST /id/scan token-id"), server.requests)
        assertEquals(listOf("id-SECOND"), server.sessionByToken["token-id"]!!.keys().asSequence().toList())

        model.onEvent(IdCaptureUiEvent.ScanTheBackClicked)
        captureAndWait { model.state.value.infoModel != null }
        assertNull(model.state.value.error)
        assertTrue((published.last() as BackIdScanResult).idScanResult.idImagePath!!.endsWith("back_id.jpg"))
        assertEquals(2, server.requests.size)
    }
}
