package com.telrofen.welcome_sdk.data

/** How the session's modules are chosen: a flow set up in the app, or a workflow the server leads. */
enum class FlowType { FLOW, WORKFLOW }
