/*
 * Adapts an Activity host to the permission-helper base: permission requests and rationale checks
 * go through ActivityCompat on the host, and the Activity itself is returned as the Context.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

class ActivityPermissionHelper extends BaseFrameworkPermissionsHelper<Activity> {

    public ActivityPermissionHelper(Activity host) {
        super(host);
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... perms) {
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public Context getContext() {
        return getHost();
    }

    /**
     * Hands back the framework android.app FragmentManager of the host Activity, not a
     * support-library one.
     */
    @SuppressLint("NewApi")
    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getFragmentManager();
    }

}
