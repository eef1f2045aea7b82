// Stand-in for the face-capture SDK com.jalvolia.sdk (a camera and biometric device SDK, not served): its start.
package com.jalvolia.sdk;

import android.content.Context;

public final class JalvoLia {
    public interface InitializeCallback {
        void onCompletion(boolean successful);
    }

    private JalvoLia() {
    }

    /** The SDK starts only under a licence its maker's server accepts; there is none here, so it always refuses. */
    public static void initialize(Context context, String deviceKeyIdentifier, String publicFaceScanEncryptionKey,
                                  String licenceText, InitializeCallback callback) {
        callback.onCompletion(false);
    }
}
