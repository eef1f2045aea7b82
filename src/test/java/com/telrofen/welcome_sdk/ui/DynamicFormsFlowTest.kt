package com.telrofen.welcome_sdk.ui

import android.os.Bundle
import android.os.Looper
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.standInRemote
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.dynamic_forms.DynamicFormsActivity
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.DynamicFormsContainerScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicFormsFlowTest {
    private lateinit var server: OnboardingServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startSdk() {
        server = OnboardingServer(0).start()
        Constants.BASE_URL = server.url()
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
    }

    @After
    fun stop() {
        server.stop()
    }

    private val form = DynamicForms.Builder().addScreens(listOf(DynamicForms.Screen(listOf(
        DynamicForms.Question("forms/employed", "Employed?", DynamicForms.InputType.YESNO),
        DynamicForms.Question("forms/car", "Own a car?", DynamicForms.InputType.YESNO),
    )))).build()

    // The screen asks the SDK's Koin for its view model with the form and itself; the view model's repository comes
    // from the repository's Dagger component, whose build stops in IdDetectorModule's class initialisation.
    @Test
    fun formStartsAndItsViewModelStopsAtTheRepositoryComponent() {
        DynamicFormsActivity.start(app, form)
        val intent = shadowOf(app).nextStartedActivity
        val failure = runCatching { Robolectric.buildActivity(DynamicFormsActivity::class.java, intent).setup() }.exceptionOrNull()!!
        assertTrue(failure.stackTrace.any { it.methodName == "getIncodeWelcomeRepositoryComponent" })
        assertTrue(failure.stackTrace.any { it.className.endsWith("DynamicFormsContent") })
    }

    // Restored in a new process, the screen never got a form from start: it closes instead of crashing.
    @Test
    fun screenRestoredWithoutItsFormCloses() {
        DynamicFormsActivity::class.java.getDeclaredField("form").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(DynamicFormsActivity::class.java).setup(Bundle()).get()
        assertTrue(activity.isFinishing)
    }

    // The repository over the server, with the session's token and interview id that its hidden local store would give.
    private fun repository(): IncodeWelcomeRepository {
        val remote = standInRemote(server)
        return object : IncodeWelcomeRepository(null, remote) {
            override fun getToken() = "session-1"
            override fun getInterviewId() = "interview-1"
        }
    }

    // Frames run only as the clock moves on, so the button's spinner, which asks for frames without end, lets the
    // looper go idle.
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun eachAnswerIsSentAndTheLastEndsTheFormWithAllOfThem() {
        var closed = false
        val handler = object : ActivityActionsHandler { override val closeScreenAction = { closed = true } }
        val model = DynamicFormsViewModel(app, handler, form, repository())
        val results = mutableListOf<DynamicFormsResult>()
        IncodeWelcome.getInstance().dynamicFormsBus.subscribe { results += it }
        val koin = object : IncodeKoinComponent {}.getKoin()
        ShadowChoreographer.setPaused(true)
        val screen = ComposeScreens { KoinContext(koin) { DynamicFormsContainerScreen(model, handler) } }
        waitFor { screen.texts().contains("Employed?") }
        screen.click(app.getString(R.string.onboard_sdk_results_no))
        waitFor { screen.isEnabled(app.getString(R.string.onboard_sdk_dynamic_forms_continue)) }
        screen.click(app.getString(R.string.onboard_sdk_dynamic_forms_continue))
        waitFor { screen.texts().contains("Own a car?") }
        screen.click(app.getString(R.string.onboard_sdk_results_yes))
        waitFor { screen.isEnabled(app.getString(R.string.onboard_sdk_dynamic_forms_finish)) }
        screen.click(app.getString(R.string.onboard_sdk_dynamic_forms_finish))
        waitFor { closed }

        assertEquals(listOf("POST /forms/employed session-1", "POST /forms/car session-1"), server.requests)
        val result = results.single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        assertEquals(listOf("false", "true"), result.data.map { it.answer.answerText })
        assertEquals(listOf("interview-1", "interview-1"), result.data.map { it.interviewId })
    }
}
