package cn.com.solrinix.kaihu.easypro.helper;

import android.app.FragmentManager;

import androidx.annotation.NonNull;

/**
 * Permission helper of hosts built on the platform (android.app) fragment manager.
 */
abstract class BaseFrameworkPermissionsHelper<T> extends PermissionHelper<T> {

    BaseFrameworkPermissionsHelper(@NonNull T host) {
        super(host);
    }

    /**
     * Hosts of this kind answer with the android.app fragment manager, not the androidx one.
     */
    public abstract FragmentManager getFragmentManager();
}
