/*
 * ApiError that pairs its status code with a message string, both fixed at construction.
 */
package transport;

public final class MessageError extends ApiError {
    public final String message;

    public MessageError(int code, String message) {
        super(code);
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
