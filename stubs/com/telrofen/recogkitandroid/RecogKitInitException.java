// Stand-in for the ID-detection kit's start-up error (com.telrofen.recogkitandroid, not served).
package com.telrofen.recogkitandroid;

public class RecogKitInitException extends Exception {
    public RecogKitInitException(String message) {
        super(message);
    }
}
