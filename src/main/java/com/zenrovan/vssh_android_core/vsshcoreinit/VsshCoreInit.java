package com.zenrovan.vssh_android_core.vsshcoreinit;

import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.SetupModel;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericBridgeModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;

public interface VsshCoreInit {
    /**
     * Performs the client setup.
     *
     * @param setupModel      A model that contains the information for the request.
     * @param callback        the callback, use this argument to provide behaviour for
     *                        the onSuccess and onError events.
     */
    void setup(SetupModel setupModel,
               VsshCoreInitCallback callback);

    /**
     * Performs the client setup.
     *
     * @param setupModel           A model that contains the information for the request.
     * @param successInitCallback  the success init callback, use this argument to provide behaviour for
     *                             the onSuccess event.
     * @param successDataCallback  the success data callback, use this argument to provide behaviour for
     *                             the onSuccess event.
     * @param errorCallback        the error callback, use this argument to provide behaviour for
     *                             the onError event.
     */
    void setup(SetupModel setupModel,
               LambdaSuccess<CoreGenericBridgeModelResponse> successInitCallback,
               LambdaSuccess<CoreGenericModelResponse> successDataCallback,
               LambdaError<CoreErrorModelResponse> errorCallback);

    /**
     * Performs the client setup.
     *
     * @param setupModel      A model that contains the information for the request.
     * @param successCallback A success callback, use this argument to provide behaviour for
     *                        the onSuccess event.
     * @param errorCallback   the error callback, use this argument to provide behaviour for
     *                        the onError event.
     */
    void setup(SetupModel setupModel,
               LambdaSuccess<Boolean> successCallback,
               LambdaError<CoreErrorModelResponse> errorCallback);
    /**
     * Performs a key exchange.
     */
    void exchangeKey();

}
