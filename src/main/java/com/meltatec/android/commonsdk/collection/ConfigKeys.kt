package com.meltatec.android.commonsdk.collection

/**
 * Boolean configuration keys, by name, that switch each collector on or off. none is always on.
 */
enum class ConfigKeys {
    none,
    enableApplicationNameFeature, enableApplicationVersion, enableCoresFeature, enableDeviceFingerprintFeature,
    enableDeviceHardwareFeature, enableDeviceManufacturerFeature, enableDeviceModelFeature,
    enableDeviceProductFeature, enableDisplayFeature, enableDisplaysCollection, enableEmulatorDetectorFeature,
    enableJailbreakCollection, enableKeyboardsFeature, enableLanguagesFeature, enableLatestAccessPointsCollection,
    enableLocalIPAddressFeature, enableMACAddressFeature, enableMainLanguageFeature, enableMemoryFeature,
    enableMultiSimDataFeature, enableNetworkInterfacesFeature, enableOSVersionFeature, enablePlatformFeature,
    enableSimDataFeature, enableSourceFeature, enableTimeZoneFeature, enableVersionFeature,
    isAccelerometerEvents, isAccessibilityEvents, isApplicationEvents, isBatteryStatusEvents, isBluetooth,
    isCallInfo, isContextChange, isElementsEvents, isLongPressEvents, isPinchEvents, isSensorList, isTapEvents,
    isTouchEvents, isWifiInfoEvents
}
