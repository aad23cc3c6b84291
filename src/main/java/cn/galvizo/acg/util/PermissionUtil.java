/*
 * Thin wrappers around AndPermission for runtime permission requests and the system settings page,
 * reporting results through PermissionUtilListener. startSettingPage uses REQUEST_CODE_SETTING,
 * and isBackFromSettingPage lets an activity's result handler recognise that code.
 */
package cn.galvizo.acg.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.AndPermission;

public class PermissionUtil {

    /**
     * Request code for the settings page; it must match the check in isBackFromSettingPage.
     */
    private static final int REQUEST_CODE_SETTING = 10001;

    public static boolean checkPermission(Activity activity, String permission) {
        //判断当前是否有权限
        return ContextCompat.checkSelfPermission(activity, permission) ==
            PackageManager.PERMISSION_GRANTED;
    }

    public static void requestBootPermission(Activity activity, PermissionUtilListener listener) {
        // Asks for storage read, storage write and phone state together, so the listener gets one
        // result for the whole set.
        requestPermission(activity, listener,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE);
    }


    /**
     * 申请权限
     */
    public static void requestPermission(Activity activity, PermissionUtilListener listener,
                                         @NonNull String... permissions) {
        AndPermission.with(activity).runtime()
            .permission(permissions)
            .rationale(new RuntimeRationale())
            .onGranted(data -> {
                // The listener may be null, in which case the result is dropped.
                if (listener != null) {
                    listener.onGranted();
                }
            })
            .onDenied(data -> {
                if (listener != null) {
                    listener.onDenied();
                }
            })
            .start();
    }

    /**
     * 前往手机的权限设置
     */
    public static void startSettingPage(Activity activity) {
        AndPermission.with(activity).runtime().setting().start(REQUEST_CODE_SETTING);
    }

    /**
     * 判断是否是从设置页回来。
     */
    public static boolean isBackFromSettingPage(int requestCode) {
        // Returns true only for the settings request code 10001.
        switch (requestCode) {
            case REQUEST_CODE_SETTING:
                return true;
            default:
                return false;
        }
    }

    public interface PermissionUtilListener {
        void onGranted();

        void onDenied();
    }

}
