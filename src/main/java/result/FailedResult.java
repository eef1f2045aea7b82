/*
 * Error result carrying only a caller-chosen code, with no cause or message.
 */
package result;

public final class FailedResult extends ErrorResult {
    public FailedResult(int i) {
        super(i);
    }
}
