/*
 * Singleton state marked only as in progress, with the label Updating.
 */
package state;

public final class UpdatingState extends State {
    public static final UpdatingState INSTANCE = new UpdatingState();

    public UpdatingState() {
        super(false, true, false, false, "Updating");
    }
}
