/*
 * Holds the seven collaborators of an SDK configuration in public final fields. The constructor
 * assigns each argument as given, with no null check or copy. After construction, none of the
 * references can be reassigned; whether the referenced objects change depends on their own types.
 */
package j0;

import i0.SecurityChecks;
import j.Marker;
import n.Store;
import o.Callbacks;
import o.Policy;
import s.Options;
import u.Listener;

public final class SdkConfig {

    public final Marker marker;

    public final SecurityChecks securityChecks;

    public final Store store;

    public final Options options;

    public final Listener listener;

    public final Policy policy;

    public final Callbacks callbacks;

    public SdkConfig(Marker marker, SecurityChecks securityChecks, Store store, Options options, Listener listener, Policy policy, Callbacks callbacks) {
        this.marker = marker;
        this.securityChecks = securityChecks;
        this.store = store;
        this.options = options;
        this.listener = listener;
        this.policy = policy;
        this.callbacks = callbacks;
    }
}
