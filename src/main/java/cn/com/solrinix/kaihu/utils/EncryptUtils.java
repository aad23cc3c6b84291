package cn.com.solrinix.kaihu.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    /** HMAC-SHA1 of data under key, as upper-case hex. */
    public static String encryptHmacSHA1ToString(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        // The key is used as its UTF-8 bytes.
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        byte[] digest = mac.doFinal(data.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Each byte becomes two upper-case hex digits, so 0x0a gives "0A" and a 20-byte digest
            // gives 40 characters.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
