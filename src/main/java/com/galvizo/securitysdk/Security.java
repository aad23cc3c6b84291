package com.galvizo.securitysdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.galvizo.trade.utils.DeviceUtils;

import java.io.File;
import java.util.List;

/**
 * The SDK's device and environment checks: app version, MAC and device id for the auth request,
 * a warning on rooted devices, and whether the app is still in front when its page stops.
 */
public class Security {
	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};

	public static String getVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getMacIp(Context context) {
		return DeviceUtils.getMac(context);
	}

	public static String getIMeiNum(Context context) {
		return DeviceUtils.getDeviceId(context);
	}

	public static boolean isRooted() {
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	public static void showRootWarning(Activity activity) {
		if (isRooted()) {
			Toast.makeText(activity.getApplicationContext(), "您的设备已被ROOT，交易环境存在安全风险", Toast.LENGTH_LONG).show();
		}
	}

	/** True while one of this app's processes is in the foreground. */
	public static boolean checkActivity(Activity activity) {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.processName.equals(activity.getPackageName())
					&& process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
}
