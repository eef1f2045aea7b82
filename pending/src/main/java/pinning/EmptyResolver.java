/*
 * Resolver that never yields a pin policy; its shared EMPTY instance returns null from resolve.
 */
package pinning;

import policy.CertificatePinPolicy;

public final class EmptyResolver implements ConfigurableResolver {
    public static final EmptyResolver EMPTY = new EmptyResolver();

    @Override
    public final CertificatePinPolicy resolve() {
        return null;
    }
}
