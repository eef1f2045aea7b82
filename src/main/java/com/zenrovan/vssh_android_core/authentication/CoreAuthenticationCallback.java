package com.zenrovan.vssh_android_core.authentication;

import com.zenrovan.vssh_android_core.basecore.BaseVsshCoreCallback;
import com.zenrovan.vssh_android_core.model.response.ClientHelloModelResponse;

public interface CoreAuthenticationCallback extends BaseVsshCoreCallback {
    void onClientHelloResponse(ClientHelloModelResponse response);
}
