/*
 * Callbacks that a QR scan uses to report that scanning began, the scanned code string, or an
 * error code with message.
 */
package com.zenrovan.emvqr.manager;

public interface EmvQrManagerCallback {

    void initiatedScanEmvQr();
    void onScanResponse(String code) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
    void onErrorEmvQr(Integer errorCode, String message) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
