package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdPresenterModule
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdPresenterModule_ProvideProcessIdViewFactory
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdPresenter_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The ID processing screen opens, then stops at the repository's component (a hidden name). Its presenter has the
// server process the ID; storing the scans stops at LocalDataSource (its hidden key table), which the presenter
// publishes as an error.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProcessIdScreenTest : ServerScreenTest("token-id") {

    @Test
    fun idIsProcessedByTheServerThenStopsAtTheLocalStore() {
        val screen = opened(ProcessIdActivity::class.java)
        assertNotNull(screen.findViewById(R.id.progress))
        ProcessIdActivity_MembersInjector.injectMPresenter(screen, ProcessIdPresenter_Factory.newInstance(repository,
            ProcessIdPresenterModule_ProvideProcessIdViewFactory.provideProcessIdView(ProcessIdPresenterModule(screen))))
        val results = IncodeWelcome.getInstance().idProcessBus.test()

        screen.mPresenter.processId(false)

        assertEquals("POST /id/process token-id", server.requests.first())
        assertEquals(listOf(ResultCode.ERROR), results.values().map { it.resultCode })
        assertTrue(screen.isFinishing)
    }
}
