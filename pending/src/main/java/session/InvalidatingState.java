/*
 * Transitional session state labelled Invalidating, neither ready nor usable; its flags match
 * Starting and Updating.
 */
package session;

public final class InvalidatingState extends SessionState {
    public static final InvalidatingState INSTANCE = new InvalidatingState();

    public InvalidatingState() {
        super(false, true, false, false, "Invalidating");
    }
}
