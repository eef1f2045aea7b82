package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

// Checks of the device's environment, one per Koin context (none of its checks is called in this version).
class DeviceEnvironmentChecker(private val context: Context, private val accessibilityManager: AccessibilityManager)
