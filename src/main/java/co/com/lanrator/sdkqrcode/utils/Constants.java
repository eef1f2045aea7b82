/*
 * Shared static error codes and message strings for the QR code.
 */
package co.com.lanrator.sdkqrcode.utils;

public class Constants {

    public final static String INVALID_LENGTH = "";
    public final static String BAD_CRC = "";

    public final static int CODE_ERROR = 900;
    /**
     * The camera error code is derived from the base code, so 900 + 1 gives 901.
     */
    public final static int CODE_ERROR_CAMERA = CODE_ERROR + 1;
    public final static String QRDATATESTERROR1 = "";
    public final static String QRDATATESTERROR2 = "";
    public final static String QRDATARBMFUNC = "";

    public final static String QRDATAEMVCOFUNC = "";
    public final static String QRDATAEMVCOFUNC2 = "";

}
