package cn.galvizo.sky.libs.device.capture.callback;

import android.graphics.Bitmap;

/**
 * Result of ShareImageLoader. A failure is reported to both onError and onFail, so a caller
 * overrides the one it uses.
 */
public interface ShareImageCallback {

    void onSuccess(Bitmap bitmap);

    /**
     * Runs right after onSuccess; a failure does not call it.
     */
    void onComplete();

    default void onError(Throwable throwable) {
    }

    default void onFail(Throwable throwable) {
    }
}
