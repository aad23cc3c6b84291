/*
 * RSA helpers for reading key text from bundled assets, encrypting with a Base64 public key,
 * signing with a Base64 PKCS#8 private key, and encrypting with the key of an X.509 certificate
 * asset. The certificate path runs encryptRsa, then loadPublicKey, then loadCertificate on the
 * /assets/ resource. Failures are swallowed and come back as null, or as empty text from
 * readAssetText.
 */
package com.galvizo.trade.utils;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCrypto {
	public static String readAssetText(Context context, String filename) {
		String contents = "";
		try {
			// Reads through the class's resource lookup under /assets/, not through the
			// AssetManager; a missing file gives the empty string.
			InputStream is = context.getClass().getResourceAsStream(
					"/assets/" + filename);
			if (is == null)
				return contents;
			InputStreamReader streamReader = new InputStreamReader(is);
			BufferedReader reader = new BufferedReader(streamReader);
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines holding KEY---, such as PEM begin and end markers, are skipped and the
				// rest are joined without newlines into one Base64 body.
				if (line.contains("KEY---")) {
					continue;
				}
				contents += line;
			}
			is.close();

		} catch (Exception ignored) {
		}
		return contents;
	}

	/**
	 * 采用RSA公钥加密
	 * 
	 * @return 加密后的数据
	 */
	public static byte[] encryptWithPublicKey(byte[] encryptdata,
			String publicKey) {
		byte[] endata = null;
		try {
			byte[] keyBytes = Base64Utils.decode(publicKey, Base64.DEFAULT);
	        // The decoded bytes must be a DER SubjectPublicKeyInfo for X509EncodedKeySpec.
	        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(keyBytes);
	        KeyFactory keyFact = KeyFactory.getInstance("RSA");   
	        PublicKey pubKey = keyFact.generatePublic(pubKeySpec); 
			// PKCS#1 v1.5 padding limits input to the key size in bytes minus 11, for example 245
			// bytes for a 2048-bit key; longer input throws and null is returned.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			endata = cipher.doFinal(encryptdata);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return endata;
	}

	/**
	 * 采用RSA私钥签名 签名算法：SHA256withRSA
	 * 
	 * @param signdata
	 *            明文数据
	 * @param privateKey
	 *            私钥
	 * @return 签名后的字符串（Base64 编码）
	 */
	public static String signWithPrivateKey(String signdata, String privateKey) {
		try {
			byte[] keyByte = Base64Utils.decode(privateKey, Base64.DEFAULT); 
			// The decoded bytes must be a DER PKCS#8 private key; any failure returns null.
			PKCS8EncodedKeySpec priv = new PKCS8EncodedKeySpec(keyByte); 
			KeyFactory keyf;
	        keyf = KeyFactory.getInstance("RSA");
	        PrivateKey prik = keyf.generatePrivate(priv); //私钥

			Signature sig = Signature.getInstance("SHA256withRSA");
			sig.initSign(prik);
			sig.update(signdata.getBytes("utf-8"));
			byte[] signature = sig.sign();
			return new String(Base64Utils.encode(signature, Base64.DEFAULT));
		} catch (Exception e) {}
		return null;
	}

	/**
	 * 去掉公钥的头部和尾部标记
	 */
	public static String stripPublicKeyHeader(String pem ) { 
		// Only the begin marker followed by a newline is removed, and any other newlines stay.
		String strPublicKey = pem.replace("-----BEGIN PUBLIC KEY-----\n", ""); 
		strPublicKey = strPublicKey.replace("-----END PUBLIC KEY-----", ""); return strPublicKey;

	}
	/**
	 * RSA加密
	 */
	public String encryptRsa(String content, String publicKey){
		try {
			// publicKey is the asset file name of a certificate, such as public_key.der, not key
			// text.
			PublicKey key = loadPublicKey(publicKey);

			if (content == null || key == null) {
				return null;
			}

			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);

			// Content is encoded as UTF-8 before encryption and is subject to the same PKCS#1 size
			// limit as in encryptWithPublicKey.
			byte[] encryptedByteArray = cipher.doFinal(content
					.getBytes("UTF-8"));


			return new String(Base64Utils.encode(encryptedByteArray, Base64.DEFAULT));
		} catch (Exception e) {
			return null;
		}
	}

	public PublicKey loadPublicKey(String publicKey){
		try {
			X509Certificate cert = loadCertificate(publicKey);

			if (cert == null) {
				return null;
			} else {
				return cert.getPublicKey();
			}
		} catch(Exception e){
			return null;
		}
	}

	public X509Certificate loadCertificate(String fileName){
		X509Certificate cert=null;
		try{
			// A missing asset or an unparsable certificate is caught and gives null.
			InputStream is=this.getClass().getResourceAsStream("/assets/"+fileName);
			CertificateFactory cf = CertificateFactory
					.getInstance("X.509");
			cert = (X509Certificate) cf.generateCertificate(is);
			is.close();
		}catch(Exception ex){
		}
		return cert;
	}
}
