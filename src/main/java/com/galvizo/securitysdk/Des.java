package com.galvizo.securitysdk;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

// DES加密/解密类

public class Des {

	/**
	 * @param arrB 需加密的字节数组
	 * @param keyStr 密钥
	 * @return 返回加密后的字节数组，失败时返回null
	 */
	public static byte[] encrypt(byte[] arrB, String keyStr) {
		// Every failure, Throwable included, is printed and turned into null, so callers must
		// null-check the result.
		try {
			SecureRandom random = new SecureRandom();
			// DESKeySpec takes the first 8 bytes of the key string's bytes and throws
			// InvalidKeyException when there are fewer than 8.
			DESKeySpec desKey = new DESKeySpec(keyStr.getBytes());
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(desKey);// 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
			// decrypt must use this same "DES" transformation to read the output.
			Cipher cipher = Cipher.getInstance("DES");// 创建Cipher对象，指定加密算法
			cipher.init(Cipher.ENCRYPT_MODE, key,random);// Cipher对象初始化为加密模式
			return cipher.doFinal(arrB);// 加密结果
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @param arrB 需解密的字节数组
	 * @param keyStr 密钥
	 * @return 返回解密后的字节数组
	 * @throws Exception   
	 */
	public static byte[] decrypt(byte[] arrB, String keyStr) throws Exception {
		// Unlike encrypt, failures here reach the caller as exceptions.
		SecureRandom random = new SecureRandom();
		DESKeySpec desKey = new DESKeySpec(keyStr.getBytes());
		SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(desKey);// 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
		Cipher cipher = Cipher.getInstance("DES");// 创建Cipher对象，指定解密算法
		cipher.init(Cipher.DECRYPT_MODE, key,random);// Cipher对象初始化为解密模式
		return cipher.doFinal(arrB);// 解密结果
	}
}
