/*
 * Holds one ErrorDetail, fixed at construction, as an immutable container.
 */
package failure;

public final class ErrorWrapper {
    public final ErrorDetail error;

    public ErrorWrapper(ErrorDetail error) {
        this.error = error;
    }
}
