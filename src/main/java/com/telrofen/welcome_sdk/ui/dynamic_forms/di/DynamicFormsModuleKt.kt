package com.telrofen.welcome_sdk.ui.dynamic_forms.di
