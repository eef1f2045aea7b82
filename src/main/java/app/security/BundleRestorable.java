package app.security;

import android.os.Bundle;

/** Receives the bundle that the bound service answers with. */
public interface BundleRestorable {
    void restoreState(Bundle state);
}
