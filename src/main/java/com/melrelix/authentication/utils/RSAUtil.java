/*
 * Converts Base64 key text into RSA keys and uses them to encrypt, decrypt, sign and verify.
 * Ciphertext and signatures travel as Base64 strings and plaintext as UTF-8. Keys arrive as Base64
 * of X.509 (public) or PKCS#8 (private) encodings. The string-key encrypt and decrypt methods
 * share one lazily created KeyFactory field, while the convert methods make their own. The private
 * encrypt and decrypt helpers split long data into modulus-sized pieces, and the sign and verify
 * overloads pass string data and string keys down to the byte-array, key-object versions.
 */
package com.melrelix.authentication.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;
import Decoder.CharacterDecoder;
import Decoder.CharacterEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtil {
	public static final String RSA = "RSA";
	private static final String RSA_SIGNATURE = "NONEwithRSA";
	/**
	 * Created on first use by the string-key encrypt or decrypt and then reused by both; the
	 * convert methods build their own factory instead.
	 */
	private static KeyFactory keyFactory;

	public static PrivateKey convertPrivateKey(String privateKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			IOException {
		// Expects Base64 of a PKCS#8 encoding; a payload in another format makes generatePrivate
		// throw InvalidKeySpecException.
		byte[] bytes = new BASE64Decoder().decodeBuffer(privateKey);
		PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(bytes);
		KeyFactory factory = KeyFactory.getInstance("RSA");
		return factory.generatePrivate(spec);
	}

	public static PublicKey convertPublicKey(String publicKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			IOException {
		// Expects Base64 of an X.509 SubjectPublicKeyInfo encoding, the usual form of an exported
		// RSA public key.
		byte[] bytes = new BASE64Decoder().decodeBuffer(publicKey);
		X509EncodedKeySpec spec = new X509EncodedKeySpec(bytes);
		KeyFactory factory = KeyFactory.getInstance("RSA");
		return factory.generatePublic(spec);
	}

	/**
	 * The publicKey flag picks how keyBytes are parsed: true reads X.509 public key bytes, false
	 * reads PKCS#8 private key bytes. The same key bytes also supply the modulus that sets the
	 * chunk size.
	 */
	public static String decrypt(String key, String encData, boolean publicKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchPaddingException, InvalidKeyException,
			IllegalBlockSizeException, BadPaddingException, IOException {
		CharacterDecoder decoder = new BASE64Decoder();
		byte[] keyBytes = decoder.decodeBuffer(key);
		if (keyFactory == null) {
			keyFactory = KeyFactory.getInstance("RSA");
		}
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		byte[] encBytes = decoder.decodeBuffer(encData);
		byte[] outputBytes;
		Key theKey;
		if (publicKey) {
			X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(keyBytes);
			RSAPublicKey publicKey2 = (RSAPublicKey) (theKey = keyFactory
					.generatePublic(publicKeySpec));
			cipher.init(Cipher.DECRYPT_MODE, theKey);
			// Block size is the modulus length in bytes, e.g. 2048 bits gives 256, which is the
			// ciphertext length of each encrypted block.
			int blockSize = publicKey2.getModulus().bitLength() / 8;
			outputBytes = decrypt(cipher, encBytes, blockSize);
		} else {
			PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(
					keyBytes);
			RSAPrivateKey privateKey = (RSAPrivateKey) (theKey = keyFactory
					.generatePrivate(privateKeySpec));
			cipher.init(Cipher.DECRYPT_MODE, theKey);
			int blockSize = privateKey.getModulus().bitLength() / 8;
			outputBytes = decrypt(cipher, encBytes, blockSize);
		}
		return new String(outputBytes, "UTF-8");
	}

	public static String decryptByPublicKey(PublicKey publicKey, String data)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException, IOException {
		BASE64Encoder encoder = new BASE64Encoder();
		CharacterDecoder decoder = new BASE64Decoder();

		// Unlike the string-key decrypt, this makes a single doFinal call, so data must be one
		// ciphertext block. The result is turned into text with the platform default charset.
		Cipher cipher = Cipher.getInstance(RSA);
		cipher.init(Cipher.DECRYPT_MODE, publicKey);

		byte[] result = cipher.doFinal(decoder.decodeBuffer(data));
		return new String(result);
	}

	// Decrypts block by block, since RSA handles at most one modulus-sized block per call
	private static byte[] decrypt(Cipher cipher, byte[] encData, int blockSize)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchPaddingException, InvalidKeyException,
			IllegalBlockSizeException, BadPaddingException {
		int length = encData.length;
		// Input no longer than one block goes through a single doFinal call.
		if (length <= blockSize) {
			return cipher.doFinal(encData);
		} else {
			try {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// For example, 600 bytes with blockSize 256 are decrypted as pieces at offsets 0,
				// 256 and 512 of lengths 256, 256 and 88, and the plaintexts are concatenated in
				// order.
				for (int offset = 0; length > offset; offset += blockSize) {
					int stop = length - offset;
					if (stop > blockSize)
						stream.write(cipher.doFinal(encData, offset, blockSize));
					else
						stream.write(cipher.doFinal(encData, offset, stop));
				}
				return stream.toByteArray();
			} catch (IOException e) {
				return null;
			}
		}
	}

	// Encrypts block by block, since RSA handles at most one block per call
	private static byte[] encrypt(Cipher cipher, byte[] encData, int blockSize)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException, UnsupportedEncodingException {
		int length = encData.length;
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		int i = 0;
		// offset is recomputed from the block counter i. So 500 bytes with blockSize 245 yield
		// pieces of 245, 245 and 10 at offsets 0, 245 and 490, each becoming one full
		// modulus-length ciphertext.
		for (int offset = 0; length - offset > 0; offset = i * blockSize) {
			byte[] tmp;
			int stop = length - offset;
			if (stop > blockSize)
				tmp = cipher.doFinal(encData, offset, blockSize);
			else
				tmp = cipher.doFinal(encData, offset, stop);
			stream.write(tmp, 0, tmp.length);
			i += 1;
		}
		return stream.toByteArray();
	}

	public static String encryptByPrivateKey(PrivateKey privateKey, String data)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, IllegalBlockSizeException,
			BadPaddingException, UnsupportedEncodingException {
		BASE64Encoder encoder = new BASE64Encoder();

		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.ENCRYPT_MODE, privateKey);

		// Subtracts the 11 bytes that PKCS#1 v1.5 padding needs per block, so a 2048-bit key takes
		// 256 - 11 = 245 plaintext bytes per block. The cast requires an RSA private key. The
		// resulting 256-byte blocks match the blockSize the decrypt helper derives from the same
		// modulus.
		int blockSize = ((RSAPrivateKey) privateKey).getModulus().bitLength() / 8 - 11;
		byte[] output = encrypt(cipher, data.getBytes("UTF-8"), blockSize);
		String result = encoder.encode(output);
		return result;
	}

	/**
	 * Converts to UTF-8 bytes, then the byte overload decodes the Base64 PKCS#8 key before signing
	 * through the PrivateKey overload.
	 */
	public static String sign(String data, String privateKey) throws Exception {
		return sign(data.getBytes("UTF-8"), privateKey);
	}

	public static boolean verify(String data, String publickey, String signature)
			throws Exception {
		return verify(data.getBytes("UTF-8"), publickey, signature);
	}

	public static String sign(String data, PrivateKey privateKey)
			throws Exception {
		return sign(data.getBytes("UTF-8"), privateKey);
	}

	public static boolean verify(byte[] data, PublicKey publicKey,
			String signature) throws Exception {
		CharacterDecoder decoder = new BASE64Decoder();

		// NONEwithRSA applies no digest, so the signature covers the raw data bytes, which must
		// fit in one RSA block after padding.
		Signature sign = Signature.getInstance("NONEwithRSA");
		sign.initVerify(publicKey);
		sign.update(data);
		return sign.verify(decoder.decodeBuffer(signature));
	}

	public static String sign(byte[] data, String privateKey) throws Exception {
		PrivateKey key = convertPrivateKey(privateKey);
		return sign(data, key);
	}

	/**
	 * The flag selects X.509 public or PKCS#8 private parsing as in decrypt; the other key of the
	 * pair is needed to decrypt the Base64 result.
	 */
	public static String encrypt(String key, String data, boolean publicKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchPaddingException, InvalidKeyException,
			IllegalBlockSizeException, BadPaddingException, IOException {
		CharacterEncoder encoder = new BASE64Encoder();
		byte[] keyBytes = new BASE64Decoder().decodeBuffer(key);
		Key theKey;
		if (keyFactory == null) {
			keyFactory = KeyFactory.getInstance("RSA");
		}
		if (publicKey) {
			X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(keyBytes);
			theKey = keyFactory.generatePublic(publicKeySpec);
		} else {
			PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(
					keyBytes);
			theKey = keyFactory.generatePrivate(privateKeySpec);
		}
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, theKey);
		byte[] bytes = data.getBytes("UTF-8");
		// One doFinal call with no chunking, so the UTF-8 bytes must fit a single block, that is,
		// modulus bytes minus 11.
		byte[] encBytes = cipher.doFinal(bytes);
		return encoder.encode(encBytes);
	}

	public static String sign(byte[] data, PrivateKey privateKey)
			throws Exception {
		CharacterEncoder encoder = new BASE64Encoder();
		// Uses the same undigested scheme as verify, so a signature from here checks only with
		// NONEwithRSA over identical bytes.
		Signature sign = Signature.getInstance("NONEwithRSA");
		sign.initSign(privateKey);
		sign.update(data);
		return encoder.encode(sign.sign());
	}

	public static boolean verify(byte[] data, String publicKey, String signature)
			throws Exception {
		// Parses the Base64 X.509 key and delegates to the PublicKey overload; a malformed key
		// throws rather than returning false.
		PublicKey key = convertPublicKey(publicKey);
		return verify(data, key, signature);
	}
}
