/*
 * Sets up TLS on an OkHttp builder so the client accepts only server certificates that chain to
 * the supplied certificate. createTrustManagers loads the certificates into an empty in-memory
 * keystore and builds trust managers from it. applyCertificate wraps those managers in a TLS
 * SSLContext and hands its socket factory and the first X509 manager to the builder.
 */
package cn.galvizo.sky.libs.http;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    public SslUtils() {
    }

    /**
     * Returns true only when the builder was changed. A parse failure, a first manager that is not
     * X509, or a context error leaves the builder untouched and returns false.
     */
    public static boolean applyCertificate(OkHttpClient.Builder builder, InputStream certificate) {
        TrustManager[] trustManagers = createTrustManagers(certificate);
        if (trustManagers != null) {
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, trustManagers, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                if (trustManagers.length >= 1 && trustManagers[0] instanceof X509TrustManager) {
                    builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
                    return true;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    private static TrustManager[] createTrustManagers(InputStream... certificates) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty keystore, so only the given certificates are used and
            // not the system ones.
            keyStore.load(null);
            int index = 0;
            int count = certificates.length;

            for (int i = 0; i < count; ++i) {
                InputStream in = certificates[i];
                // Aliases are '0', '1' and so on in argument order, and each stream is closed once
                // it has been parsed.
                String certificateAlias = Integer.toString(index++);
                Certificate cert = cf.generateCertificate(in);
                keyStore.setCertificateEntry(certificateAlias, cert);
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
