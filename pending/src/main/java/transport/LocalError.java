/*
 * Concrete BaseError that only stores the status code it is given.
 */
package transport;

public final class LocalError extends BaseError {
    public LocalError(int code) {
        super(code);
    }
}
