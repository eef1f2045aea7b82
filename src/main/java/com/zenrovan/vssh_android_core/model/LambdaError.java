package com.zenrovan.vssh_android_core.model;

public interface LambdaError<T> {
    void lambdaErrorResponse(T error);
}
