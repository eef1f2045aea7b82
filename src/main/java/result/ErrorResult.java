/*
 * Abstract parent for error results; CauseResult and FailedResult extend it.
 */
package result;

public abstract class ErrorResult extends ApiResult {
    public ErrorResult(int i) {
        super(i);
    }
}
