/*
 * Adapts a framework android.app.Fragment host to the permission-helper base. Requests and
 * rationale checks are delegated to the Fragment's own methods, so permission results arrive in
 * that Fragment's callback.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

class FrameworkFragmentPermissionHelper extends BaseFrameworkPermissionsHelper<Fragment> {
    public FrameworkFragmentPermissionHelper(@NonNull Fragment fragment) {
        super(fragment);
    }

    @SuppressLint("NewApi")
    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... perms) {
        getHost().requestPermissions(perms, requestCode);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    /**
     * The Context is the Activity the Fragment is attached to, so it is null while the Fragment is
     * detached.
     */
    @SuppressLint("NewApi")
    @Override
    public Context getContext() {
        return getHost().getActivity();
    }

    /**
     * Uses the child FragmentManager, so anything shown through it is nested inside this Fragment
     * rather than added to the Activity.
     */
    @RequiresApi(api = 17)
    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getChildFragmentManager();
    }
}
