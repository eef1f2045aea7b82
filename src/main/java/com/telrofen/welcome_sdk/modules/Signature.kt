package com.telrofen.welcome_sdk.modules

class Signature : BaseModule(Modules.SIGNATURE) {
    class Builder {
        fun build() = Signature()
    }
}
