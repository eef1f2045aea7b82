package com.telrofen.welcome_sdk.ui

import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import android.content.Context
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieContract
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfiePresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfiePresenterModule
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfiePresenter_Factory
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadPresenterModule
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadPresenterModule_ProvideVideoUploadViewFactory
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadPresenter_Factory
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksActivity
import com.telrofen.welcome_sdk.R
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
    }

    // The checks screen shows its layout, then stops at its first hidden extra key.
    @Test
    fun videoSelfieChecksStopAtTheirHiddenExtraKeys() {
        val controller = Robolectric.buildActivity(VideoSelfieChecksActivity::class.java)
        val error = assertThrows(NullPointerException::class.java) { controller.create() }
        assertTrue(error.stackTrace.any { it.methodName == "getIntroChecksList" })
        assertNotNull(controller.get().findViewById(R.id.mRecyclerView))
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

    // The video selfie's screen is not in the repository: its presenter, made as its module provides its view,
    // publishes the result and closes the screen.
    @Test
    fun videoSelfiePublishesItsResultAndCloses() {
        var closed = false
        val view = object : VideoSelfieContract.View {
            override val screenHeight = 0
            override val screenWidth = 0
            override val screenDensity = 1f
            override val context: Context = RuntimeEnvironment.getApplication()
            override fun closeScreen() { closed = true }
            override fun showNoNetworkMessage() {}
            override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {}
        }
        val presenter = VideoSelfiePresenter_Factory.create(
            VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory.create(VideoSelfiePresenterModule(view))
                as Provider<VideoSelfieContract.View>).get()
        val results = IncodeWelcome.getInstance().videoSelfieBus.test()
        (presenter as VideoSelfiePresenter).publishResult(VideoSelfieResult(ResultCode.SUCCESS, videoUploaded = true))
        assertTrue(results.values().single().videoUploaded)
        assertTrue(closed)
    }
}
