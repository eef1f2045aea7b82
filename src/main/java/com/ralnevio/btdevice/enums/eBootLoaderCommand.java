/*
 * Integer codes for boot-loader operations, with a marker annotation kept only in source. Values
 * run from 0x00 to 0x09 and then jump to 0x10, which is sixteen, not ten.
 */
package com.ralnevio.btdevice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class eBootLoaderCommand
{
    /**
     * Source retention drops the annotation from class files, so reflection cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BootLoaderCommand {}

    public final static int Erase_Area = 0x0;
    public final static int Write_Buffer = 0x01;
    public final static int Read_Buffer = 0x02;
    public final static int Read_Address = 0x03;
    public final static int Write_Flash = 0x04;
    public final static int Read_Flash = 0x05;
    public final static int Start_App = 0x06;
    public final static int Erase_Core_Area = 0x07;
    public final static int Write_Core_Area = 0x08;
    public final static int Read_Core_Area = 0x09;
    public static final int Read_Bootloader_Version = 0x10;
}
