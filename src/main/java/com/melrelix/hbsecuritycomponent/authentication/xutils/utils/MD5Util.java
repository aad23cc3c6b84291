/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the digest as lowercase hexadecimal,
 * or an empty string for empty input or any failure.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.utils;

import com.melrelix.authentication.utils.HBECLog;
import com.melrelix.authentication.utils.StringUtils;
import java.security.MessageDigest;

/**
 * MD5加密类
 */
public class MD5Util {
	
	/**
	 * 使用MD5加密方式对字符串进行加密
	 * 
	 * @param value 需加密的字符串
	 * @return 加密结果
	 */
	public static String md5(String value) {
		if (StringUtils.isEmpty(value)) {
			return "";
		}

		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] strTemp = digest.digest(value.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : strTemp) {
				// Masking turns the signed byte into 0..255, so -1 becomes 255, "ff"; single-digit
				// values get a leading zero, so 10 gives "a" then "0a", and the 16-byte digest
				// always yields 32 characters.
				int t = b & 0xff;
				String hexString = Integer.toHexString(t);
				if (hexString.length() == 1) {
					hexString = "0" + hexString;
				}
				sb.append(hexString);
			}

			return sb.toString();
		} catch (Exception e) {
			// The error is logged, and the empty return matches the empty-input result, so callers
			// cannot tell the two apart.
			HBECLog.e(StringUtils.getExceptionAll(e));
			return "";
		}
	}
}
