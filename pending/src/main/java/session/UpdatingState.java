/*
 * Transitional session state labelled Updating; only the transitioning flag is set.
 */
package session;

public final class UpdatingState extends SessionState {
    public static final UpdatingState INSTANCE = new UpdatingState();

    public UpdatingState() {
        super(false, true, false, false, "Updating");
    }
}
