/*
 * Error carrying a Throwable cause, with its status code fixed at -1.
 */
package transport;

public final class CauseError extends BaseError {
    public final Throwable cause;

    public CauseError(Throwable cause) {
        super(-1);
        this.cause = cause;
    }

    public final Throwable getCause() {
        return this.cause;
    }
}
