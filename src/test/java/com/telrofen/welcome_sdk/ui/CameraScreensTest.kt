package com.telrofen.welcome_sdk.ui

import android.app.Activity
import android.preference.PreferenceManager
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.data.remote.ProgressState
import com.telrofen.welcome_sdk.ui.camera.CameraActivity
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenterModule
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenterModule_ProvideBaseValidationViewFactory
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter_Factory
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoPresenter_Factory
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenterModule
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenterModule_ProvideSelfieViewFactory
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter_Factory
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// The camera screens (selfie, QR code, ID validation, photo review) open, then stop at the repository's component (a
// hidden name in its ID detector module). Their generated injectors fill them as the components do, with presenters made
// by the generated factories from the presenter modules, with the session's video streaming manager.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraScreensTest {

    private val server = OnboardingServer(0).start()
    private val repository = ScreenRepository(server, "token-camera")
    private val application = RuntimeEnvironment.getApplication()
    private val streaming = VideoStreamingManager(application, repository)

    init {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    private fun <A : Activity> open(type: Class<A>): ActivityController<A> {
        val controller = Robolectric.buildActivity(type)
        assertThrows(LinkageError::class.java) { controller.create() }
        return controller
    }

    private fun <A : CameraActivity> streamingOf(controller: ActivityController<A>) {
        assertSame(streaming, controller.get().videoStreamingManager)
    }

    @Test
    fun cameraScreensOpenThenStopAtTheRepositoryComponentAndAreFilledByTheirInjectors() {
        val recog = RecogManager(application, PreferenceManager.getDefaultSharedPreferences(application))
        val selfie = open(SelfieActivity::class.java)
        SelfieActivity_MembersInjector.create(Provider { streaming }, Provider {
            SelfiePresenter_Factory.newInstance(repository, IncodeSelfieFaceDetector(recog), recog,
                SelfiePresenterModule_ProvideSelfieViewFactory.provideSelfieView(SelfiePresenterModule(selfie.get())))
        }).injectMembers(selfie.get())
        assertNotNull(selfie.get().mSelfiePresenter)
        streamingOf(selfie)

        val qrCode = open(QRCodeScanActivity::class.java)
        // Play Services' barcode detector asks for its version in the manifest, which the test app has not.
        CameraActivity_MembersInjector.create(Provider { streaming }).injectMembers(qrCode.get())
        streamingOf(qrCode)

        val validation = open(BaseValidationActivity::class.java)
        BaseValidationActivity_MembersInjector.create(Provider { streaming }, Provider {
            BaseValidationPresenter_Factory.newInstance(repository, PublishSubject.create<ProgressState>(),
                Observable.empty<IdCaptureKitAndroid>(), BaseValidationPresenterModule_ProvideBaseValidationViewFactory
                    .provideBaseValidationView(BaseValidationPresenterModule(validation.get())))
        }).injectMembers(validation.get())
        assertNotNull(validation.get().mBaseValidationPresenter)
        streamingOf(validation)

        val review = open(ReviewPhotoActivity::class.java)
        ReviewPhotoActivity_MembersInjector.create(Provider { ReviewPhotoPresenter_Factory.newInstance(repository) })
            .injectMembers(review.get())
        assertNotNull(review.get().mReviewPhotoPresenter)
    }
}
