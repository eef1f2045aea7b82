/*
 * Concrete ApiError that only stores the status code it is given.
 */
package transport;

public final class ServerError extends ApiError {
    public ServerError(int code) {
        super(code);
    }
}
