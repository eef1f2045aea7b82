package com.zenrovan.vssh_android_core.authentication;

import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.ClientHelloModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.LoginModel;
import com.zenrovan.vssh_android_core.model.RecoveryModel;
import com.zenrovan.vssh_android_core.model.RegisterModel;
import com.zenrovan.vssh_android_core.model.response.ClientHelloModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import java.io.IOException;

public interface CoreAuthentication {
    void clientHello(ClientHelloModel clientHelloModel, CoreAuthenticationCallback callback) throws CommunicationException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    void clientHello(ClientHelloModel clientHelloModel, LambdaSuccess<ClientHelloModelResponse> lambdaSuccessClientHelloResponse, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaErrorCoreErrorResponse) throws CommunicationException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    void login(LoginModel loginModel, CoreAuthenticationCallback callback) throws CommunicationException, IOException;

    void login(LoginModel loginModel, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaErrorCoreErrorResponse) throws CommunicationException, IOException;

    void recovery(RecoveryModel recoveryModel, CoreAuthenticationCallback callback) throws CommunicationException, IOException;

    void recovery(RecoveryModel recoveryModel, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException;

    void register(RegisterModel registerModel, CoreAuthenticationCallback callback) throws CommunicationException, IOException;

    void register(RegisterModel registerModel, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException;
}
