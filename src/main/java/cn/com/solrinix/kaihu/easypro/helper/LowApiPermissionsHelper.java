/*
 * Serves hosts on devices below API 23, where there are no runtime permissions: requesting
 * permissions or showing a rationale throws IllegalStateException, the rationale check always
 * answers false, and no Context is provided.
 */
package cn.com.solrinix.kaihu.easypro.helper;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

class LowApiPermissionsHelper extends PermissionHelper<Object> {
    public LowApiPermissionsHelper(@NonNull Object host) {
        super(host);
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @SuppressLint("NewApi")
    @Override
    public void showRequestPermissionRationale(@NonNull String rationale, int positiveButton, int negativeButton, int requestCode, @NonNull String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return false;
    }

    /**
     * Returns null, so callers must not rely on getting a Context from this helper.
     */
    @Override
    public Context getContext() {
        return null;
    }
}
