package cn.galvizo.sky.libs.device;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as hex strings: hash and digest give lower case, md5 gives upper case.
 */
public final class HashUtils {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private HashUtils() {
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two lower-case digits, high nibble first, and the 0xf masks drop the
            // sign extension of negative bytes: byte 0x0a gives "0a" and byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static MessageDigest md5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case MD5 hex of the UTF-8 text; null hashes as an empty string.
     */
    public static String hash(String text) {
        return hex(md5Digest().digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8)));
    }

    public static String digest(String text) {
        return hash(text);
    }

    public static String md5(String text) {
        // The hex holds only 0-9 and a-f, so upper-casing changes just the letters.
        return hash(text).toUpperCase();
    }

    /**
     * Lower-case MD5 hex of the file's bytes, or null when it cannot be read.
     */
    public static String fileMd5(String path) {
        MessageDigest md = md5Digest();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            return hex(md.digest());
        } catch (IOException e) {
            // Missing, unreadable and failing files all give null, so callers must check before
            // using the result.
            return null;
        }
    }
}
