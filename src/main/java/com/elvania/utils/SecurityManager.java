/*
 * Turns a password into the lower-case hex of its SHA-256 digest. All callers share the one
 * instance that getInstance returns, and it holds no state, so the same text always gives the same
 * string.
 */
package com.elvania.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes the password before it is sent at login: the SHA-256 digest, in lower-case hex.
 */
public class SecurityManager {

    private static final SecurityManager instance = new SecurityManager();

    public static SecurityManager getInstance() {
        return instance;
    }

    public String encriptPassword(String password) {
        try {
            // Bytes are taken as UTF-8, so the digest does not depend on the platform's default
            // charset; a null password throws here.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits, so the 32 digest bytes always give 64
                // characters, and 0x0a gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so that callers need no catch block.
            throw new IllegalStateException(e);
        }
    }
}
