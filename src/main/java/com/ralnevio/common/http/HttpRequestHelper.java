/*
 * Runs blocking GET and POST requests through the kevinsawicki HttpRequest library and packs the
 * outcome into a RequestResponseData. Its command field starts at 1 and becomes 0 once the library
 * call gets past its first step without throwing. The shorter overloads pass null headers or turn
 * a string body into bytes, then delegate to the full variants. On success the buffer holds the
 * response body; on any failure it is replaced by a JSON object with an error field, so a failed
 * request still yields a parseable body.
 */
package com.ralnevio.common.http;

import com.github.kevinsawicki.http.HttpRequest;
import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

import java.util.Collections;

import java.util.Map;

public class HttpRequestHelper {

    public static RequestResponseData executeGetHttpRequest(String url) {
        return executeGetHttpRequest(url, null);
    }
    public static RequestResponseData executeGetHttpRequest(String url, Map<String, String> headers) {
            boolean isSuccess = false;
            String errorMessage = "";
            // Stays 1 unless request.bytes() returns, so 1 marks a request that produced no
            // response at all.
            int command = 1;

            RequestResponseData responseData = new RequestResponseData();

            try {
                // Null headers are replaced with an empty map, so headers() always receives a map.
                HttpRequest request = HttpRequest.get(url).headers(headers != null ? headers : Collections.<String, String>emptyMap());

                responseData.buffer =  request.bytes();
                command = 0;
                // The body has already been read even for an unsuccessful status; ok() only
                // decides below whether it is kept or replaced by the error JSON.
                isSuccess = request.ok();

                request.disconnect();

            } catch (HttpRequest.HttpRequestException exception) {
                errorMessage = exception.getMessage();
            }

            responseData.command = command;

            // Failed requests get a JSON body holding the error message
            if (!isSuccess) {
                // JSONObject.quote escapes the message, so quotes or newlines in it cannot break
                // the JSON; when a GET returns a non-ok status without an exception, the message
                // is still empty and the body becomes {"error": ""}.
                responseData.buffer = String.format("{\"error\": %s}", JSONObject.quote(String.valueOf(errorMessage))).getBytes();
            }

        return responseData;
    }


    public static RequestResponseData executePostHttpRequest(String url, String data) {
        return executePostHttpRequest(url, data, null);
    }
    public static RequestResponseData executePostHttpRequest(String url, String data, Map<String, String> headers) {
       // A null string stays null instead of being converted, and getBytes uses the platform
       // default charset.
       return executePostHttpRequest(url, data != null ? data.getBytes() : null, headers);
    }

    public static RequestResponseData executePostHttpRequest(String url, byte[] data, Map<String, String> headers) {
        boolean isSuccess = false;
        String errorMessage = null;
        int command = 1;
        RequestResponseData responseData = new RequestResponseData();

        try {
            HttpRequest request =
                HttpRequest.post(url).headers(headers != null ? headers : Collections.<String, String>emptyMap()).send(data);
            // Set right after send, so a failure while reading the body below still leaves command
            // at 0.
            command = 0;

            String response = request.body();
            // An unsuccessful request reports its response body as the error
            errorMessage = response;

            RegulaLog.d("Response from URL: " + url + " is " + response);

            isSuccess = request.ok();

            if(isSuccess){
                // On failure nothing is copied here; the block after the try writes the JSON error
                // into the buffer instead.
                responseData.buffer = response.getBytes();
            }

            request.disconnect();
        } catch (HttpRequest.HttpRequestException exception) {
            errorMessage = exception.getMessage();
        }
        responseData.command = command;

        // Failed requests get a JSON body holding the error message
        if (!isSuccess) {
            // If the caught exception carried no message, the error is the literal text null.
            responseData.buffer = String.format("{\"error\": %s}", JSONObject.quote(String.valueOf(errorMessage))).getBytes();
        }

        return responseData;
    }
}
