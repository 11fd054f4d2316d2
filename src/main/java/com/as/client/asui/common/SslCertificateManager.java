/*
 * Keeps a private trust store file in an SSLCert folder under the user directory and installs
 * trust managers built from its stores as the JVM's default SSL context. trustHost probes a host
 * with a TLS handshake through a CapturingTrustManager. When the chain is rejected, it adds the
 * server's certificate to the private store and installs the result. scheduleTrustCheck runs that
 * probe on a lazily created pool and shutdown stops the pool, while reloadTrustStore reinstalls
 * whatever the private store holds.
 */
package com.as.client.asui.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A helper class, which contains utilities for SSL connections
 */
@SuppressWarnings({"deprecation", "UseOfSystemOutOrSystemErr"})
public final class SslCertificateManager {

    private static SslCertificateManager instance = null;
    //path of the SSL certificates keystore file
    private String keystorePath = null;

    /**
     * executor used to run the scheduled trust checks,
     * created when a check is scheduled
     */
    private ScheduledExecutorService executor = null;

    // Creates the SSLCert folder, one level only, under the directory named by netbeans.user and
    // fixes the store path to jssecacerts inside it. The file itself is first written by
    // trustHost.
    private SslCertificateManager() {
        File dir = new File(System.getProperty("netbeans.user")+ System.getProperty("file.separator") + "SSLCert");
        if(!dir.exists()) {
            dir.mkdir();
        }
        keystorePath = new File(dir.getAbsoluteFile() + System.getProperty("file.separator") + "jssecacerts").getAbsolutePath();
    }

    /**
     * factory method for the caller to get the instance of this SslCertificateManager
     * @return an instance of this class as a singleton object
     */
    public static SslCertificateManager getInstance() {
        if(instance == null) {
            instance = new SslCertificateManager();
        }
        return instance;
    }

    /**
     * checks whether the keystore exists and any bugs have been cached
     */
    public final boolean hasCachedBugs() {
        // True only when the private store file exists and a bugsCache folder beside SSLCert lists
        // at least one entry.
        File bugDrop = new File(System.getProperty("netbeans.user")+ System.getProperty("file.separator") + "bugsCache");
        if(new File(keystorePath).exists() && bugDrop.exists() && bugDrop.list().length > 0) {
            return true;
        }
        return false;
    }

    /**
     * schedules the ssl certificate check
     * @param host - the host to check, optionally followed by :port
     */
    public final void scheduleTrustCheck(String host) {
        // A fresh pool of three threads replaces one that was never made or has been shut down, so
        // scheduling works again after shutdown.
        if(executor == null || executor.isShutdown() || executor.isTerminated()) {
            //reinitialize the executor
            executor = Executors.newScheduledThreadPool(3);
        }
        // Runs trustHost about one second later. The returned future is dropped, so neither the
        // result nor an exception reaches this caller.
        executor.schedule(new TrustCheckTask(this, host), 1, TimeUnit.SECONDS);
    }

    /**
     * requests for shutdown of this executor
     */
    public final void shutdown() {
        if(executor != null) {
            executor.shutdown();
        }
    }

