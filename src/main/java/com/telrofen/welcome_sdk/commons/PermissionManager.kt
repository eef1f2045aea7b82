package com.telrofen.welcome_sdk.commons

import android.content.Context

// The SDK's permission helper, one per Koin context (none of its checks is called in this version).
class PermissionManager(private val context: Context)
