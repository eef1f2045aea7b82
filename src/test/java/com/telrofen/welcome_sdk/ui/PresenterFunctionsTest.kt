package com.telrofen.welcome_sdk.ui

import android.util.Log
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FinishUploadErrorHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

// The video selfie's upload end logs its failure through this function reference (its screen is not in the repository).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PresenterFunctionsTest {

    @Test
    fun uploadErrorsAreLogged() {
        val logged = mutableListOf<Throwable?>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority == Log.ERROR) logged += t
            }
        })
        val error = IllegalStateException()
        FinishUploadErrorHandler(Timber).invoke(error)
        Timber.uprootAll()
        assertEquals(listOf<Throwable?>(error), logged)
    }
}
