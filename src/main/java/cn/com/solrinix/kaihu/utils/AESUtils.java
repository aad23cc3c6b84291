package cn.com.solrinix.kaihu.utils;

/**
 * Key store of the account-opening module. The module ships its signing keys encrypted; the key
 * that opens them is not part of this build, so decrypt refuses and requests go out unsigned.
 */
public final class AESUtils {

    private static final AESUtils INSTANCE = new AESUtils();

    private AESUtils() {
    }

    public static AESUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Throws on every call, whatever the input.
     */
    public String decrypt(String encrypted) {
        throw new IllegalStateException("the module key is not part of this build");
    }
}
