/*
 * Wraps a single ErrorDetails value in a public final field set once.
 */
package error;

public final class ErrorWrapper {
    public final ErrorDetails details;

    public ErrorWrapper(ErrorDetails details) {
        this.details = details;
    }
}
