/*
 * Holds a registry, a config, session settings and request parameters as four public final fields.
 * The constructor assigns each one from its arguments without checks, so any null passed in is
 * kept.
 */
package components;

import config.Config;
import params.RequestParams;
import settings.SessionSettings;

@SuppressWarnings("unused")
public final class ConnectionBundle {
    @SuppressWarnings("unused")
    public final Registry registry;
    @SuppressWarnings("unused")
    public final Config config;
    @SuppressWarnings("unused")
    public final SessionSettings sessionConfig;
    @SuppressWarnings("unused")
    public final RequestParams params;

    public ConnectionBundle(Registry registry, Config config, SessionSettings sessionConfig, RequestParams params) {
        this.registry = registry;
        this.config = config;
        this.sessionConfig = sessionConfig;
        this.params = params;
    }
}
