package com.ralnevio.btdevice.error;

public class GattError {
    // A readable name for a GATT status code.
    public static String parse(int error) {
        switch (error) {
            case 0x01: return "GATT INVALID HANDLE";
            case 0x02: return "GATT READ NOT PERMIT";
            case 0x03: return "GATT WRITE NOT PERMIT";
            case 0x05: return "GATT INSUF AUTHENTICATION";
            case 0x06: return "GATT REQ NOT SUPPORTED";
            case 0x08: return "GATT CONN TIMEOUT";
            case 0x0D: return "GATT INVALID ATTR LEN";
            case 0x13: return "GATT CONN TERMINATE PEER USER";
            case 0x16: return "GATT CONN TERMINATE LOCAL HOST";
            case 0x3E: return "GATT CONN FAIL ESTABLISH";
            case 0x85: return "GATT ERROR";
            case 0x101: return "TOO MANY OPEN CONNECTIONS";
            default: return "UNKNOWN (" + error + ")";
        }
    }
}
