/*
 * Forwards client and server certificate checks to the platform's default X509 trust manager,
 * which is looked up once when each instance is created. When no delegate is available, every
 * check fails instead of passing, and getAcceptedIssuers reports no issuers.
 */
package result;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@SuppressWarnings("unused")
public final class SystemTrustManager implements X509TrustManager {
    // Platform trust store; null when it cannot be loaded.
    private final X509TrustManager delegate = loadSystemTrustManager();

    /**
     * Returns the first X509TrustManager from a factory that uses the default algorithm; a
     * GeneralSecurityException or finding no match both give null.
     */
    private static X509TrustManager loadSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            return null;
        }
        return null;
    }

    /**
     * Throws a CertificateException with a fixed message when the delegate is null. Both check
     * methods rely on this to reject every chain in that case.
     */
    private X509TrustManager requireDelegate() throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("No system trust manager available");
        }
        return delegate;
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireDelegate().checkClientTrusted(chain, authType);
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireDelegate().checkServerTrusted(chain, authType);
    }

    public final X509Certificate[] getAcceptedIssuers() {
        return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
    }
}
