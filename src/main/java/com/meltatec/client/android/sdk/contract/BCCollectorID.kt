package com.meltatec.client.android.sdk.contract

/**
 * Public names of the collectors, for the host to disable them.
 */
enum class BCCollectorID {
    AccelerometerEvents, AccessibilityEvents, AndroidID, ApplicationEvents, ApplicationName, ApplicationVersion,
    BatteryStatus, Bluetooth, CallInfo, ClientPlatform, ContextChange, DeviceCores, DeviceFingerprint,
    DeviceHardware, DeviceManufacturer, DeviceMemory, DeviceModel, DeviceProduct, DeviceSource, Display, Displays,
    ElementEvents, Emulator, Imei, Jailbreak, Keyboards, Language, LatestAccessPoints, LibraryVersion, LocalIP,
    LongPressEvents, MACAddress, MUID, MainLanguage, NetworkInterfaces, OS, PinchEvents, SensorList, SimData,
    SimExtData, TapEvents, Timezone, TouchEvents, WifiInfo
}
