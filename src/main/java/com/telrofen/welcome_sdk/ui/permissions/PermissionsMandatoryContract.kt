package com.telrofen.welcome_sdk.ui.permissions

// The screen behind a mandatory permission dialog.
interface PermissionsMandatoryContract {
    interface View {
        fun onBtnOpenSettingsClicked()
    }
}
