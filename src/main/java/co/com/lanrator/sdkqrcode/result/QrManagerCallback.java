/*
 * Callback contract that delivers a scan as raw text, a parsed entity and an untyped UI object,
 * and inherits error reporting.
 */
package co.com.lanrator.sdkqrcode.result;

import co.com.lanrator.sdkqrcode.data.QrEntity;

public interface QrManagerCallback extends QrErrorCallback {

    public void onScanResponse(String QRData,
                               QrEntity QRResponse,
                               Object ui)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

}
