/*
 * In-progress state labelled Starting, with the same flags as Updating.
 */
package state;

public final class StartingState extends State {
    public static final StartingState INSTANCE = new StartingState();

    public StartingState() {
        super(false, true, false, false, "Starting");
    }
}
