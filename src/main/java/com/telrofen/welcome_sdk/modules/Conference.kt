package com.telrofen.welcome_sdk.modules

class Conference : BaseModule(Modules.CONFERENCE) {
    class Builder {
        fun build() = Conference()
    }
}
