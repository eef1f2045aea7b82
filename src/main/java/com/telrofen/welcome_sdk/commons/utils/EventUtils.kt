package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import androidx.core.util.Pair
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl
import io.reactivex.schedulers.Schedulers
import java.io.File

/** Sends the SDK's events: to the host's listener through the repository, and to the onboarding server. */
object EventUtils {
    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules, screenName: ScreenName) =
        supportSendEvent(repository, event.value, module, hashMapOf(EventValues.SCREEN_NAME.value to screenName.name))

    @JvmStatic
    fun supportSendEvent(repository: IncodeWelcomeRepository, eventName: String, module: Modules, extras: HashMap<String, Any>) {
        val event = InterviewEvent(eventName, module.name, extras[EventValues.SCREEN_NAME.value] as String?, extras)
        repository.onInterviewEvent(event)
        repository.sendEvent(event).subscribeOn(Schedulers.io()).subscribe({}, EventUtilsBatchHandler.INSTANCE)
    }

    /** The user was asked whether to leave the module. */
    @JvmStatic
    fun sendExitPromptEvent(repository: IncodeWelcomeRepository, screenName: String, module: Modules) =
        supportSendEvent(repository, Event.EXIT_PROMPT.value, module, hashMapOf(EventValues.SCREEN_NAME.value to screenName))

    /** The user answered the exit prompt; the reason tells how. */
    @JvmStatic
    fun sendExitConfirmedEvent(repository: IncodeWelcomeRepository, screenName: String, module: Modules, reason: String) =
        supportSendEvent(
            repository, Event.EXIT_CONFIRMED.value, module,
            hashMapOf(EventValues.SCREEN_NAME.value to screenName, EventValues.REASON.value to reason)
        )

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules, extras: HashMap<String, Any>) =
        supportSendEvent(repository, event.value, module, extras)

    /** The screen's tutorial was shown. */
    @JvmStatic
    fun sendTutorialShownEvent(repository: IncodeWelcomeRepository, screen: BaseActivity) =
        sendEvent(repository, Event.TUTORIAL_SHOWN, screen.module, screen.screenName)

    /** The user continued from the screen. */
    @JvmStatic
    fun sendContinueEvent(repository: IncodeWelcomeRepository, screen: BaseActivity) =
        sendEvent(repository, Event.CONTINUE, screen.module, screen.screenName)

    /** The screen was closed. */
    @JvmStatic
    fun sendScreenClosed(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules) =
        sendEvent(repository, Event.SCREEN_CLOSED, module, screenName)

    /** The video selfie's video about to be uploaded: its size and whether it has sound. */
    @JvmStatic
    fun sendVideoUploadMetadataEvents(
        repository: IncodeWelcomeRepository, video: Pair<File?, ResponseGenerateVideoSelfieUrl>, audioEnabled: Boolean
    ) = supportSendEvent(
        repository, Event.VIDEO_SELFIE_VIDEO_METADATA.value, Modules.VIDEO_ONBOARDING, hashMapOf(
            EventValues.SCREEN_NAME.value to repository.currentScreenName.name,
            EventValues.VIDEO_SIZE.value to (video.first?.length() ?: 0L),
            EventValues.AUDIO_ENABLED.value to audioEnabled
        )
    )
}
