/*
 * Holds success callbacks: listeners added to a Task instance are kept in order, never removed,
 * and each receives every value passed to onSuccess, synchronously on the calling thread. Each
 * call also updates companion counters shared by all Task instances, and some parities of those
 * counters make addOnSuccessListener throw.
 */
package com.telrofen.welcome_sdk.ui.geolocation.helpers

class Task<T> {

    private val listeners: MutableList<OnSuccessListener<T>> = mutableListOf()

    interface OnSuccessListener<T> {
        fun onSuccess(result: T)
    }

    fun addOnSuccessListener(listener: OnSuccessListener<T>) {
        val state = notifyState + 31
        hintState = state % 128
        // From the start values (notifyState 1, hintState 0), each method leaves notifyState odd
        // and hintState even, e.g. 1 + 31 = 32 and 1 + 123 = 124, so neither throw branch here is
        // reached.
        if (state % 2 != 0) {
            listeners.add(listener)
            throw java.lang.NullPointerException()
        }
        listeners.add(listener)
        val nextState = notifyState + 123
        hintState = nextState % 128
        if (nextState % 2 != 0) {
            throw java.lang.NullPointerException()
        }
    }

    fun onSuccess(result: T) {
        val state = hintState + 27
        notifyState = state % 128
        state % 2
        notifyListeners(result)
        val nextState = notifyState + 55
        hintState = nextState % 128
        nextState % 2
    }

    private fun notifyListeners(result: T) {
        val state = hintState + 41
        notifyState = state % 128
        state % 2
        for (listener in listeners) {
            listener.onSuccess(result)
            val nextState = hintState + 39
            notifyState = nextState % 128
            nextState % 2
        }
    }

    companion object {
        // Call counters; some values make a call throw
        private var notifyState = 1
        private var hintState = 0
    }
}
