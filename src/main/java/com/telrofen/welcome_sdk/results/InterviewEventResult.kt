package com.telrofen.welcome_sdk.results

/** An event of the onboarding interview, with the module and screen it happened on and its data. */
class InterviewEventResult(
    val eventName: String,
    val moduleName: String?,
    val screenName: String?,
    val eventData: Map<String, Any>?
) : BaseResult()
