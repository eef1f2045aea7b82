package com.telrofen.welcome_sdk.ui

import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadPresenterModule
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadPresenterModule_ProvideVideoUploadViewFactory
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadPresenter_Factory
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import android.view.MotionEvent
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksAdapter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieIntroCheck
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoSelfieScreensTest {

    @Test
    fun acceptVideoSelfieSendsAcceptanceOrCancellation() {
        val results = IncodeWelcome.getInstance().acceptVideoSelfieBus.test()
        val accepting = Robolectric.buildActivity(AcceptVideoSelfieActivity::class.java).setup().get()
        accepting.findViewById<android.view.View>(R.id.acceptButton)!!.performClick()
        assertTrue(accepting.isFinishing)

        val leaving = Robolectric.buildActivity(AcceptVideoSelfieActivity::class.java).setup().get()
        leaving.onBackPressed()
        assertTrue(leaving.isFinishing)
        assertEquals(listOf(ResultCode.SUCCESS, ResultCode.USER_CANCELLED), results.values().map(AcceptVideoSelfieResult::resultCode))

        // A real touch stops in the screen's touch check: its hidden class look-up leaves the flag it reads unset.
        val touched = Robolectric.buildActivity(AcceptVideoSelfieActivity::class.java).setup().get()
        val error = assertThrows(NullPointerException::class.java) {
            touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        }
        assertEquals("dispatchTouchEvent", error.stackTrace.first { it.className == AcceptVideoSelfieActivity::class.java.name }.methodName)
        assertEquals(2, results.values().size)
    }

    // The checks screen shows its layout, then stops at its first hidden extra key.
    @Test
    fun videoSelfieChecksStopAtTheirHiddenExtraKeys() {
        val controller = Robolectric.buildActivity(VideoSelfieChecksActivity::class.java)
        val error = assertThrows(NullPointerException::class.java) { controller.create() }
        assertTrue(error.stackTrace.any { it.methodName == "getIntroChecksList" })
        assertNotNull(controller.get().findViewById(R.id.mRecyclerView))

        // Checks added to the screen's list are reported as inserted after those it holds.
        val adapter = controller.get().findViewById<RecyclerView>(R.id.mRecyclerView)!!.adapter as VideoSelfieChecksAdapter
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        val check = VideoSelfieIntroCheck(R.drawable.onboard_sdk_ic_front_id, R.string.onboard_sdk_video_selfie_check_front_id_scan)
        adapter.addItems(listOf(check))
        adapter.addItems(listOf(check, check))
        assertEquals(listOf(0 to 1, 1 to 2), inserted)
    }

    // The video selfie screen opens with its presenter; leaving it, once confirmed, publishes the cancellation.
    @Test
    fun videoSelfieScreenPublishesTheCancellation() {
        val results = IncodeWelcome.getInstance().videoSelfieBus.test()
        val screen = Robolectric.buildActivity(VideoSelfieActivity::class.java).setup().get()
        screen.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResultCode.USER_CANCELLED, results.values().single().resultCode)
        assertTrue(screen.isFinishing)
    }

    // The recording screen builds its component over the repository's, and stops there.
    @Test
    fun videoRecordingStopsAtTheRepositorysComponent() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val error = assertThrows(LinkageError::class.java) {
            host.supportFragmentManager.beginTransaction().add(VideoRecordingFragment(), null).commitNow()
        }
        assertTrue(error.stackTrace.any { it.className.endsWith("VideoRecordingFragment") })
    }

    // The upload screen stops at the repository's component; its presenter logs its step under a hidden message
    // first, so it stops there too. Its result goes out after the screen-closed event.
    @Test
    fun videoUploadStopsAtItsHiddenLogMessage() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = VideoUploadFragment()
        assertThrows(LinkageError::class.java) { host.supportFragmentManager.beginTransaction().add(screen, null).commitNow() }
        val server = OnboardingServer(0).start()
        ScreenRepository.runAtOnce()
        VideoUploadFragment_MembersInjector.injectMPresenter(screen, VideoUploadPresenter_Factory.newInstance(ScreenRepository(server, "token-video"),
            VideoUploadPresenterModule_ProvideVideoUploadViewFactory.provideVideoUploadView(VideoUploadPresenterModule(screen))))
        val presenter = screen.mPresenter
        assertThrows(IndexOutOfBoundsException::class.java) { presenter.uploadVideo() }

        val results = IncodeWelcome.getInstance().videoSelfieBus.test()
        screen.startNextStep(true)
        assertTrue(results.values().single().videoUploaded)
        assertEquals(listOf("POST /events token-video"), server.requests)
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
