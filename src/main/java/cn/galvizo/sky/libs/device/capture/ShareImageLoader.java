package cn.galvizo.sky.libs.device.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.galvizo.sky.libs.device.capture.callback.ShareImageCallback;

/**
 * 截屏分享图: draws the activity's window content into a bitmap on the main thread.
 */
public final class ShareImageLoader {

    public static final ShareImageLoader INSTANCE = new ShareImageLoader();

    private ShareImageLoader() {
    }

    public void loadImage(final Activity activity, final ShareImageCallback callback) {
        // The view is drawn on the UI thread, so the callbacks run there too.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    View root = activity.getWindow().getDecorView();
                    int w = root.getWidth();
                    int h = root.getHeight();
                    // A window not yet laid out has zero size, and createBitmap rejects that; this
                    // reports it with a clear message instead.
                    if (w <= 0 || h <= 0) {
                        throw new IllegalStateException("window not laid out");
                    }
                    // ARGB_8888 takes 4 bytes per pixel: a 1080 × 1920 window needs 8294400 bytes,
                    // about 8 MB.
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    callback.onSuccess(bitmap);
                    callback.onComplete();
                } catch (Throwable e) {
                    callback.onError(e);
                    callback.onFail(e);
                }
            }
        });
    }

    public void load(Activity activity, ShareImageCallback callback) {
        loadImage(activity, callback);
    }
}
