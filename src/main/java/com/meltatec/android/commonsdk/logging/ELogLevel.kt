package com.meltatec.android.commonsdk.logging

enum class ELogLevel { TRACE, DEBUG, INFO, WARNING, ERROR, CRITICAL, OFF }
