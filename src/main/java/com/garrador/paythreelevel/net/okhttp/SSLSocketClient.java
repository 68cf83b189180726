/*
 * Builds TLS settings from platform defaults. getTrustManager takes the X509 trust manager from
 * the default TrustManagerFactory, getSSLSocketFactory wraps it in a TLS SSLContext, and
 * getHostnameVerifier returns the default verifier of HttpsURLConnection. The trust manager is
 * cached in a static field after the first successful lookup. Any setup exception is rethrown as
 * IllegalStateException.
 */
package com.garrador.paythreelevel.net.okhttp;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OKClient 的 https 设置：系统默认的证书信任和主机名校验
 */
public class SSLSocketClient {

    private static X509TrustManager trustManager;

    public static X509TrustManager getTrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                // If several X509 managers are returned, the last one is kept. If none is
                // returned, the field stays null and the lookup repeats on the next call.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent. A null SecureRandom lets the
            // context use its default source.
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
