package util

import android.content.Context

object AppInfo {
    @JvmStatic
    fun getAppId(context: Context): String = context.packageName
}
