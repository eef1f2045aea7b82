/*
 * Coded result that pairs its int code with a message string returned by getMessage.
 */
package result;

public final class NamedResult extends CodedResult {
    public final String message;

    public NamedResult(int i, String str) {
        super(i);
        this.message = str;
    }

    public final String getMessage() {
        return this.message;
    }
}
