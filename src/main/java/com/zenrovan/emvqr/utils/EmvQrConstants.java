/*
 * Holds three negative integer codes for license, communication and hardware-address errors.
 */
package com.zenrovan.emvqr.utils;

public class EmvQrConstants {
    public static final int LICENSE_ERROR_CODE = -11;
    public static final int COMMUNICATION_ERROR_CODE = -12;
    public static final int MAC_ADDRESS_ERROR_CODE = -13;
}
