package com.telrofen.welcome_sdk.ui.id_capture

// The activity that asks for the microphone when the capture is recorded with sound.
interface AudioPermissionHandler
