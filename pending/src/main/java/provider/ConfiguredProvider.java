/*
 * Builds a SessionInfo by merging cached header values with configured identifiers and a default
 * hostname, choosing each of the five fields separately. provide reads cache.cachedResult on every
 * call, so its output follows whatever the cache holds at that moment. With nothing cached it
 * returns null rather than a result built from defaults alone.
 */
package provider;

import cache.ResultCache;
import headers.HeaderValues;
import identity.Identifiers;
import session.SessionInfo;

public final class ConfiguredProvider implements ExtendedProvider {
    public final ResultCache cache;
    public final Identifiers identifiers;
    public final String defaultHostname;

    public ConfiguredProvider(ResultCache cache, Identifiers identifiers, String defaultHostname) {
        this.cache = cache;
        this.identifiers = identifiers;
        this.defaultHostname = defaultHostname;
    }

    // Values from the cached headers take precedence over the configured ones.
    public final SessionInfo provide() {
        Identifiers ids;
        String sessionId;
        HeaderValues headers = this.cache.cachedResult;
        if (headers == null) {
            return null;
        }
        String parentIdHeader = headers.parentIdHeader;
        String firstId = parentIdHeader == null ? this.identifiers.firstId : parentIdHeader;
        String sidHeader = headers.sidHeader;
        // Both branches read the same configured identifiers; they differ only in where sessionId
        // comes from.
        if (sidHeader == null) {
            ids = this.identifiers;
            sessionId = ids.sessionId;
        } else {
            sessionId = sidHeader;
            ids = this.identifiers;
        }
        String browserIdHeader = headers.bidHeader;
        if (browserIdHeader == null) {
            browserIdHeader = ids.browserId;
        }
        String browserId = browserIdHeader;
        // appId is never taken from the headers, only from the configured identifiers.
        String appId = this.identifiers.appId;
        String hostname = headers.hostnameHeader;
        if (hostname == null) {
            hostname = this.defaultHostname;
        }
        return new SessionInfo(firstId, sessionId, browserId, appId, hostname);
    }
}
