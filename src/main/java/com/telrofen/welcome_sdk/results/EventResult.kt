package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.Event

/** An SDK event with its data, as the deprecated listener receives it. */
class EventResult(val event: Event, val extraData: HashMap<String, Any>?) : BaseResult()
