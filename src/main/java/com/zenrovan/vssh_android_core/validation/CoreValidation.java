package com.zenrovan.vssh_android_core.validation;

import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.GenerateOtpModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.ValidateOtpModel;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;

public interface CoreValidation {
    /**
     * Generate a one time password.
     *
     * @param generateOtpModel A model that contains the information for the request.
     * @param successCallback  A success callback, use this argument to provide behaviour for
     *                         the onSuccess event.
     * @param errorCallback    the error callback, use this argument to provide behaviour for
     *                         the onError event.
     * @throws CommunicationException In case the communication between the library and the
     *                                backend service fails.
     */
    void generateOtp(GenerateOtpModel generateOtpModel,
                     LambdaSuccess<CoreGenericModelResponse> successCallback,
                     LambdaError<CoreErrorModelResponse> errorCallback) throws CommunicationException;

    /**
     * Generate a one time password.
     *
     * @param generateOtpModel A model that contains the information for the request.
     * @param validationCallback     the validation callback, use this argument to provide behaviour for
     *                         the onSuccess or onError event or to manage the task differently.
     * @throws CommunicationException In case the communication between the library and the
     *                                backend service fails.
     */
    void generateOtp(GenerateOtpModel generateOtpModel,
                     CoreValidationCallback validationCallback) throws CommunicationException;

    /**
     * Validate a one time password.
     *
     * @param validateOtpModel A model that contains the information for the request.
     * @param successCallback  A success callback, use this argument to provide behaviour for
     *                         the onSuccess event.
     * @param errorCallback    the error callback, use this argument to provide behaviour for
     *                         the onError event.
     * @throws CommunicationException In case the communication between the library and the
     *                                backend service fails.
     */
    void validateOtp(ValidateOtpModel validateOtpModel,
                  LambdaSuccess<CoreGenericModelResponse> successCallback,
                  LambdaError<CoreErrorModelResponse> errorCallback) throws CommunicationException;

    /**
     * Validate a one time password.
     *
     * @param validateOtpModel A model that contains the information for the request.
     * @param validationCallback     the validation callback, use this argument to provide behaviour for
     *                         the onSuccess or onError event or to manage the task differently.
     * @throws CommunicationException In case the communication between the library and the
     *                                backend service fails.
     */
    void validateOtp(ValidateOtpModel validateOtpModel,
                     CoreValidationCallback validationCallback) throws CommunicationException;

}
