/*
 * X509 trust manager that rejects empty input itself and otherwise hands client and server checks
 * to the platform's default trust manager. Each check requires a non-empty chain and auth type,
 * then builds a fresh TrustManagerFactory with the default algorithm and uses the first
 * X509TrustManager it returns. Lookup failures surface as CertificateException, so callers handle
 * a single exception type.
 */
package transport;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null or zero-length chain, or a null or empty auth type, fails here before the
        // platform is consulted.
        if (!hasInput(chain, authType)) {
            throw new CertificateException("Empty certificate chain or auth type");
        }
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (!hasInput(chain, authType)) {
            throw new CertificateException("Empty certificate chain or auth type");
        }
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than the platform's issuer list; validation still runs
        // against the platform store.
        return new X509Certificate[0];
    }

    private static boolean hasInput(X509Certificate[] chain, String authType) {
        return chain != null && chain.length > 0 && authType != null && !authType.isEmpty();
    }

    // Validates against the platform's default trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Per the TrustManagerFactory contract, a null KeyStore selects the factory's default
            // trust material.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new CertificateException("No X509TrustManager available");
    }
}
