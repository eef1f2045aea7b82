/*
 * Base for the session states: each subclass fixes four flags and a display label through this
 * constructor, and toString returns that label. All fields are final, so a state instance never
 * changes.
 */
package session;

public abstract class SessionState {
    public final boolean initial;
    public final boolean transitioning;
    public final boolean ready;
    public final boolean usable;
    public final String label;

    /**
     * Subclasses pass arguments by position in the order initial, transitioning, ready, usable,
     * label.
     */
    public SessionState(boolean initial, boolean transitioning, boolean ready, boolean usable, String label) {
        this.initial = initial;
        this.transitioning = transitioning;
        this.ready = ready;
        this.usable = usable;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
