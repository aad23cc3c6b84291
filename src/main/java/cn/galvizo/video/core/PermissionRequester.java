/*
 * Checks and requests Android runtime permissions for one Activity. create() builds the helper and
 * the setters attach listeners. requestPermission() either reports an already granted permission
 * at once or asks the system for the missing ones. The Activity must pass its own
 * onRequestPermissionsResult call to this class, which re-checks the permissions and then either
 * fires the granted listener or shows a dialog that offers the app's settings page or a cancel
 * callback. Set listeners before requestPermission, because it reads them at once.
 */
package cn.galvizo.video.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionRequester {
    private Fragment fragment;
    private Activity activity;
    /**
     * Maps permission strings to the display names used in the denied dialog; a permission missing
     * from the map is shown by its raw string.
     */
    private HashMap<String, String> permissionNames = new HashMap<>();
    private PermissionGrantedListener grantedListener;
    private PermissionCancelListener cancelListener;

    private PermissionRequester(Activity activity) {
        permissionNames.put("android.permission.WRITE_EXTERNAL_STORAGE", "存储");
        this.activity = activity;
    }

    /**
     * Returns true when nothing needs asking: below Android 6.0 every permission counts as
     * granted, and above it when all given permissions are already granted. Otherwise it starts
     * the system request for only the denied ones with request code 9111 and returns false,
     * leaving the outcome to onRequestPermissionsResult.
     */
    private boolean requestIfNeeded(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //小于6.0不需要申请
            return true;
        }
        List<String> notAlloweds = findDenied(permissions);
        if (notAlloweds.size() == 0) {
            return true;
        } else {
            if (fragment != null) {
                ActivityCompat.requestPermissions(activity, notAlloweds.toArray(new String[notAlloweds.size()]), 9111);

            } else {
                ActivityCompat.requestPermissions(activity, notAlloweds.toArray(new String[notAlloweds.size()]), 9111);
            }
            return false;
        }
    }

    /**
     * Each name is followed by one space, then the fixed hint text is appended; for one mapped and
     * one unmapped permission the result is the mapped name, the raw string, then the hint.
     */
    private String buildDeniedMessage(List<String> denied) {
        StringBuilder sb = new StringBuilder();
        for (String s : denied) {
            String ss = permissionNames.get(s);
            if (TextUtils.isEmpty(ss)) {
                ss = s;
            }
            sb.append(ss).append(" ");
        }
        sb.append("权限不可用，请在应用设置中开启");
        return sb.toString();
    }

    private List<String> findDenied(String[] permissions) {
        List<String> notAloweds = new ArrayList<>();
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                notAloweds.add(s);
            }
        }
        return notAloweds;
    }

    public static PermissionRequester create(Activity activity) {
        return new PermissionRequester(activity);
    }


    /**
     * A true result means already granted, so the granted listener fires here synchronously; a
     * false result fires nothing until the result callback arrives.
     */
    public PermissionRequester requestPermission(String permission) {
        boolean needCheck = false;
        if (activity != null) {
            needCheck = requestIfNeeded(new String[]{permission});
        } else if (fragment != null) {
            needCheck = requestIfNeeded(new String[]{permission});
        }
        if (needCheck && grantedListener != null) {
            grantedListener.onGranted();
        }
        return this;
    }

    public PermissionRequester setCancelListener(PermissionCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public PermissionRequester setGrantedListener(PermissionGrantedListener listener) {
        this.grantedListener = listener;
        return this;
    }


    /**
     * Ignores requestCode and grantResults and asks the system again through findDenied, so the
     * outcome reflects the current grant state of the passed permissions.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = findDenied(permissions);
        if (denied.size() == 0) {
            grantedListener.onGranted();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("权限不可用")
                    .setMessage(buildDeniedMessage(denied))
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system's application details screen for this package so
                            // the user can grant the permission by hand.
                            Intent localIntent = new Intent();
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivityForResult(localIntent, 123);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            }).show();
        }
    }


    public interface PermissionGrantedListener {
        void onGranted();
    }

    public interface PermissionCancelListener {
        void onCancel();
    }
}
