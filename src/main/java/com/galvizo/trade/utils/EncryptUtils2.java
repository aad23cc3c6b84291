/*
 * Shares one lazily created instance that RSA-encrypts text with the key of the certificate asset
 * public_key.der and then URL-encodes the Base64 result.
 */
package com.galvizo.trade.utils;

import java.net.URLEncoder;

public class EncryptUtils2 {

    public static EncryptUtils2 instance = null;


    public static EncryptUtils2 getInstance() {
        if (instance == null) {
            instance = new EncryptUtils2();
        }
        return instance;

    }

    /**
     * 加密
     */
    public String encryptAndUrlEncode(String data) {
        RsaCrypto rsa = new RsaCrypto();
        String encryptedDataB64 = rsa.encryptRsa(data, "public_key.der");
        try {
            // If encryption failed, encryptRsa gives null, encode throws, the exception is caught
            // and null is returned.
            encryptedDataB64 = URLEncoder.encode(encryptedDataB64, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedDataB64;
    }
}
