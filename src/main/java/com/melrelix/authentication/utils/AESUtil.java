/*
 * Encrypts and decrypts strings with AES under a raw key and exchanges the ciphertext as Base64
 * text. The String-key overloads turn the key into bytes with the platform default charset and
 * delegate to the byte-array versions. Those share the cipher from getCipher. Plaintext also uses
 * the default charset in both directions, so both sides must use the same charset for a round trip
 * to give back the original text.
 */
package com.melrelix.authentication.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;
import Decoder.CharacterDecoder;
import Decoder.CharacterEncoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes加密
 *
 */

public class AESUtil {

    public static final String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";
    public static final String AES = "AES";
    /**
     * String to hold all the possible key characters.
     */
    private final static String keyBaseCharsAndNum = "abcdefghijklmnopqrstuvwxyz=*-!@#$%1234567890";

    private final static String keyBaseChars = "abcdefghijklmnopqrstuvwxyz=*-!@#$%";


    /**
     * AES解密
     */
    public static String decrypt(String aesKey, String data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException {

        return AESUtil.decrypt(aesKey.getBytes(),data);
    }

    /**
     * AES加密
     */
    public static String encrypt(byte[] aeskey, String content) throws Exception {

        CharacterEncoder base64Encoder = new BASE64Encoder();
        // The key bytes are used as they are, so their length must be a valid AES key size of 16,
        // 24 or 32 bytes, or init throws InvalidKeyException.
        SecretKeySpec skeySpec = new SecretKeySpec(aeskey, AES);

        Cipher cipher = getCipher();
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(content.getBytes());
        // The ciphertext is returned as Base64 text, which decrypt expects as its input.
        return new String(base64Encoder.encode(encrypted));
    }

    /**
     * Encrypt and decrypt both obtain their cipher here, so they always use the same
     * transformation and their outputs stay compatible.
     */
    private static Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher.getInstance(CIPHER_ALGORITHM);
        return Cipher.getInstance(AES);
    }

    /**
     * AES解密
     */
    public static String decrypt(byte[] aesKey, String encrypted) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException {
        CharacterDecoder base64Decoder = new BASE64Decoder();
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, AES);
        Cipher cipher = getCipher();
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // decodeBuffer throws IOException on malformed Base64, and doFinal throws
        // BadPaddingException when the key is wrong or the data was altered.
        byte[] bytes = base64Decoder.decodeBuffer(encrypted);
        byte[] original = cipher.doFinal(bytes);
        return new String(original);
    }

    /**
     * AES加密
     */
    public static String encrypt(String aesKey, String content) throws Exception {
        return AESUtil.encrypt(aesKey.getBytes(), content);
    }

}
