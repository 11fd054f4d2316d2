/*
 * Wraps an X509 trust manager for server checks only: it records each chain a server presents and
 * then delegates validation, while the client check and the issuer list both throw.
 */
package com.as.client.asui.common;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class CapturingTrustManager implements X509TrustManager {

    X509Certificate[] serverChain;

    private final X509TrustManager trustManager;

    CapturingTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Assigned before delegating, so a chain that the wrapped manager rejects is still kept in
        // serverChain for the caller.
        this.serverChain = chain;
        trustManager.checkServerTrusted(chain, authType);
    }
}
