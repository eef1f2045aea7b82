package com.telrofen.welcome_sdk.modules

class Name : BaseModule(Modules.NAME_CAPTURE)
