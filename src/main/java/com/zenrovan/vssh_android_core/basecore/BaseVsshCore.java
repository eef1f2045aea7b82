package com.zenrovan.vssh_android_core.basecore;

import com.zenrovan.communication.events.BaseErrorEvent;
import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.models.BaseModelResponse;
import com.zenrovan.communication.models.ErrorData;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.utils.VsshCoreConstants;

import java.util.Map;

/**
 * Base of the request facades: holds the request body and the caller's callbacks, and answers what a facade
 * leaves to it: a reply that is no success of its service, a failed request, and a request model that
 * lacks its data.
 */
public abstract class BaseVsshCore {
    public Map<String, Object> body;
    public BaseVsshCoreCallback callback;
    public LambdaError<CoreErrorModelResponse> lambdaError;
    public LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse;

    /** A reply the facade did not take as its own: handed on as it came (status, service, response). */
    public void successEvent(BaseSuccessEvent baseSuccessEvent) {
        BaseModelResponse<?> model = baseSuccessEvent.getTypedResponse(BaseModelResponse.class);
        if (model == null) {
            sendError(baseSuccessEvent.getHttpStatusCode(), VsshCoreConstants.INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE,
                    baseSuccessEvent.getResponse());
            return;
        }
        CoreGenericModelResponse response = new CoreGenericModelResponse();
        response.setStatusCode(model.getStatusCode());
        response.setServiceName(model.getServiceName());
        response.setResponse(model.getResponse());
        if (baseSuccessEvent.getHeader() != null) {
            response.setHeaders(baseSuccessEvent.getHeader().toString());
        }
        if (lambdaGenericResponse != null) {
            lambdaGenericResponse.lambdaSuccessResponse(response);
        } else if (callback != null) {
            callback.onCoreError(baseSuccessEvent.getHttpStatusCode(), model.getStatusCode(), model.getServiceName());
        }
    }

    /** A request that failed (no answer, or an HTTP error): its status and the communication library's error. */
    public void errorEvent(BaseErrorEvent baseErrorEvent) {
        ErrorData errorData = baseErrorEvent.getErrorData();
        sendError(baseErrorEvent.getHttpStatusCode(), errorData != null ? errorData.getErrorType() : null,
                errorData != null ? errorData.getMessage() : baseErrorEvent.getBodyAsString());
    }

    /** The request model lacks what the service needs. */
    public void requestParamsError() {
        sendError(0, VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE, null);
    }

    private void sendError(Integer httpErrorCode, Integer internalErrorCode, String errorMessage) {
        if (lambdaError != null) {
            CoreErrorModelResponse error = new CoreErrorModelResponse();
            error.setHttpErrorCode(httpErrorCode);
            error.setInternalErrorCode(internalErrorCode);
            error.setErrorMessage(errorMessage);
            lambdaError.lambdaErrorResponse(error);
        } else if (callback != null) {
            callback.onCoreError(httpErrorCode, internalErrorCode, errorMessage);
        }
    }
}