    // Returns true once the host is trusted, either as the store was loaded or after adding its
    // certificate. Returns false for a null host or when no chain was captured. A missing store, a
    // failed connection or a non-numeric port throws instead.
    public final boolean trustHost(String host) throws IOException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, CertificateException {
        if(host == null) {
            return false;
        }
        // Host with an optional port: "host:8443" gives port 8443, while a plain "host" uses 443.
        String[] arg = host.split(":");
        
        String hostname = arg[0];
        int port = (arg.length == 1) ? 443 : Integer.parseInt(arg[1]);
        String password = "changeit";
        char[] pass = password.toCharArray();

        // The private store is preferred. If it does not exist yet, the JRE's jssecacerts is used,
        // then its cacerts. An added certificate is always written to the private path, so the
        // first write also copies the loaded JRE entries there.
        File file = new File(this.keystorePath);
        if (!file.isFile()) {
            char SEP = File.separatorChar;
            File dir = new File(System.getProperty("java.home") + SEP + "lib" + SEP + "security");
            file = new File(dir, "jssecacerts");
            if (!file.isFile()) {
                file = new File(dir, "cacerts");
            }
        }
        System.out.println("Loading KeyStore " + file + "...");
        InputStream in = new FileInputStream(file);
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(in, pass);
        in.close();

        SSLContext context = SSLContext.getInstance("TLS");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
        // The capturing wrapper records the chain during the handshake, which is how a rejected
        // certificate can still be added below.
        CapturingTrustManager tm = new CapturingTrustManager(defaultTrustManager);
        context.init(null, new TrustManager[] {tm}, null);
        SSLSocketFactory factory = context.getSocketFactory();

        System.out.println("Opening connection to " + hostname + ":" + port + "...");
        SSLSocket socket = (SSLSocket) factory.createSocket(hostname, port);
        // A stalled handshake ends in a SocketTimeoutException, which is not an SSLException and
        // so leaves this method.
        socket.setSoTimeout(10000);
        try {
            System.out.println("Starting SSL handshake...");
            // A passing handshake means the loaded store already trusts the host, and its trust
            // managers become the default. Only an SSLException falls through to the capture path.
            socket.startHandshake();
            socket.close();
            System.out.println();
            System.out.println("No errors, certificate is already trusted");
            //set the default ssl context too
            TrustManager[] trustManagers = tmf.getTrustManagers();
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, null);
            SSLContext.setDefault(sc);
            return true;
        } catch (SSLException e) {
            System.out.println();
            e.printStackTrace(System.out);
        }

        // Null means the handshake failed before any server chain reached the trust manager.
        X509Certificate[] chain = tm.serverChain;
        if (chain == null) {
            System.out.println("Could not obtain server certificate chain");
            return false;
        }

        System.out.println();
        System.out.println("Server sent " + chain.length + " certificate(s):");
        System.out.println();
        X509Certificate cert = chain[0];
        // Only the leaf certificate, chain[0], is stored, under the host name plus "-1". A later
        // run for the same host reuses that alias and replaces the earlier certificate.
        String alias = hostname + "-" + 1;
        ks.setCertificateEntry(alias, cert);
        OutputStream out = new FileOutputStream(this.keystorePath);
        ks.store(out, pass);
        out.close();

        System.out.println();
        System.out.println(cert);
        System.out.println();
        System.out.println("Added certificate to keystore 'jssecacerts' using alias '" + alias + "'");
        //reload the keystore first
        KeyStore ksReload = KeyStore.getInstance(KeyStore.getDefaultType());
        InputStream inStream = new FileInputStream(this.keystorePath);
        ksReload.load(inStream, pass);

        //reinitialize the trust managers
        tmf.init(ksReload);
        // The factory has just been re-initialized with the reloaded store, so the new default
        // context trusts the added certificate.
        TrustManager[] trustManagers = tmf.getTrustManagers();
        //set this as default
        SSLContext sc = SSLContext.getInstance("SSL");
        sc.init(null, trustManagers, null);
        SSLContext.setDefault(sc);

        inStream.close();
        return true;
    }

    // Rebuilds trust managers from the private store file and installs them as the JVM default
    // context. The file must already exist, or opening it throws.
    public final void reloadTrustStore() throws IOException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String password = "changeit";
        char[] pass = password.toCharArray();
        //reload the keystore first
        KeyStore ksReload = KeyStore.getInstance(KeyStore.getDefaultType());
        InputStream inStream = new FileInputStream(this.keystorePath);
        ksReload.load(inStream, pass);
        inStream.close();

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        //reinitialize the trust managers
        tmf.init(ksReload);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        //set this as default
        SSLContext sc = SSLContext.getInstance("SSL");
        sc.init(null, trustManagers, null);
        SSLContext.setDefault(sc);
    }
}
