/*
 * Error result that keeps a Throwable and always uses code -1.
 */
package result;

public final class CauseResult extends ErrorResult {
    public final Throwable cause;

    public CauseResult(Throwable th) {
        super(-1);
        this.cause = th;
    }

    public final Throwable getCause() {
        return this.cause;
    }
}
