/*
 * Singleton state flagged only as initial, with the label Initialized.
 */
package state;

public final class InitializedState extends State {
    public static final InitializedState INSTANCE = new InitializedState();

    public InitializedState() {
        super(true, false, false, false, "Initialized");
    }
}
