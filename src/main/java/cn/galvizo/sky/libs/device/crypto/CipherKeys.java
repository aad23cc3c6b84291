package cn.galvizo.sky.libs.device.crypto;

/**
 * Keys of CipherUtils: DEFAULT_KEY for local data, key for the login password.
 */
public final class CipherKeys {

    /**
     * Changing either value makes data already encrypted with it unreadable.
     */
    public static final String DEFAULT_KEY = "sky.libs.local.key";
    public static final String key = "sky.libs.login.key";

    private CipherKeys() {
    }
}
