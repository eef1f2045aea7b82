package com.zenrovan.emvqr;

import android.app.Activity;
import android.content.Context;

import com.zenrovan.emvqr.entities.MerchantEmvQrEntity;
import com.zenrovan.emvqr.manager.EmvQrManagerCallback;

/**
 * EmvQrService - Library API contract
 */

public interface EmvQrService {

    /**
     * Declares no checked exceptions, unlike startScan and processEmvQrData, whose callers must
     * handle ClassNotFoundException, IllegalAccessException and NoSuchMethodException.
     */
    void init(Context context, String user_key, String password, String businessId,EmvQrManagerCallback callback);

    /**
     * Starts a QR scanning session.
     */
    void startScan(Activity activity, int requestCode) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /***
     * parse EMVQR qr data once scanned
     * @param qrData
     * @return MerchantEmvQrEntity
     */
    MerchantEmvQrEntity processEmvQrData(String qrData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
