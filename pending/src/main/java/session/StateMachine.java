/*
 * Tracks the current session state and switches it on request. transition stores the new state and
 * returns true only when success is true; otherwise it keeps the current state and returns false.
 */
package session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class StateMachine implements StateListener {
    public final ArrayList listeners;
    public SessionState state;

    public StateMachine(SessionState initialState) {
        this.state = initialState;
        // The list starts empty and nothing here adds to it, so the listener loops in transition
        // are skipped.
        this.listeners = new ArrayList();
    }

    public final boolean transition(SessionState newState, boolean success) {
        // The state is replaced before the return, so a caller reading state afterwards sees the
        // new value.
        if (success) {
            this.state = newState;
            Iterator it = this.listeners.iterator();
            if (it.hasNext()) {
                Preconditions.requireNull(it.next());
                throw null;
            }
            return true;
        }
        Iterator it2 = this.listeners.iterator();
        if (it2.hasNext()) {
            Preconditions.requireNull(it2.next());
            throw null;
        }
        Objects.toString(this.state);
        Objects.toString(newState);
        return false;
    }
}
