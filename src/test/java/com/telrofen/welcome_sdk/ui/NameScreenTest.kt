package com.telrofen.welcome_sdk.ui

import android.content.Context
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.name.NameContract
import com.telrofen.welcome_sdk.ui.name.NamePresenterModule
import com.telrofen.welcome_sdk.ui.name.NamePresenterModule_ProvideNameViewFactory
import com.telrofen.welcome_sdk.ui.name.NamePresenter_Factory
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The name screen stops at the repository's component: its presenter is driven through its contract.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NameScreenTest {

    private val server = OnboardingServer(0).start()
    private val shown = mutableListOf<String>()

    private val view = object : NameContract.View {
        override val screenHeight = 0
        override val screenWidth = 0
        override val screenDensity = 1f
        override val context: Context = RuntimeEnvironment.getApplication()
        override fun closeScreen() { shown += "closed" }
        override fun showNoNetworkMessage() {}
        override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {}
        override fun enableContinueButton(enabled: Boolean) { shown += "continue $enabled" }
    }

    init {
        ScreenRepository.runAtOnce()
    }

    @After
    fun stop() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun nameIsSentAndPublished() {
        val presenter = NamePresenter_Factory.newInstance(ScreenRepository(server, "token-name"),
            NamePresenterModule_ProvideNameViewFactory.provideNameView(NamePresenterModule(view)))
        val results = IncodeWelcome.getInstance().nameBus.test()
        presenter.submitName("Ana Lopez")
        assertEquals(listOf(ResultCode.SUCCESS to "Ana Lopez"), results.values().map { it.resultCode to it.name })
        assertEquals(listOf("POST /name/add token-name"), server.requests)
        assertEquals(listOf("continue false", "closed", "continue true"), shown)
    }
}
