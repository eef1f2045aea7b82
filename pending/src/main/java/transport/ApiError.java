/*
 * Abstract status-code base that MessageError and ServerError extend; it adds nothing to
 * StatusCode.
 */
package transport;

public abstract class ApiError extends StatusCode {
    public ApiError(int code) {
        super(code);
    }
}
