package app.security;

import android.content.ServiceConnection;

/** The shared connection to the bound service and the number of replies still awaited on it. */
public final class BindState {
    public static final Object lock = new Object();
    public static int refCount;
    public static ServiceConnection connection;

    private BindState() {
    }
}
