/*
 * Singleton in-progress state labelled Invalidating; its flags match Starting and Updating.
 */
package state;

public final class InvalidatingState extends State {
    public static final InvalidatingState INSTANCE = new InvalidatingState();

    public InvalidatingState() {
        super(false, true, false, false, "Invalidating");
    }
}
