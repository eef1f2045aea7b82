/*
 * Integer codes for high-level device commands, numbered upward from 100, with a marker annotation
 * kept only in source.
 */
package com.ralnevio.btdevice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class eDeviceCommand
{
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceCommand{}

    public final static int NONE = 100;
    public final static int GO_TO_BOOTLOADER = 101;
    public final static int INIT_DEVICE = 102;
    public final static int UPDATE_APPLICATION = 103;
}
