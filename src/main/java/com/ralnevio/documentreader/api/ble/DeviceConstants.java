package com.ralnevio.documentreader.api.ble;

// Model numbers the reader devices report.
public class DeviceConstants {
    public static final String DEVICE_1110 = "1110";
    public static final String DEVICE_1120 = "1120";
}
