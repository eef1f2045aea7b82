/*
 * Single-method source of a CertificatePinPolicy; both implementations here can return null.
 */
package pinning;

import policy.CertificatePinPolicy;

public interface Resolver {
    CertificatePinPolicy resolve();
}
