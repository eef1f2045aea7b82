/*
 * Root of the error types here; it holds one integer code fixed at construction.
 */
package transport;

public abstract class StatusCode {
    public final int code;

    public StatusCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
