package com.telrofen.welcome_sdk.data.remote.beans

/** The verdict the server gives a check. */
enum class ResultsStatus { OK, FAIL }
