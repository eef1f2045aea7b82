/*
 * Builds a certificate pin policy from the SDK configuration, filling each missing option from a
 * fallback. Domain, fingerprint and algorithm fall back to the pinning defaults, and the source
 * always comes from the defaults.
 */
package pinning;

import config.SdkConfig;
import defaults.PinningDefaults;
import options.CertificatePinningOptions;
import policy.CertificatePinPolicy;

public final class ConfigResolver implements ConfigurableResolver {
    public final SdkConfig config;
    public final PinningDefaults defaults;
    public final String fallbackDomain;

    public ConfigResolver(SdkConfig config, PinningDefaults defaults, String fallbackDomain) {
        this.config = config;
        this.defaults = defaults;
        this.fallbackDomain = fallbackDomain;
    }

    @Override
    public final CertificatePinPolicy resolve() {
        CertificatePinningOptions certificatePinningOptions = this.config.certificatePinning;
        // Without pinning options, callers get null, not a policy built only from defaults.
        if (certificatePinningOptions == null) {
            return null;
        }
        // Missing options fall back to the defaults.
        String domain = certificatePinningOptions.domain;
        if (domain == null) {
            domain = this.defaults.domain;
        }
        String fingerprint = certificatePinningOptions.fingerprint;
        if (fingerprint == null) {
            fingerprint = this.defaults.fingerprint;
        }
        String algorithm = certificatePinningOptions.algorithm;
        if (algorithm == null) {
            algorithm = this.defaults.algorithm;
        }
        String pin = certificatePinningOptions.pin;
        if (pin == null) {
            // Unlike the other fields, the pin takes its fallback from the constructor's string
            // rather than from the defaults.
            pin = this.fallbackDomain;
        }
        return new CertificatePinPolicy(domain, fingerprint, algorithm, this.defaults.source, pin);
    }
}
