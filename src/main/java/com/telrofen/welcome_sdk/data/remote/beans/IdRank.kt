package com.telrofen.welcome_sdk.data.remote.beans

/** Which ID of the flow a module works on. */
enum class IdRank { FIRST, SECOND }
