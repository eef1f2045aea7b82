package co.com.lanrator.sdkqrcode.data;

/** The decoded content of a scanned QR code, handed to QrManagerCallback.onScanResponse. */
public class QrEntity {
}
