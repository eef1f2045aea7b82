/*
 * Callback contract that reports an error as a numeric type plus message text.
 */
package co.com.lanrator.sdkqrcode.result;

public interface QrErrorCallback {

    public void onErrorShow(int typeError, String error)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

}
