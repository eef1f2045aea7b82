/*
 * Holds a successful reply: the raw response text, the header JSONObject and the HTTP status code.
 * The typed getters turn the stored text into objects through Json, so setResponse must be called
 * first.
 */
package com.zenrovan.communication.events;

import com.zenrovan.communication.SuccessEventException;
import com.zenrovan.communication.models.BaseModelResponse;
import com.zenrovan.communication.utils.Json;

import org.json.JSONObject;

public class BaseSuccessEvent {
    private JSONObject header;
    private int httpStatusCode;
    private String response;

    public BaseSuccessEvent() {}

    /**
     * Builds the generic target type with Json.getType from BaseModelResponse and cls, then
     * deserializes the response into it. The cast is unchecked, so T is not checked against cls.
     * It returns null only when a SuccessEventException is thrown.
     */
    public <T> BaseModelResponse<T> getBaseResponseModel(Class<?> cls) {
        try {
            return (BaseModelResponse) Json.deSerializeType(this.response, Json.getType(BaseModelResponse.class, cls));
        } catch (SuccessEventException ignored) {
            return null;
        }
    }

    public JSONObject getHeader() {
        return this.header;
    }

    public int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public String getResponse() {
        return this.response;
    }

    /**
     * Deserializes the stored response text directly into cls. It returns null only when a
     * SuccessEventException is thrown, and other exceptions pass to the caller.
     */
    public <T> T getTypedResponse(Class<T> cls) {
        try {
            return Json.deSerialize(this.response, cls);
        } catch (SuccessEventException ignored) {
            return null;
        }
    }

    public void setHeader(JSONObject header) {
        try {
            this.header = header;
        } catch (SuccessEventException ignored) {
        }
    }

    public void setHttpStatusCode(int httpStatusCode) {
        try {
            this.httpStatusCode = httpStatusCode;
        } catch (SuccessEventException ignored) {
        }
    }

    public void setResponse(String response) {
        try {
            this.response = response;
        } catch (SuccessEventException ignored) {
        }
    }
}
