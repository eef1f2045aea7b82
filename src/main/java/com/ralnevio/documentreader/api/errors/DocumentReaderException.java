/*
 * Exception type for document reader failures that carries an integer error code alongside the
 * message, and every constructor forwards to the shared base exception. The public constants list
 * the codes in ranges: single digits for general state and input faults, 1xx for license problems,
 * 201 for BLE, 301 for database download and 701 for missing BLE hardware support.
 */
package com.ralnevio.documentreader.api.errors;

import com.ralnevio.common.exception.RegulaException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DocumentReaderException extends RegulaException {

    public DocumentReaderException() {
        super();
    }

    public DocumentReaderException(String message) {
        super(message);
    }

    public DocumentReaderException(String message, Throwable cause) {
        super(message, cause);
    }

    public DocumentReaderException(Throwable cause) {
        super(cause);
    }

    public DocumentReaderException(int errorCode) {
        super(errorCode);
    }

    public DocumentReaderException(int errorCode, String message) {
        super(errorCode, message);
    }


    public static final int
            NATIVE_JAVA_EXCEPTION = 0, //For internal exceptions
            DOCUMENT_READER_STATE_EXCEPTION = 1,
            DOCUMENT_READER_WRONG_INPUT = 2,
            INITIALIZATION_FAILED = 3,
            DOCUMENT_READER_BLE_EXCEPTION = 201,
            LICENSE_ABSENT_OR_CORRUPTED = 101,
            LICENSE_DATABASE_INCORRECT = 111,
            LICENSE_INVALID_DATE = 102,
            LICENSE_INVALID_DEVICE_ID = 104,
            LICENSE_INVALID_SYSTEM_OR_APP_ID = 105,
            LICENSE_INVALID_VERSION = 103,
            LICENSE_NO_AUTHENTICITY = 107,
            LICENSE_NO_CAPABILITIES = 106,
            LICENSE_NO_DATABASE = 110,
            DB_DOWNLOAD_ERROR = 301,
            FEATURE_BLUETOOTH_LE_NOT_SUPPORTED = 701;

    /**
     * Source-only annotation that the javadoc below points to for the code set. It is discarded at
     * compile time and constrains nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DocumentReaderErrorCodes {
    }

    /**
     * Method returns error code
     *
     * @see DocumentReaderException.DocumentReaderErrorCodes
     *
     */
    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    @Override
    public String getMessage() {
        // Code 701 always yields this fixed text, replacing any message passed to the constructor.
        // Every other code falls back to the base message.
        if (errorCode == FEATURE_BLUETOOTH_LE_NOT_SUPPORTED) {
            return "Device doesn't have BLE support";
        }
        return super.getMessage();
    }
}
