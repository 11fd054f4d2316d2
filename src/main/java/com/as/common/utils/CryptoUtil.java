package com.as.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The encryption of the payment request: the data goes under a fresh AES key, and that key goes
 * under the gateway's RSA public key.
 */
public final class CryptoUtil {

    static final String DATA_CIPHER = "AES/GCM/NoPadding";
    static final String KEY_CIPHER = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    /**
     * A 12-byte IV is GCM's standard size.
     */
    static final int IV_LENGTH = 12;
    /**
     * A 128-bit tag adds 16 bytes to the cipher text.
     */
    static final int TAG_BITS = 128;

    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtil() {
    }

    /** A fresh 256-bit AES key. */
    public static SecretKey generateKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // The shared SecureRandom seeds the key, so every call gives a different key.
        generator.init(256, RANDOM);
        return generator.generateKey();
    }

    /**
     * The data encrypted with AES-GCM under the key: a random 12-byte IV followed by the cipher
     * text and its 16-byte tag.
     */
    public static byte[] encrypt(byte[] data, SecretKey key) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV on every call: reusing an IV under the same GCM key exposes the data.
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(DATA_CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        // doFinal returns the cipher text with the tag appended.
        byte[] sealed = cipher.doFinal(data);
        // For 100 bytes of data the result is 12 + 100 + 16 = 128 bytes; the receiver must take
        // the first 12 bytes as the IV.
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    /** The AES key encrypted with RSA-OAEP (SHA-256) under the public key. */
    public static byte[] encryptKey(SecretKey key, PublicKey publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(KEY_CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // OAEP with SHA-256 takes 66 bytes of each block, so the 32-byte key fits any RSA modulus
        // of 1024 bits or more.
        return cipher.doFinal(key.getEncoded());
    }

    /**
     * Reads an RSA public key from a class path resource holding it in DER form (X.509
     * SubjectPublicKeyInfo).
     *
     * @throws IOException when the resource is missing or unreadable
     */
    public static PublicKey loadPublicKey(ClassLoader loader, String resource)
            throws IOException, GeneralSecurityException {
        // ClassLoader resource names take no leading slash, unlike Class.getResourceAsStream, so
        // one is stripped.
        String name = resource.startsWith("/") ? resource.substring(1) : resource;
        byte[] bytes;
        try (InputStream in = loader.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("Public key not found: " + resource);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            bytes = out.toByteArray();
        }
        // The bytes must be binary DER; PEM text fails here with an InvalidKeySpecException.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }
}
