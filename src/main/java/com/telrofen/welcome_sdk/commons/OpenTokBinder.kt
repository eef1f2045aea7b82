package com.telrofen.welcome_sdk.commons

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome

// Binds a screen to the video conference session (the OpenTok SDK is not served; nothing in this version binds).
class OpenTokBinder(private val context: Context, private val incodeWelcome: IncodeWelcome)
