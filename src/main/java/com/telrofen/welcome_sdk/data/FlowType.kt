package com.telrofen.welcome_sdk.data

// How a session's modules are chosen: by the app's flow configuration, or by the server's workflow node by node.
enum class FlowType { FLOW, WORKFLOW }
