package com.meltatec.android.commonsdk.collection;

/**
 * Identifies a collector; the static field name keys its data in the messages sent to the server.
 */
public enum CollectorID {
    AccelerometerEvents("accelerometer_events"),
    AccessibilityEvents("accessibility_events"),
    AndroidID("android_id"),
    ApplicationEvents("application_events"),
    ApplicationName("application_name"),
    ApplicationVersion("application_version"),
    BatteryStatus("battery_status"),
    Bluetooth("bluetooth"),
    CallInfo("call_info"),
    ClientPlatform("client_platform"),
    ContextChange("context_change"),
    DeviceCores("cores"),
    DeviceFingerprint("device_fingerprint"),
    DeviceHardware("device_hardware"),
    DeviceManufacturer("device_manufacturer"),
    DeviceMemory("device_memory"),
    DeviceModel("device_model"),
    DeviceProduct("device_product"),
    DeviceSource("device_source"),
    Display("display"),
    Displays("displays"),
    ElementEvents("element_events"),
    Emulator("is_emulator"),
    Imei("imei"),
    Jailbreak("rooted_info"),
    Keyboards("keyboards"),
    Language("languages"),
    LatestAccessPoints("latest_access_points"),
    LibraryVersion("version_client"),
    LocalIP("l_ips"),
    LongPressEvents("long_press_events"),
    MACAddress("mac_address"),
    MUID("muid"),
    MainLanguage("main_lang"),
    NetworkInterfaces("network_interfaces"),
    OS("os"),
    PinchEvents("pinch_events"),
    SensorList("sensor_list"),
    SimData("sim_data"),
    SimExtData("sim_ext_data"),
    TapEvents("tap_events"),
    Timezone("time_zone"),
    TouchEvents("touch_events"),
    WifiInfo("wifi_info");

    private final String staticFieldName;

    CollectorID(String staticFieldName) {
        this.staticFieldName = staticFieldName;
    }

    public String getStaticFieldName() {
        return staticFieldName;
    }
}
