/*
 * Generates a self-signed RSA key into a PKCS12 file with the JDK's keytool, serves it over TLS on
 * a free local port, and asks SslCertificateManager to trust that host. The keystore kept under
 * the netbeans.user folder is then loaded and must contain the asserted alias. The server thread
 * only completes handshakes, so the manager can obtain the certificate from the connection.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

/** A host whose certificate is not trusted yet gets it added to the client's own keystore. */
public class SslCertificateManagerTest {

    @Test
    public void anUntrustedHostsCertificateIsKept() throws Exception {
        File dir = Files.createTempDirectory("asui-ssl").toFile();
        // A netbeans.user value that is already set is kept, and the kept keystore is then read
        // from that folder instead of the temporary one.
        if (System.getProperty("netbeans.user") == null) {
            System.setProperty("netbeans.user", dir.getPath());
        }
        File serverKeys = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", serverKeys.getPath(), "-storepass", "secret123").inheritIO().start();
        // A nonzero exit code means no key file was written, and loading it below would fail.
        assertTrue(keytool.waitFor() == 0);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(serverKeys)) {
            keys.load(in, "secret123".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret123".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source select the provider defaults; the server
        // only needs its own key.
        tls.init(kmf.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which is read back with getLocalPort.
        try (SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(0)) {
            Thread serving = new Thread(() -> {
                // Accepts until try-with-resources closes the server socket; failed handshakes are
                // caught so the loop keeps serving.
                while (!server.isClosed()) {
                    try (SSLSocket s = (SSLSocket) server.accept()) {
                        s.startHandshake();
                    } catch (Exception ex) {
                        // The client gave up on an untrusted certificate.
                    }
                }
            });
            // A daemon thread, so a thread left blocked in accept cannot keep the JVM alive.
            serving.setDaemon(true);
            serving.start();

            assertTrue(SslCertificateManager.getInstance().trustHost("localhost:" + server.getLocalPort()));
        }
        KeyStore kept = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(new File(System.getProperty("netbeans.user"), "SSLCert/jssecacerts"))) {
            kept.load(in, "changeit".toCharArray());
        }
        assertTrue(kept.containsAlias("localhost-1"));
    }
}
