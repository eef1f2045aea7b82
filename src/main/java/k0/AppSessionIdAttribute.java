/*
 * Attribute under the key "app_session_id", passing 0 as the third super argument.
 */
package k0;

public final class AppSessionIdAttribute extends Attribute {
    public AppSessionIdAttribute(String str) {
        super("app_session_id", str, 0);
    }
}
