package com.telrofen.welcome_sdk.modules

class EKYB(val showAddress: Boolean, val showBusinessName: Boolean, val showTaxId: Boolean) : BaseModule(Modules.EKYB) {
    class Builder {
        private var showAddress = false
        private var showBusinessName = false
        private var showTaxId = false
        fun setShowAddress(value: Boolean) = apply { showAddress = value }
        fun setShowBusinessName(value: Boolean) = apply { showBusinessName = value }
        fun setShowTaxId(value: Boolean) = apply { showTaxId = value }
        fun build() = EKYB(showAddress, showBusinessName, showTaxId)
    }
}
