package com.zenrovan.vssh_android_core.generic;

import com.zenrovan.vssh_android_core.basecore.BaseResponse;
import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.GenericModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericBridgeModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;

public interface CoreGeneric<T extends BaseResponse> {
    void consumeGenericService(GenericModel requestModel, LambdaSuccess<CoreGenericBridgeModelResponse> bridgeSuccessCallback, LambdaSuccess<CoreGenericModelResponse> genericCallback, LambdaError<CoreErrorModelResponse> errorCallback);

    void consumeGenericService(GenericModel requestModel, Class<T> responseType, LambdaSuccess<T> lambdaSuccess, LambdaSuccess<CoreGenericModelResponse> genericCallback, LambdaError<CoreErrorModelResponse> errorCallback);
}
