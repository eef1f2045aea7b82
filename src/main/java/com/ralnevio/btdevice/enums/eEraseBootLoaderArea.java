package com.ralnevio.btdevice.enums;

// The flash areas the boot loader erases: 0 the application, 1 and 2 the two boot loader parts.
public class eEraseBootLoaderArea {
    public static final int APPLICATION = 0;
    public static final int BOOT_LOADER_1 = 1;
    public static final int BOOT_LOADER_2 = 2;

    public static String getValue(int area) {
        switch (area) {
            case BOOT_LOADER_1:
                return "BL1";
            case BOOT_LOADER_2:
                return "BL2";
            default:
                return "APP";
        }
    }
}
