/*
 * Hex-encodes the MD5 digest of a string's UTF-8 bytes.
 */
package com.tellatec.xntalk.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具
 */
public class EncryptUtil {

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and padding to two digits turns each of the 16 bytes into two
                // hex chars, giving 32 in all; for example, byte -1 becomes ff and byte 5 becomes
                // 05.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java requires MD5 and UTF-8 to be present, so these checked exceptions are rethrown
            // as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
