/*
 * Collects network and identity data for the device: the local IPv4 address as text or a packed
 * int, the IPv6 address as text, a BigInteger or 16 bytes, the MAC, IMSI, SIM serial, a device id
 * with fallbacks, and a slash-joined summary. IPv6 bytes come from getIpv6Bytes, which calls
 * getIpv6BigInteger, which reads getIpv6Address and parses it with parseIpv6 or parseIpv4 into
 * zero-led arrays. getDeviceInfo reads the activity, user prefix, device id and phone from static
 * fields of TradeView, so those must be set up first. Failures are mostly caught and come back as
 * empty, null or zero results instead of exceptions.
 */
package com.galvizo.trade.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import app.debug.DebugLog;
import app.web.TradeView;

/**
 * 获取设备信息
 */
public class DeviceUtils {

	/**
	 * byte[]转int
	 */
	private static int bytesToInt(byte[] bytes) {
		int addr = bytes[0] & 0xFF;
		addr |= (bytes[1] << 8 & 0xFF00);
		addr |= (bytes[2] << 16 & 0xFF0000);
		addr |= (bytes[3] << 24 & 0xFF000000);
		return addr;
	}

	/**
	 * 获取移动设备的IP地址
	 */
	@SuppressLint("DefaultLocale")
	public static String getLocalIp() {
		String ipAddress = null;
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!(inetAddress instanceof Inet6Address)) {

						if ("127.0.0.1".equals(inetAddress.getHostAddress())) {
							continue;
						}
						ipAddress = inetAddress.getHostAddress();

						break;
					}
				}
			}

		} catch (SocketException ex) {
			ex.printStackTrace();

		}
		return ipAddress;

	}

	public static String getIpv6Address(Context context) {
		String ipAddress = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			// With Wi-Fi connected, only addresses whose text carries a %wlan scope are taken,
			// otherwise only addresses with no scope suffix; as in getLocalIp, a later matching
			// interface replaces an earlier pick.
			boolean iFv6 = DeviceUtils.isWifiConnected(context);
			for (; en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();

					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet6Address) {
						if (iFv6) {
							if (inetAddress.getHostAddress().contains("%wlan")) {
								ipAddress = inetAddress.getHostAddress();
								break;
							}
						} else {
							if (!inetAddress.getHostAddress().contains("%")) {
								ipAddress = inetAddress.getHostAddress();
								break;
							}
						}

					}
				}
			}
			// Strips the scope, so fe80::1%wlan0 becomes fe80::1; with no match the empty string
			// is returned.
			if (ipAddress.contains("%")) {
				ipAddress = ipAddress.substring(0, ipAddress.indexOf("%"));
			}

		} catch (Exception ex) {
			ex.printStackTrace();

		}
		return ipAddress;

	}

	/**
	 * Builds a 17-byte big-endian value whose byte 0 stays zero so BigInteger reads it as
	 * non-negative; groups are filled from the last one backwards starting at index 16, each hex
	 * group writing its low byte and then its high byte.
	 */
	private static byte[] parseIpv6(String ipv6String) {

		byte[] result = new byte[17];
		result[0] = 0x00;
		// Dropping a leading colon makes "::1" split into ["", "1"], leaving one empty entry to
		// mark the compressed run of zero groups.
		if (ipv6String.startsWith(":")) {
			ipv6String = ipv6String.substring(1);
		}

		String[] ipSubs = ipv6String.split(":");

		int ff = result.length - 1;
		boolean v4 = false;
		for (int i = ipSubs.length - 1; i > -1; i--) {
			// A dotted IPv4 tail fills four bytes, taken from slots 1 to 4 of parseIpv4's result.
			if (ipSubs[i].contains(".")) {
				byte[] v4Bs = parseIpv4(ipSubs[i]);
				result[ff--] = v4Bs[4];
				result[ff--] = v4Bs[3];
				result[ff--] = v4Bs[2];
				result[ff--] = v4Bs[1];
				v4 = true;
			} else if ("".equals(ipSubs[i])) {
				// Eight groups are needed and the split holds one entry per present group plus
				// this empty one, so 9 minus the entry count zero pairs are written, one fewer
				// when a dotted tail used two groups' room; for fe80::1, ["fe80","","1"] gives 9 -
				// 3 = 6 pairs. A dotted tail is the last entry, so v4 is already set when this
				// runs.
				int size = 9 - (ipSubs.length + (v4 ? 1 : 0));
				while (size-- > 0) {
					result[ff--] = 0x00;
					result[ff--] = 0x00;
				}
			} else {
				int num = Integer.parseInt(ipSubs[i], 16);
				result[ff--] = (byte) num;
				result[ff--] = (byte) (num >> 8);
			}
		}

		return result;
	}

	public static int getLocalIpInt(){
		String ip=getLocalIp();
		try{
			String[] arrayStr=ip.split("\\.");
			if(arrayStr.length !=4)return 0;
			byte[] bytes=new byte[arrayStr.length];
            for (int i = 0, size = arrayStr.length; i < size; i++) {
            	bytes[i]=(byte)Integer.parseInt(arrayStr[i]);
            }
            	
            
            return bytesToInt(bytes);
		}catch(Exception e){
			
		}
		
		return 0;
	}
	
	
	public static byte[] getIpv6Bytes(Context context) {
		byte[] result = new byte[16];
		DebugLog.verbose("ipv6","大数"+getIpv6BigInteger(context));
		// toByteArray is minimal two's complement: fe80::1 gives 17 bytes with a leading 0, so the
		// last 16 are kept, while a short value such as zero is right-aligned over zero padding.
		byte[] temp = getIpv6BigInteger(context).toByteArray();
		if (temp.length > 16) {
			for (int i = 0; i < 16; i++) {
				result[i] = temp[temp.length - 16 + i];
			}
		} else {
			for (int i = 0; i < temp.length; i++) {
				result[16 - temp.length + i] = temp[i];
			}
		}
		// Comma-separated signed byte values, built only for the verbose log.
		String bytes="";
		for (int i = 0; i < 16; i++) {
			bytes+=result[i]+",";
		}
		DebugLog.verbose("ipv6","字节"+bytes);

		return result;
	}

	private static byte[] parseIpv4(String ipv4String) {
		byte[] result = new byte[5];
		result[0] = 0x00;
		int a = ipv4String.indexOf(".");
		int b = ipv4String.indexOf(".", a + 1);
		int c = ipv4String.indexOf(".", b + 1);

		result[1] = (byte) Integer.parseInt(ipv4String.substring(0, a));
		result[2] = (byte) Integer.parseInt(ipv4String.substring(a + 1, b));
		result[3] = (byte) Integer.parseInt(ipv4String.substring(b + 1, c));
		result[4] = (byte) Integer.parseInt(ipv4String.substring(c + 1));
		return result;

	}

	/**
	 * 获取设备信息
	 * 
	 * @return 手机 型号/安卓版本/MAC/IEME号/IMSI/SIM卡序列号/保留字段/手机号
	 * 
	 */
	@SuppressLint("DefaultLocale")
	public static String getDeviceInfo() {

		String mac = "";
		try {

			// A failing lookup leaves mac empty; getMacAddress2 otherwise gives text without
			// colons or dashes and at most 16 characters long.
			mac = DeviceUtils.getMacAddress2(TradeView.instance.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String ieme = Build.SERIAL;
		String imsi = DeviceUtils.getSubscriberId(TradeView.instance.getActivity());

		String smiSer = DeviceUtils
				.getSimSerialNumber(TradeView.instance.getActivity());

		String keepBytes = "";

		if (!TextUtils.isEmpty(TradeView.userPrefix)) {
			keepBytes = "XC";

		} else {
			keepBytes = "ZY";
		}

		String top = Build.BRAND + " " + Build.MODEL + "/Android"
				+ Build.VERSION.RELEASE + "/";


		// Yields brand model/Android release/mac/device id/IMSI/SIM serial/XC or ZY/phone, with XC
		// when a user prefix is set; the device id is the TradeView field, not getDeviceId, and a
		// null piece is printed as the text null.
		return top + mac + "/" + TradeView.deviceId + "/" + imsi + "/"
				+ smiSer + "/" + keepBytes + "/" + TradeView.realPhone;
	}

	public static BigInteger getIpv6BigInteger(Context context) {

		String ipv6 = getIpv6Address(context);
		DebugLog.verbose("ipv6", ipv6);
		byte[] bt = new byte[17];
		try {
			ipv6 = ipv6.replace(" ", "");
			// Text with a colon goes to parseIpv6 and anything else to parseIpv4; the empty string
			// fails inside parseIpv4, so the 17 zero bytes stay and the result is zero.
			if (ipv6.contains(":")) {
				bt = parseIpv6(ipv6);
			} else {
				bt = parseIpv4(ipv6);
			}

		} catch (Exception ex) {

		}

		return new BigInteger(bt);

	}

	private static String getWlanMac() {
		try {
			List<NetworkInterface> all = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				// Only the interface named wlan0, in any letter case, is used; its hardware
				// address is written as uppercase colon-separated hex such as AA:BB:CC:00:11:22.
				if (!nif.getName().equalsIgnoreCase("wlan0"))
					continue;

				byte[] macBytes = nif.getHardwareAddress();
				// wlan0 without a hardware address yields an empty string, while a missing wlan0
				// or an exception yields 02:00:00:00:00:00.
				if (macBytes == null) {
					return "";
				}

				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					res1.append(String.format("%02X:", b));
				}

				if (res1.length() > 0) {
					// Drops the trailing colon left by the format loop.
					res1.deleteCharAt(res1.length() - 1);
				}
				return res1.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "02:00:00:00:00:00";
	}

	/**
	 * 获取当前设备的MAC地址
	 * 
	 * @param context
	 *            应用上下文
	 * @return 当前设备的MAC地址
	 */
	public static String getMacAddress2(Context context) {
		String macSerial = "";
		try {
			macSerial = getMac(context);
			// A six-byte MAC becomes 12 characters, so the 16-character cap only cuts longer
			// values; if getMac returns null, replaceAll throws after the assignment, so null is
			// returned.
			macSerial = macSerial.replaceAll(":", "").replace("-", "");
			if (macSerial.length() > 16) {
				macSerial = macSerial.substring(0, 16);
			}
		} catch (Exception e) {
		}
		return macSerial;
	}

	/**
	 * 获取当前设备的MAC地址
	 * 
	 * @param context
	 *            应用上下文
	 * @return 当前设备的MAC地址
	 */
	public static String getMac(Context context) {
		// Below API 23 the MAC comes from WifiManager; from API 23 on it is read from the wlan0
		// interface.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			// 没有6.0直接获取
			return getWifiMac(context);
		} else {
			return getWlanMac();
		}
	}

	public static String getSubscriberId(Context context) {

		String iMSI = "";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// An exception from the telephony call, such as a missing permission, leaves the empty
		// string.
		try {
			iMSI = telephonyManager.getSubscriberId();

		} catch (Exception ex) {

		}

		return iMSI;
	}

	@SuppressLint("MissingPermission")
	public static String getSimSerialNumber(Context context) {
		String getSerial = "";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Same pattern as getSubscriberId, for the SIM serial.
		try {
			getSerial = telephonyManager.getSimSerialNumber();
		} catch (Exception ex) {

		}

		return getSerial;
	}

	@SuppressLint("MissingPermission")
	/**
	 * 获取IMEI号
	 */
	public static String getDeviceId(Context context) {
		// Sources are tried in order, each only if the previous one gave null or empty: the
		// telephony IMEI below API 28, the ro.serialno system property, ANDROID_ID from settings,
		// then a built pseudo-id.
		if (context == null) {
			return "";
		}
		String deviceID = "";
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			if (null != tm) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
					deviceID = tm.getDeviceId();
				}
			}
		} catch (Exception e) {
			deviceID = "";

		}
		if (deviceID == null || deviceID.equals("")) {
			try {
				// SystemProperties is reached by reflection; its static get(key, default) is
				// invoked with the class as receiver and an empty default, so a missing property
				// gives an empty string.
				@SuppressWarnings("rawtypes")
				Class cl = Class.forName("android.os.SystemProperties");
				@SuppressWarnings({ "unchecked" })
				Method m = cl.getMethod("get", String.class, String.class);
				Object result = m.invoke(cl,
						new Object[] { "ro.serialno", "" });
				deviceID = (String) result;
			} catch (Exception e) {
			}
		}
		if (deviceID == null || deviceID.equals("")) {
			try {
				deviceID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Exception e) {
			}
		}
		if (deviceID == null || deviceID.equals("")) {
			// Pseudo-id of "35" plus 13 digits, each the length mod 10 of a Build field, so BRAND
			// google (length 6) adds 6; the result has 15 digits and is shared by devices whose
			// field lengths match.
			String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
					+ (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
					+ (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
					+ (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
					+ (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
			deviceID = m_szDevIDShort;
		}
		return deviceID;
	}

	/**
	 * 获取wifi的mac地址
	 */
	@SuppressLint("MissingPermission")
	private static String getWifiMac(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// Turns Wi-Fi on when it is off before reading the MAC from the connection info.
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getMacAddress();
	}

	private static boolean isWifiConnected(Context context) {
		boolean ret = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo wifiNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// True only when the Wi-Fi network state is CONNECTED; connecting or disconnected states
		// give false.
		if (NetworkInfo.State.CONNECTED == wifiNetworkInfo.getState()) {
			ret = true;
		}
		return ret;
	}

	/** Time stamp of a trade packet header: the current time in milliseconds. */
	public static long getTimestamp() {
		return System.currentTimeMillis();
	}

	/** The 16-byte device token of a trade packet header: the MD5 digest of the device id. */
	public static byte[] getDeviceBytes(Context context) {
		String id = getDeviceId(context);
		try {
			// A null id is hashed as the empty string, the text is converted with the platform
			// default charset, and 16 zero bytes are returned if MD5 is unavailable, so the result
			// is always 16 bytes long.
			return java.security.MessageDigest.getInstance("MD5").digest((id == null ? "" : id).getBytes());
		} catch (java.security.NoSuchAlgorithmException e) {
			return new byte[16];
		}
	}

}
