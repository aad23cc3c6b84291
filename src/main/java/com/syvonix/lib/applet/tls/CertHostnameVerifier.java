/*
 * Checks HTTPS server certificates against a certificate stored per domain, falling back to
 * standard hostname checks. verify reads the peer chain; with no chain, or when the domain needs
 * no check and nothing is stored, only OkHostnameVerifier decides. When a check is required, a
 * missing store, stored entry or decodable certificate fails. An expired entry fails when checking
 * is required and otherwise passes if the hostname verifies; an unexpired one must match the
 * domain and appear in the peer chain. Failures and expiry go to the optional listener.
 */
package com.syvonix.lib.applet.tls;

import com.syvonix.lib.applet.db.entity.DomainCrt;
import okhttp3.internal.tls.OkHostnameVerifier;
import com.syvonix.lib.applet.main.FinAppletManager;
import com.syvonix.lib.applet.domain.DomainCertStore;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.jetbrains.annotations.Nullable;

/**
 * 拦截 https 证书。
 */

public final class CertHostnameVerifier implements HostnameVerifier {

    private final CertVerifyListener listener;

    public CertHostnameVerifier() {
        this(null);
    }

    public CertHostnameVerifier(@Nullable final CertVerifyListener listener) {
        this.listener = listener;
    }

    public interface CertVerifyListener {

         void onVerifyFailed();

         void onCertExpired();
    }

    // 该域名是否要求校验证书
    private boolean shouldCheckCert(final String remoteDomain) {
        return FinAppletManager.INSTANCE.shouldCheckDomainCert(remoteDomain);
    }

    /**
     * Returns a decided result, or null to let the caller go on to chain matching; expiry is
     * reported in both expired branches. For example checkCa false with an expired entry yields
     * true, and the caller then still requires the session hostname to verify.
     */
    private Boolean verifyExpiredCert(final String remoteDomain, final DomainCrt domainCrt, final X509Certificate x509Certificate, final boolean checkCa) {
        if (domainCrt.getExpired()) {
            if (checkCa) {
                final CertVerifyListener listener = this.listener;
                if (listener != null) {
                    listener.onCertExpired();
                }
                return false;
            } else {
                final CertVerifyListener listener = this.listener;
                if (listener != null) {
                    listener.onCertExpired();
                }
                return true;
            }
        } else {
            // Here the stored certificate, not the session, is checked against the domain name.
            if (!OkHostnameVerifier.INSTANCE.verify(remoteDomain, x509Certificate)) {
                final CertVerifyListener listener = this.listener;
                if (listener != null) {
                    listener.onVerifyFailed();
                }
                return false;
            }
        }
        return null;
    }

    private boolean verifyHostname(final String remoteDomain, final SSLSession sslSession) {
        // A null domain or session gives false without calling the verifier.
        return remoteDomain != null && sslSession != null && OkHostnameVerifier.INSTANCE.verify(remoteDomain, sslSession);
    }

    private X509Certificate getX509Certificate(final DomainCrt domainCrt) {
        final DomainCertStore domainCertStore = FinAppletManager.INSTANCE.getDomainCertStore();
        // Without a store the converter receives null, and verify treats a null certificate as a
        // failure.
        return CertUtils.toX509Certificate(domainCertStore != null ? domainCertStore.toCertStream(domainCrt) : null);
    }

    @Override
    public boolean verify(@Nullable final String remoteDomain, @Nullable final SSLSession sslSession) {
        javax.security.cert.X509Certificate[] peerCertificateChain = null;
        try {
            // An unverified peer leaves the chain null, which sends the session to plain hostname
            // verification.
            peerCertificateChain = sslSession == null ? null : sslSession.getPeerCertificateChain();
        } catch (SSLPeerUnverifiedException e) {
            e.printStackTrace();
        }
        if (peerCertificateChain == null || peerCertificateChain.length == 0) {
            return verifyHostname(remoteDomain, sslSession);
        }

        final DomainCertStore domainCertStore = FinAppletManager.INSTANCE.getDomainCertStore();
        final DomainCrt domainCrt = domainCertStore == null ? null : domainCertStore.findCertByDomain(remoteDomain);
        // Required domains reject a missing store or entry, while other domains fall back to
        // hostname verification in those cases.
        final boolean checkCa = shouldCheckCert(remoteDomain);
        if (checkCa) {
            if (domainCertStore == null) {
                final CertVerifyListener listener = this.listener;
                if (listener != null) {
                    listener.onVerifyFailed();
                }
                return false;
            }

            if (domainCrt == null) {
                final CertVerifyListener listener = this.listener;
                if (listener != null) {
                    listener.onVerifyFailed();
                }
                return false;
            }
        } else {
            if (domainCertStore == null) {
                return verifyHostname(remoteDomain, sslSession);
            }

            if (domainCrt == null) {
                return verifyHostname(remoteDomain, sslSession);
            }
        }
        final X509Certificate x509Certificate = getX509Certificate(domainCrt);
        if (x509Certificate == null) {
            final CertVerifyListener listener = this.listener;
            if (listener != null) {
                listener.onVerifyFailed();
            }
            return false;
        }

        final Boolean result = verifyExpiredCert(remoteDomain, domainCrt, x509Certificate, checkCa);
        if (result != null) {
            // A decided true still needs the session hostname to verify, and a decided false
            // returns false at once.
            return result.booleanValue() && verifyHostname(remoteDomain, sslSession);
        }

        boolean result2 = false;
        // Passes when any certificate in the peer chain, leaf or intermediate, matches the stored
        // one.
        for (int i = 0; i < peerCertificateChain.length; ++i) {
            if (CertUtils.isSameCertificate(x509Certificate, peerCertificateChain[i])) {
                result2 = true;
                break;
            }
        }

        if (!result2) {
            final CertVerifyListener listener = this.listener;
            if (listener != null) {
                listener.onVerifyFailed();
            }
        }
        return result2;
    }
}
