package com.telrofen.welcome_sdk.modules

class NfcScan(
    val processNfcData: Boolean, val showNfcSymbolConfirmationScreen: Boolean,
    val showInitialDataConfirmationScreen: Boolean
) : BaseModule(Modules.NFC_SCAN) {
    class Builder {
        private var processNfcData = false
        private var showNfcSymbolConfirmationScreen = false
        private var showInitialDataConfirmationScreen = false
        fun setProcessNfcData(value: Boolean) = apply { processNfcData = value }
        fun setShowNfcSymbolConfirmationScreen(value: Boolean) = apply { showNfcSymbolConfirmationScreen = value }
        fun setShowInitialDataConfirmationScreen(value: Boolean) = apply { showInitialDataConfirmationScreen = value }
        fun build() = NfcScan(processNfcData, showNfcSymbolConfirmationScreen, showInitialDataConfirmationScreen)
    }
}
