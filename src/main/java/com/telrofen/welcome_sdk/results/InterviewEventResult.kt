package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.Event

/** An event of the onboarding interview, with its data. */
class InterviewEventResult(val event: Event, val eventData: HashMap<String, Any>?) : BaseResult()
