/*
 * Base for the state types: four boolean flags plus a label, all final and fixed by each subclass
 * constructor. toString returns the label, so a state prints as its name, for example Active.
 */
package state;

public abstract class State {

    @SuppressWarnings("unused")
    public final boolean isInitial;
    @SuppressWarnings("unused")
    public final boolean isInProgress;

    public final boolean isActive;
    @SuppressWarnings("unused")
    public final boolean isReady;
    @SuppressWarnings("unused")
    public final String label;

    public State(boolean isInitial, boolean isInProgress, boolean isActive, boolean isReady, String label) {
        this.isInitial = isInitial;
        this.isInProgress = isInProgress;
        this.isActive = isActive;
        this.isReady = isReady;
        this.label = label;
    }

    public final String toString() {
        return this.label;
    }
}
