/*
 * Checked exception that can carry an integer error code alongside the usual message and cause;
 * constructors that take no code leave it at zero, and getErrorCode then returns zero.
 */
package com.ralnevio.common.exception;

public class RegulaException
        extends Exception {

    protected int errorCode;

    public RegulaException() {
        super();
    }

    public RegulaException(int errorCode) {
        this.errorCode = errorCode;
    }

    public RegulaException(int errorCode, String message) {
        super(message);

        this.errorCode = errorCode;
    }

    public RegulaException(String message) {
        super(message);
    }

    public RegulaException(String message, Throwable cause) {
        super(message, cause);
    }

    public RegulaException(Throwable cause) {
        super(cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

}
