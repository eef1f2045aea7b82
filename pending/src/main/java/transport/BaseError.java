/*
 * Abstract status-code base for CauseError and LocalError; it adds nothing beyond the stored code.
 */
package transport;

public abstract class BaseError extends StatusCode {
    public BaseError(int code) {
        super(code);
    }
}
