package com.meltatec.client.android.sdk.contract

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, CRITICAL, OFF }
