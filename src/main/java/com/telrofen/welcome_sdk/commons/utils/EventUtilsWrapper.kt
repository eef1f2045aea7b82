/*
 * Sends analytics events for a module, tagging each one with the screen name that screenNameHolder
 * holds at send time. Plain events go through EventUtils.sendEvent, while events with extras get
 * the screen name written into their map and are sent as support events.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import java.util.HashMap

class EventUtilsWrapper(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val screenNameHolder: ScreenNameHolder,
    private val module: Modules
) {
    /**
     * Read afresh on every access, so a screen change between calls is reflected.
     */
    private val currentScreenName: ScreenName
        get() = screenNameHolder.getState().value

    private fun HashMap<String, Any>.addScreenNameToExtraDictionary(): HashMap<String, Any> {
        // Mutates the caller's map in place and overwrites any existing screen-name entry.
        this[EventValues.SCREEN_NAME.value] = currentScreenName.name
        return this
    }

    private fun HashMap<String, Any>.sendAsSupportEvent(event: Event) {
        EventUtils.supportSendEvent(incodeWelcomeRepository, event.value, module, this)
    }

    fun sendEvent(event: Event) {
        EventUtils.sendEvent(incodeWelcomeRepository, event, module, currentScreenName)
    }

    fun sendEventWithExtras(event: Event, dictionary: HashMap<String, Any>) {
        dictionary
            .addScreenNameToExtraDictionary()
            .sendAsSupportEvent(event)
    }
}
