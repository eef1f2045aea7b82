/*
 * Extends the base core callback with initResponse, which takes a single success flag.
 */
package com.zenrovan.vssh_android_core.vsshcoreinit;

import com.zenrovan.vssh_android_core.basecore.BaseVsshCoreCallback;

public interface VsshCoreInitCallback extends BaseVsshCoreCallback {
    void initResponse(boolean success);
}
