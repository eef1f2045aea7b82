package com.zenrovan.vssh_android_core.model;

public interface LambdaSuccess<T> {
    void lambdaSuccessResponse(T response);
}
