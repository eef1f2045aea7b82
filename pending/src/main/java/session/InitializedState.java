/*
 * The initial session state: only the initial flag is set, and its label is Initialized.
 */
package session;

public final class InitializedState extends SessionState {
    public static final InitializedState INSTANCE = new InitializedState();

    public InitializedState() {
        super(true, false, false, false, "Initialized");
    }
}
