package app.security;

import android.app.Application;

/** Tells whether this process is one where the app's set-up must not run. */
public final class ProcessInfo {
    private ProcessInfo() {}

    /**
     * True in any process other than the app's own: a process named "package:suffix" serves one of the app's
     * components (a remote service) and skips the set-up.
     */
    public static boolean shouldSkipInit() {
        String processName = Application.getProcessName();
        return processName != null && processName.indexOf(':') >= 0;
    }
}
