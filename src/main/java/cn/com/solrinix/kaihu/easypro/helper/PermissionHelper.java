package cn.com.solrinix.kaihu.easypro.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Runtime-permission requests made on behalf of a host (an Activity, a Fragment, or nothing on old
 * API levels); each host kind fills in how a request goes out.
 */
abstract class PermissionHelper<T> {

    private final T mHost;

    PermissionHelper(@NonNull T host) {
        mHost = host;
    }

    @NonNull
    public T getHost() {
        return mHost;
    }

    /**
     * Requests at once, with no rationale shown.
     */
    public abstract void directRequestPermissions(int requestCode, @NonNull String... perms);

    public abstract boolean shouldShowRequestPermissionRationale(@NonNull String perm);

    /**
     * This context builds the rationale dialog, so it must be one that can show a dialog.
     */
    public abstract Context getContext();

    /** Shows the rationale; the positive button then makes the request. */
    public void showRequestPermissionRationale(@NonNull String rationale, int positiveButton, int negativeButton,
                                               final int requestCode, @NonNull final String... perms) {
        // The dialog cannot be cancelled, so it closes only through a button.
        new AlertDialog.Builder(getContext())
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        directRequestPermissions(requestCode, perms);
                    }
                })
                .setNegativeButton(negativeButton, null)
                .show();
    }
}
