package com.melrelix.authentication.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device and app facts the authentication component sends with its requests.
 */
public final class CommonUtils {

    /** Manifest meta-data that names the app to the authentication service. */
    public static final String APP_ID_META = "HB_APPID";

    private CommonUtils() {
    }

    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get rather than getString, because a numeric meta-data value is stored as a number;
            // it is turned into text.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and falls through to the empty string.
            HBECLog.e(StringUtils.getExceptionAll(e));
        }
        // The empty string, never null, for a missing key or package.
        return "";
    }

    public static String getHBAppid(Context context) {
        return getAppMetaData(context, APP_ID_META);
    }

    /** The Android id of the device. */
    public static String getHBDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; the empty string is returned instead.
        return id == null ? "" : id;
    }

    public static String getHBDeviceid(Context context) {
        return getHBDeviceId(context);
    }

    public static String getHBDeviceUuid(Context context) {
        return new DeviceUUidUtil(context).getDeviceUuid().toString();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            // versionName itself can be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String md5(String text) {
        try {
            // MD5 is required on every Java platform, so the catch below is not reached in
            // practice.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // "& 0xff" makes negative bytes 0..255 and "%02x" keeps leading zeros (0x0a gives
                // "0a"), so the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
