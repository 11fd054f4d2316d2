/*
 * Wraps one trust check of one host as a Callable, so the certificate manager can run it on its
 * scheduled executor.
 */
package com.as.client.asui.common;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.concurrent.Callable;

final class TrustCheckTask implements Callable {
    private String host;
    private SslCertificateManager manager;

    /**
     *
     * @param host - the host to check, optionally followed by :port
     */
    TrustCheckTask(SslCertificateManager manager, String host) {
        this.manager = manager;
        this.host = host;
    }

    public final Object call() throws IOException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // The boolean result is autoboxed, and any exception from the check propagates out of call
        // into the future.
        return manager.trustHost(host);
    }
}
