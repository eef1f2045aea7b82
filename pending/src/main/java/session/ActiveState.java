/*
 * Session state that is ready and usable, neither initial nor transitioning; labelled Active.
 */
package session;

public final class ActiveState extends SessionState {
    public static final ActiveState INSTANCE = new ActiveState();

    public ActiveState() {
        super(false, false, true, true, "Active");
    }
}
