/*
 * Abstract ApiResult branch beside ErrorResult; SuccessResult and NamedResult extend it.
 */
package result;

public abstract class CodedResult extends ApiResult {
    public CodedResult(int i) {
        super(i);
    }
}
