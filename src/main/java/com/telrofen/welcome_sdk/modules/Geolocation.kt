package com.telrofen.welcome_sdk.modules

class Geolocation : BaseModule(Modules.GEOLOCATION)
