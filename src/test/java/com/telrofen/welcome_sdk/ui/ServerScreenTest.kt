package com.telrofen.welcome_sdk.ui

import android.app.Activity
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

// What the screens' tests share: the stand-in server and the repository over it, the screens' work run at once, and
// the SDK's facade made as the app's start makes it.
abstract class ServerScreenTest(token: String) {

    protected val server = OnboardingServer(0).start()
    protected val repository = ScreenRepository(server, token)
    private val componentField = IncodeWelcome::class.java.getDeclaredField("repositoryComponent").apply { isAccessible = true }

    init {
        ScreenRepository.runAtOnce()
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
    }

    @After
    fun stop() {
        componentField.set(IncodeWelcome.getInstance(), null)
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    // The repository's component stops at a hidden name, so the facade is handed one that gives the repository over
    // the stand-in server, and for its other members what `others` gives by name.
    protected fun installComponent(others: (String) -> Any? = { null }) {
        val component = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IncodeWelcomeRepositoryComponent::class.java)) { _, method, _ ->
            if (method.name == "getIncodeRepository") repository else others(method.name)
        }
        componentField.set(IncodeWelcome.getInstance(), component)
    }

    // Runs a step that stops where the facade builds the repository's component (a hidden name), and nowhere else.
    protected fun stopsAtTheRepositoryComponent(step: () -> Unit) {
        val error = assertThrows(LinkageError::class.java) { step() }
        assertTrue(error.stackTrace.any { it.className == IncodeWelcome::class.java.name && it.methodName == "getIncodeWelcomeRepositoryComponent" })
    }

    // Opens a screen whose start stops at the repository's component.
    protected fun <T : Activity> opened(type: Class<T>): T {
        val controller = Robolectric.buildActivity(type)
        stopsAtTheRepositoryComponent { controller.create() }
        return controller.get()
    }
}
