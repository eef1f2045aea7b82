package sms

import apps.App

interface SmsChecker

/**
 * Apps that can read incoming SMS.
 */
class SmsCheckerImpl : SmsChecker {
    fun filterApps(apps: List<App>): List<App> = apps.filter { app ->
        app.permissions.any { it.name == "android.permission.RECEIVE_SMS" || it.name == "android.permission.READ_SMS" }
    }
}
