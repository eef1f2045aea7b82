package com.telrofen.welcome_sdk.ui.aes

// A screen state with a call to the server under way: the one retried when the connection comes back.
interface LastAPICallState
