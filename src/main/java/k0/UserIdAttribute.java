/*
 * Attribute under the key "user_id", passing 0 as the third super argument.
 */
package k0;

public final class UserIdAttribute extends Attribute {
    public UserIdAttribute(String str) {
        super("user_id", str, 0);
    }
}
