package cn.galvizo.acg.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for game data: a 16-byte key kept in the local database (made once), and decryption of
 * Base64 AES/CBC text whose key and IV are both that key.
 */
public class AesUtil {
    private static final String KEY_SAVE_KEY = "key_aes_save_key";

    /** The saved key; a new random key is made and saved the first time. */
    public static synchronized byte[] readSaveKey() {
        String saved = Util.getDBHelper().getString(KEY_SAVE_KEY, null);
        // Once saved, the same key is returned on every later call.
        if (saved != null) {
            return Base64.decode(saved, Base64.NO_WRAP);
        }
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        Util.getDBHelper().putString(KEY_SAVE_KEY, Base64.encodeToString(key, Base64.NO_WRAP));
        return key;
    }

    /** Decrypts Base64 text with the Base64 key given; null when it can't be decrypted. */
    public static String simpleDecryptText(String text, String key) {
        try {
            // The key must decode to 16, 24 or 32 bytes. The same bytes serve as the IV, which CBC
            // needs at 16 bytes, so only a 16-byte key passes init.
            byte[] k = Base64.decode(key, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            // The plaintext bytes are read as UTF-8.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
