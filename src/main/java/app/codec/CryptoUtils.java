package app.codec;

import java.security.GeneralSecurityException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packet encryption of the trade protocol: triple DES over whole 8-byte blocks, in place, with a
 * 24-byte key. The frame and default session keys are not sent: both ends fill them the same way.
 */
public final class CryptoUtils {

    /**
     * A fixed seed makes java.util.Random fill the same bytes on every call, which is how both
     * ends get equal keys without sending them.
     */
    private static final long FRAME_KEY_SEED = 0x5A17C3L;
    private static final long SESSION_KEY_SEED = 0x3C96E1L;

    private CryptoUtils() {
    }

    /** Fills the default session key. */
    public static void fillRandom(byte[] key) {
        // The whole array is filled, whatever its length; crypt only uses a key of at least 24
        // bytes.
        new Random(SESSION_KEY_SEED).nextBytes(key);
    }

    /** Fills the key of the frame header. */
    public static void fillRandomKey(byte[] key) {
        new Random(FRAME_KEY_SEED).nextBytes(key);
    }

    public static void encryptData(byte[] buf, int start, int len, byte[] key) {
        crypt(Cipher.ENCRYPT_MODE, buf, start, len, key);
    }

    public static void decryptData(byte[] buf, int start, int len, byte[] key) {
        crypt(Cipher.DECRYPT_MODE, buf, start, len, key);
    }

    /**
     * Does the same as encryptData.
     */
    public static void encrypt(byte[] buf, int start, int len, byte[] key) {
        crypt(Cipher.ENCRYPT_MODE, buf, start, len, key);
    }

    public static void decrypt(byte[] buf, int start, int len, byte[] key) {
        crypt(Cipher.DECRYPT_MODE, buf, start, len, key);
    }

    /** Bytes after the last whole block stay as they are. */
    private static void crypt(int mode, byte[] buf, int start, int len, byte[] key) {
        // Unusable arguments return silently and leave buf unchanged.
        if (buf == null || key == null || key.length < 24 || len <= 0 || start < 0) {
            return;
        }
        // Only whole blocks inside both len and the array are processed; for example, len 20 from
        // start 0 of a 30-byte buffer gives 16.
        int blocks = Math.min(len, buf.length - start) / 8 * 8;
        if (blocks == 0) {
            return;
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            // Only the first 24 key bytes are used.
            cipher.init(mode, new SecretKeySpec(key, 0, 24, "DESede"));
            byte[] out = cipher.doFinal(buf, start, blocks);
            System.arraycopy(out, 0, buf, start, blocks);
        } catch (GeneralSecurityException e) {
            // Wrapped unchecked so callers need not handle a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
