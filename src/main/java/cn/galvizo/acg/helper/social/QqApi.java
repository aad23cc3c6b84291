package cn.galvizo.acg.helper.social;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for QQ sign-in: the QQ SDK and its sign-in service are not part of this build, so a
 * login always ends in onError with ERROR_UNAVAILABLE and no user info is delivered.
 */
public class QqApi {

    public static final int ERROR_UNAVAILABLE = -1;

    /**
     * login always reports ERROR_UNAVAILABLE, and onSuccess is never called.
     */
    public void login(Activity activity, QqLoginListener listener) {
        if (listener != null) {
            listener.onError(ERROR_UNAVAILABLE);
        }
    }

    /**
     * Does nothing and never calls the listener, so callers must not wait on it.
     */
    public void fetchUserInfo(Activity activity, QqUserInfoListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
