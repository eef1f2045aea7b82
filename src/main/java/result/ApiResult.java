/*
 * Base result type holding an int code, fixed at construction and read by getCode.
 */
package result;

public abstract class ApiResult {
    public final int code;

    public ApiResult(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
