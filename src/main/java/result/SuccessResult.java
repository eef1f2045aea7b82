package result;

public final class SuccessResult extends CodedResult {
    public SuccessResult(int i) {
        super(i);
    }
}
