/*
 * Holds the outcome of a failed call: the raw body text, the HTTP status code and an ErrorData
 * carrying the error type and message. It has plain getters and setters, and the setters wrap each
 * assignment in a catch for ErrorEventException that discards it.
 */
package com.zenrovan.communication.events;

import com.zenrovan.communication.ErrorEventException;
import com.zenrovan.communication.models.ErrorData;

public class BaseErrorEvent {
    private String body;
    private ErrorData errorData;
    private int httpStatusCode;

    /**
     * With the no-argument constructor, errorData stays null and the status stays 0 until a setter
     * runs.
     */
    public BaseErrorEvent() {}

    /**
     * Creates a new ErrorData and fills in its type and message. The body is left null and the
     * status code 0.
     */
    public BaseErrorEvent(String message, Integer errorType) {
        ErrorData errorData = new ErrorData();
        this.errorData = errorData;
        errorData.setErrorType(errorType);
        this.errorData.setMessage(message);
    }

    public String getBodyAsString() {
        return this.body;
    }

    public ErrorData getErrorData() {
        return this.errorData;
    }

    public int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public void setBodyAsString(String body) {
        try {
            this.body = body;
        } catch (ErrorEventException ignored) {
        }
    }

    public void setErrorData(ErrorData errorData) {
        try {
            this.errorData = errorData;
        } catch (ErrorEventException ignored) {
        }
    }

    public void setHttpStatusCode(int httpStatusCode) {
        try {
            this.httpStatusCode = httpStatusCode;
        } catch (ErrorEventException ignored) {
        }
    }
}
