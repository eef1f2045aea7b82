package com.telrofen.welcome_sdk.data.secure

import android.app.Application

/** Encrypts the form fields the SDK keeps, with the helper's keys. */
class FieldEncryptor(val application: Application, val encryptHelper: EncryptHelper)
