package cn.galvizo.sky.libs.device.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Body encoding for HttpClient.postJson when its encrypt flag is set: the UTF-8 text in Base64.
 */
public final class Crypto {

    private Crypto() {
    }

    public static byte[] encode(String message) {
        // NO_WRAP keeps the output on one line. A null message throws NullPointerException.
        return Base64.encode(message.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
