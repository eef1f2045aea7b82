/*
 * Singleton state whose flags mark it active and ready, labelled Active.
 */
package state;

public final class ActiveState extends State {
    public static final ActiveState INSTANCE = new ActiveState();

    public ActiveState() {
        super(false, false, true, true, "Active");
    }
}
