package cn.galvizo.sky.libs.device.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (PKCS5 padding) over UTF-8 text; the 128-bit key is the MD5 of the key string. Failures
 * give null.
 */
public final class CipherUtils {

    private CipherUtils() {
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // MD5 always gives 16 bytes, so a key string of any length becomes an AES-128 key.
        byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        // With PKCS5 padding, the output is the UTF-8 length rounded up to the next multiple of
        // 16, plus one full block when already a multiple: 5 bytes give 16, and 16 give 32.
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"));
        return c;
    }

    public static byte[] encrypt(String text, String key) {
        if (text == null || key == null) {
            return null;
        }
        try {
            return cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(byte[] data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            // Data that fails the padding check, as with a wrong key or cut data, gives null.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decrypts Base64 (NO_WRAP) text made from encrypt's output.
     */
    public static String decrypt(String base64, String key) {
        if (base64 == null) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which gives null here.
            return decrypt(Base64.decode(base64, Base64.NO_WRAP), key);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * These overloads use DEFAULT_KEY.
     */
    public static byte[] encrypt(String text) {
        return encrypt(text, CipherKeys.DEFAULT_KEY);
    }

    public static String decrypt(byte[] data) {
        return decrypt(data, CipherKeys.DEFAULT_KEY);
    }
}
