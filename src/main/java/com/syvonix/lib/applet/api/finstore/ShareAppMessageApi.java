/*
 * Implements shareAppMessage by sending the mini app's share request, together with an optional
 * preview image, to the host over IPC. handleShareAppMessage checks the request, then either
 * publishes at once for a network imageUrl or first obtains a bitmap via loadShareImage.
 * publishShareEvent wraps the pieces in a ShareMessageAction and hands it to
 * apiListener.callServerApi. The constructor's context is cast to FinAppHomeActivity on each
 * request, so it must be one.
 */
package com.syvonix.lib.applet.api.finstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.container.PageView;
import com.syvonix.lib.applet.image.BitmapLoadCallback;
import com.syvonix.lib.applet.image.ImageDownloader;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import java.io.File;
import java.io.IOException;

import org.jetbrains.anko.ToastsKt;
import org.json.JSONObject;

/**
 * 处理 shareAppMessage
 *
 * @see BaseApi
 */
public class ShareAppMessageApi extends BaseApi {

    private static final String TAG = "e";
    private Context context;
    private ApiListener apiListener;

    public ShareAppMessageApi(Context context, @NonNull ApiListener apiListener) {
        super(context);
        this.context = context;
        this.apiListener = apiListener;
    }

    /**
     * A capture of the page being shown, or null when there is none; loadShareImage keeps it as
     * its fallback.
     */
    private Bitmap getPageBitmap(PageView pageView) {
        if (pageView == null) {
            return null;
        } else {
            return pageView.captureBitmap(false);
        }
    }

    /**
     * Returns the canonical target only when it lies under basePath: with base /a/src/, the path
     * sub/../../b.png resolves to /a/b.png and is refused. The strings are concatenated directly,
     * so a basePath without a trailing separator turns img.png into a sibling path, which is
     * refused too. IO errors also give null.
     */
    private String resolveSourcePath(String basePath, String relativePath) {
        try {
            String base = new File(basePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            String target = new File(basePath + relativePath).getCanonicalPath();
            return target.startsWith(prefix) ? target : null;
        } catch (IOException e) {
            return null;
        }
    }

    private void publishShareEvent(FinAppHomeActivity activity, FinAppInfo appInfo, JSONObject param, Bitmap bitmap, ICallback callback) {
        apiListener.callServerApi("shareAppMessage", new ShareMessageAction(this, appInfo, param, callback, bitmap, activity));
    }

    @SuppressLint("CheckResult")
    private void loadShareImage(FinAppHomeActivity activity, String imageUrl, FinCallback<Bitmap> callback) {
        final Bitmap fallback;
        Bitmap currentPage = getPageBitmap(activity.getCurrentPage());
        fallback = currentPage;
        if (TextUtils.isEmpty(imageUrl)) {
            if (currentPage == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(currentPage);
            }
        } else if (URLUtil.isNetworkUrl(imageUrl)) {
            ImageDownloader.Instance.get(activity).loadBitmap(imageUrl, new BitmapLoadCallback() {
                @Override
                public void onLoadFailure() {
                    if (fallback == null) {
                        callback.onError(-1, "");
                    } else {
                        callback.onSuccess(fallback);
                    }
                }

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    callback.onSuccess(bitmap);
                }
            });
        } else if (imageUrl.startsWith("finfile://")) {
            Bitmap bitmap = BitmapFactory.decodeFile(apiListener.getAppConfig().getFinFileAbsolutePath(activity, imageUrl));
            if (bitmap == null) {
                bitmap = fallback;
            }
            if (bitmap == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(bitmap);
            }
        } else {
            // Stripping one leading slash makes /images/a.png resolve relative to the package
            // root.
            if (imageUrl.startsWith("/")) {
                imageUrl = imageUrl.substring(1);
            }
            String sourcePath = resolveSourcePath(apiListener.getAppConfig().getMiniAppSourcePath(activity), imageUrl);
            Bitmap bitmap = sourcePath == null ? null : BitmapFactory.decodeFile(sourcePath);
            if (bitmap == null) {
                bitmap = fallback;
            }
            if (bitmap == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(bitmap);
            }
        }
    }

    private void handleShareAppMessage(String event, final JSONObject param, final ICallback callback) {
        FinAppTrace.d(TAG, String.format("invoke event:%s", event));
        if (param == null || param.length() == 0) {
            callback.onFail();
            return;
        }

        // An isCheck request is answered with onCancel, and nothing is published.
        if (param.optBoolean("isCheck")) {
            callback.onCancel();
            return;
        }

        final FinAppInfo appInfo = ((FinAppHomeActivity) context).getMFinAppInfo();
        final FinAppHomeActivity activity = ((FinAppHomeActivity) this.context);
        String imageUrl = param.optString("imageUrl");
        // For network URLs no bitmap is fetched here; the event is sent with a null bitmap and the
        // URL stays inside param.
        if (URLUtil.isNetworkUrl(imageUrl)) {
            publishShareEvent(activity, appInfo, param, null, callback);
        } else {
            loadShareImage(activity, imageUrl, new FinCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap result) {
                    publishShareEvent(activity, appInfo, param, result, callback);

                }

                @Override
                public void onProgress(int progress, String bytesExpected) {

                }

                @Override
                public void onError(int errorCode, String extMsg) {
                    // The failure toast and callback.onFail() run on the UI thread, since onError
                    // can arrive from the image download callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastsKt.toast(activity, "获取图片信息失败");
                            callback.onFail();
                        }
                    });

                }
            });
        }
    }

    @Override
    public String[] apis() {
        return new String[]{"shareAppMessage"};
    }

    @Override
    public void invoke(final String event, final JSONObject param, final ICallback callback) {
        // Other event names are dropped silently; the callback is never called for them.
        if ("shareAppMessage".equals(event)) {
            handleShareAppMessage(event, param, callback);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
