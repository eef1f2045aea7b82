package com.telrofen.welcome_sdk.commons

// What a screen's view model may ask of the activity that hosts it.
interface ActivityActionsHandler {
    val closeScreenAction: () -> Unit
}
