package cn.galvizo.sky.libs.device.crypto;

/**
 * Key of the debug information code.
 */
public final class CipherConstants {

    /**
     * The same value as CipherKeys.DEFAULT_KEY, so data encrypted under either name decrypts with
     * the other.
     */
    public static final String KEY = CipherKeys.DEFAULT_KEY;

    private CipherConstants() {
    }
}
