package com.ts.coresdk

import android.content.Context
import android.util.Log

object TSLog {
    fun d(context: Context, info: ITSModuleInfo, message: String) {
        Log.d(info.subSystemName(), message)
    }

    fun e(context: Context, info: ITSModuleInfo, message: String, throwable: Throwable?) {
        Log.e(info.subSystemName(), message, throwable)
    }
}
