package com.telrofen.welcome_sdk.data.remote

/** The state of one call to the onboarding server, as its flow emits it. */
sealed class NetworkCallState<out T> {
    object Loading : NetworkCallState<Nothing>()
    data class Success<T>(val data: T) : NetworkCallState<T>()
    data class Error<T>(val exception: Exception) : NetworkCallState<T>()
}
