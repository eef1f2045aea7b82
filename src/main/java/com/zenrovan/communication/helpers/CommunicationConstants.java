package com.zenrovan.communication.helpers;

public class CommunicationConstants {
    /** statusCode of a BaseModelResponse that the server answered as done */
    public static final Integer STATUS_CODE_SUCCESS = 200;
    /** ErrorData.errorType when no answer came back (no connection, timeout) */
    public static final Integer ERROR_TYPE_NO_RESPONSE = 0;
}
