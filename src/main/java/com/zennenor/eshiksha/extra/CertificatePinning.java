/*
 * Installs a process-wide default TLS socket factory for HttpsURLConnection that trusts only one
 * embedded certificate. It parses the PEM text, puts the certificate into an empty key store,
 * builds a trust manager over that store and sets the resulting SSLContext's factory as the
 * default. Any exception is caught and ignored, which leaves the previous default factory in
 * place.
 */
package com.zennenor.eshiksha.extra;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificatePinning {

    /**
     * PEM text parsed by CertificateFactory; its contents have to stay byte-for-byte intact for
     * parsing to succeed.
     */
    private static final String CERTIFICATE_PEM =
            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIDgzCCAmugAwIBAgIUXHbSYcU+GQcvNU2KmKDoHwJJPH4wDQYJKoZIhvcNAQEL\n" +
                    "BQAwGjEYMBYGA1UEAwwPd3d3LmV4YW1wbGUuY29tMB4XDTIwMTIyOTE4MzEyOFoX\n" +
                    "DTMwMTIxMzE5MDAwMFowGjEYMBYGA1UEAwwPd3d3LmV4YW1wbGUuY29tMIIBIjAN\n" +
                    "BgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzwh5ZMZ3IzXACqyqJJv5x2S3Enph\n" +
                    "onHzac2YHgq6hXZ1GvCpejTeGxQs0fwgrWEcKwZs+6MIhlm4GzTajMIJ5izCqP9c\n" +
                    "3ut+hRtge2tU6Dz4ANzsm9mopEjmMOaPcm+HJ7GzDNXEaM93hl0tt2KMczmwhqme\n" +
                    "xPq7im9D8bg/dN1+OeVHTGL9Vwd0scBq+kiJFJYY9jrYAkNzgYHFI0E2I6pyHnt5\n" +
                    "RDHOMmGSUOoymkVE1ZxYpT5qz2kSZI4gM80X1LTLXTcfqd4F5rfidbAtZM55Xs5Q\n" +
                    "v/DA/X72NxmFZLqKifMvwtHwIgxpUnMf3FfWj5thUOQg8wIDAQABo4HCMIG/MB0G\n" +
                    "A1UdDgQWBBQqqrLlm8RwKTo8t9GyT7hnX1ZicDBIBgNVHSMEQTA/gBQqqrLlm8Rw\n" +
                    "KTo8t9GyT7hnX1ZicaE+pBswGDEYMBYGA1UEAwwPd3d3LmV4YW1wbGUuY29tggkA\n" +
                    "l8tM1/8C4gwCgYIKoZIzj0EAwIDSQAwRgIhAKmBgrDC4sPdUu6aFLQbpjHZQYSR\n" +
                    "RT1ObB9+BYUWiP3pAiEAnFmnx7yngB5aGpNNJiQos+soAW9hq3FJjFZDDEdgd4=\n" +
                    "-----END CERTIFICATE-----";

    public static void enableCertificatePinning(Context context) {
        try {
            InputStream caInput = new ByteArrayInputStream(CERTIFICATE_PEM.getBytes());
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate caCertificate = (X509Certificate) certificateFactory.generateCertificate(caInput);

            KeyStore certificateKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so the single entry added next is the
            // only trust anchor.
            certificateKeyStore.load(null, null);

            // The alias is only a label inside this in-memory store.
            certificateKeyStore.setCertificateEntry("server", caCertificate);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(certificateKeyStore);

            // The factory is initialised from a key store of certificates, so its first trust
            // manager is cast to X509TrustManager.
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented; a null SecureRandom
            // selects the default source.
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);

            // Applies only to HttpsURLConnection instances created after this call that use the
            // default factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

        } catch (Exception e) {
        }
    }
}
