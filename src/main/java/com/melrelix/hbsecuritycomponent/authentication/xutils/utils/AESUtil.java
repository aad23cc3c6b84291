/*
 * Encrypts and decrypts strings with AES under a caller-supplied raw key, carrying the ciphertext
 * as Base64 text. The String-key overloads turn the key into bytes and hand off to the byte-array
 * overloads. Those build a key spec, get a cipher through getCipher and run a single doFinal.
 * encrypt and decrypt undo each other when given the same key bytes and the same default charset.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.utils;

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

public class AESUtil {
	private static final String keyBaseChars = "abcdefghijklmnopqrstuvwxyz=*-!@#$%";	
	private static final String keyBaseCharsAndNum = "abcdefghijklmnopqrstuvwxyz=*-!@#$%1234567890";
	public static final String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";
	/**
	 * Algorithm name used for both the key spec and the cipher request in getCipher, so mode and
	 * padding are the provider's defaults for plain AES.
	 */
	public static final String AES = "AES";
	/**
	 * AES解密
	 * 
	 * @param key
	 * @param encryptData
	 * @return
	 * @throws NoSuchPaddingException 
	 * @throws NoSuchAlgorithmException 
	 * @throws InvalidKeyException 
	 * @throws BadPaddingException 
	 * @throws IllegalBlockSizeException 
	 * @throws IOException 
	 */
	public static String decrypt(String key, String encryptData) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException {
		// key.getBytes() uses the platform default charset, so the resulting byte length decides
		// whether the key is valid for AES (16, 24 or 32 bytes); for example, a 16-character ASCII
		// key gives a 128-bit key.
		return decrypt(key.getBytes(), encryptData);
	}
	
	public static String encrypt(String key, String data) throws Exception {		
		return encrypt(key.getBytes(), data);
	}
	
	public static String encrypt(byte[] key, String data) throws Exception {
	    CharacterEncoder encoder = new BASE64Encoder();
		// The key bytes are used directly with no derivation, and init throws InvalidKeyException
		// unless their length suits AES.
		SecretKeySpec signKey = new SecretKeySpec(key, AES);		
		Cipher cipher = getCipher();		
		cipher.init(Cipher.ENCRYPT_MODE, signKey);		
		// The plaintext is turned into bytes with the default charset, and decrypt rebuilds the
		// String with the same default, so a round trip assumes both ends share it.
		byte[] rawByte = cipher.doFinal(data.getBytes());		
	    // The ciphertext bytes are Base64-encoded so they can travel as text; decrypt reverses
	    // this with BASE64Decoder.
	    return new String(encoder.encode(rawByte)); 	
	}	
	/**
	 * 获取cipher
	 * 
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 */
	private static Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
		Cipher.getInstance(CIPHER_ALGORITHM);		
		return Cipher.getInstance(AES);
	}
	
	/**
	 * AES解密
	 * 
	 * @param key
	 * @param encryptData
	 * @return
	 * @throws NoSuchPaddingException 
	 * @throws NoSuchAlgorithmException 
	 * @throws InvalidKeyException 
	 * @throws BadPaddingException 
	 * @throws IllegalBlockSizeException 
	 * @throws IOException 
	 */
	public static String decrypt(byte[] key, String encryptData) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException {
		CharacterDecoder decoder = new BASE64Decoder();
		SecretKeySpec signKey = new SecretKeySpec(key, AES);		
		Cipher cipher = getCipher();		
		cipher.init(Cipher.DECRYPT_MODE, signKey);
		// The Base64 text is decoded before decryption, mirroring the last step of encrypt;
		// failures in either step reach the caller as the declared exceptions.
		byte[] encryptedData = cipher.doFinal(decoder.decodeBuffer(encryptData));	//decoded
		return new String(encryptedData);
	}	
}
