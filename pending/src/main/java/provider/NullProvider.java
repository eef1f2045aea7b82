/*
 * Stateless provider whose shared INSTANCE always returns null from provide.
 */
package provider;

import session.SessionInfo;

public final class NullProvider implements ExtendedProvider {
    public static final NullProvider INSTANCE = new NullProvider();

    public final SessionInfo provide() {
        return null;
    }
}
