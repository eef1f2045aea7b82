package com.zenrovan.vssh_android_core.basecore;

public interface BaseVsshCoreCallback {
    void onCoreError(Integer httpErrorCode, Integer internalErrorCode, String errorMessage);
}
