package com.telrofen.welcome_sdk.modules

class CurpValidation : BaseModule(Modules.CURP_VALIDATION) {
    class Builder {
        fun build() = CurpValidation()
    }
}
