/*
 * Keeps a current State and a listener list. transitionTo replaces the state only when isValid is
 * true and then returns true; with isValid false it leaves the state as it was and returns false.
 * The state field is public and non-final, so code elsewhere can also set it without going through
 * transitionTo.
 */
package state;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class StateHolder implements StateListener {

    @SuppressWarnings("unused")
    public State state;
    public final ArrayList listeners;

    public StateHolder(State state) {
        this.state = state;
        this.listeners = new ArrayList();
    }

    @SuppressWarnings("unused")
    public final boolean transitionTo(State newState, boolean isValid) {
        if (isValid) {
            this.state = newState;
            Iterator it = this.listeners.iterator();
            // A registered entry cannot be notified and always ends in an exception.
            if (it.hasNext()) {
                NullChecks.checkCast(it.next());
                throw null;
            }
            return true;
        }
        Iterator listenerIterator = this.listeners.iterator();
        if (listenerIterator.hasNext()) {
            NullChecks.checkCast(listenerIterator.next());
            throw null;
        }
        Objects.toString(this.state);
        Objects.toString(newState);
        return false;
    }
}
