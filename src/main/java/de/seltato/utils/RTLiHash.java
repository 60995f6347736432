/*
 * Turns a string's UTF-8 bytes into a SHA-256 digest and writes it as 64 lowercase hex digits.
 * Null input, a missing algorithm or a missing charset all end in RTLiUtilsException.
 */
package de.seltato.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a text with SHA-256 into lowercase hex.
 */
public class RTLiHash {

    public static String hash(String message) throws RTLiUtilsException {
        if (message == null) {
            throw new RTLiUtilsException("Message is NULL");
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(message.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 gives three hex digits and substring(1) drops the first, so each
                // byte yields exactly two: 0x0a becomes 266, then "10a", then "0a".
                hexString.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RTLiUtilsException("Message could not be hashed", e);
        }
    }
}
