package com.syvonix.lib.applet.api.camera;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.network.http.Callback;
import com.syvonix.lib.applet.network.http.Request;
import com.syvonix.lib.applet.network.http.Response;
import com.syvonix.lib.applet.network.http.request.RequestBuilder;
import com.syvonix.lib.applet.utils.AppFileUtils;
import com.syvonix.lib.applet.utils.HttpUtils2;
import com.syvonix.lib.applet.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageInfoApi extends BaseApi {

    /**
     * Absolute cache directory, resolved once at construction; every downloaded image is written
     * directly inside it.
     */
    private String cacheDir;
    private ApiListener apiListener;

    public ImageInfoApi(Context context, @NonNull ApiListener apiListener) {
        super(context);
        cacheDir = AppFileUtils.getCacheDir(context).getAbsolutePath();
        this.apiListener = apiListener;
    }

    /**
     * Downloads url to a new cache file and reports its size and local path; both outcomes reach
     * callback only through HANDLER.post, never directly from the HTTP callback.
     */
    private void getImageInfoFromUrl(final String url, final ICallback callback) {
        HttpUtils2.enqueue(new RequestBuilder().url(url).build(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail();
                    }
                });
            }

            @Override
            public void onResponse(Request request, Response response) {
                // path stays null unless the whole download succeeded
                String path = null;
                InputStream is = null;
                FileOutputStream os = null;
                try {
                    // Names the file after System.currentTimeMillis(), giving an extensionless
                    // file directly inside cacheDir.
                    String absolutePath = new File(cacheDir, String.valueOf(System.currentTimeMillis())).getAbsolutePath();
                    is = response.body().byteStream();
                    os = new FileOutputStream(absolutePath);
                    byte[] buf = new byte[4096];
                    int read;
                    // Copies in 4 KB chunks until read returns -1 at end of stream; a read of 0
                    // bytes keeps the loop going.
                    while ((read = is.read(buf)) >= 0) {
                        os.write(buf, 0, read);
                    }
                    os.flush();
                    // Reached only when the copy and flush both finished; an IOException anywhere
                    // above skips this line and leaves path null, which the posted runnable turns
                    // into onFail.
                    path = absolutePath;
                } catch (IOException ignored) {
                } finally {
                    // Runs on success and failure alike, so neither stream is left open.
                    IoUtils.closeQuietly(is, os);
                }
                // Copied into a final local so the anonymous Runnable can capture it.
                final String finalPath = path;
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(finalPath)) {
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // Only the header is parsed; decodeFile returns no bitmap here, and
                            // the dimensions land in opts.outWidth and opts.outHeight.
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(finalPath, opts);
                            JSONObject param = new JSONObject();
                            try {
                                param.put("width", opts.outWidth);
                                param.put("height", opts.outHeight);
                                // Unlike the local branches, path here is the downloaded cache
                                // file, not the original URL.
                                param.put("path", finalPath);
                                callback.onSuccess(param);
                            } catch (JSONException e) {
                                FinAppTrace.e("InnerApi", "getImageInfo assemble result exception!");
                                callback.onFail();
                            }
                        } else {
                            callback.onFail();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        // optString yields an empty string when src is absent, so a missing or empty src fails at
        // once.
        String imgUrl = param.optString("src");
        if (TextUtils.isEmpty(imgUrl)) {
            callback.onFail();
            return;
        }
        if (URLUtil.isNetworkUrl(imgUrl)) {
            getImageInfoFromUrl(imgUrl, callback);
        } else {
            String realUrl;
            if (imgUrl.startsWith("finfile://")) {
                if (imgUrl.startsWith("finfile://usr/")) {
                    realUrl = apiListener.getAppConfig().getUserDataFileAbsolutePath(getContext(), imgUrl);
                } else {
                    realUrl = apiListener.getAppConfig().getFinFileAbsolutePath(getContext(), imgUrl);
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(realUrl, opts);
                try {
                    JSONObject imageParam = new JSONObject();
                    imageParam.put("width", opts.outWidth);
                    imageParam.put("height", opts.outHeight);
                    imageParam.put("path", imgUrl);
                    callback.onSuccess(imageParam);
                } catch (JSONException e) {
                    FinAppTrace.e("InnerApi", "getImageInfo assemble result exception!");
                    callback.onFail();
                }
            } else {
                // Any other src, such as a plain absolute path, is decoded as given.
                realUrl = imgUrl;
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(realUrl, opts);
                try {
                    JSONObject imageParam = new JSONObject();
                    imageParam.put("width", opts.outWidth);
                    imageParam.put("height", opts.outHeight);
                    imageParam.put("path", imgUrl);
                    callback.onSuccess(imageParam);
                } catch (JSONException e) {
                    FinAppTrace.e("InnerApi", "getImageInfo assemble result exception!");
                    callback.onFail();
                }
            }
        }
    }

    /**
     * Registers the single event name this class answers.
     */
    @Override
    public String[] apis() {
        return new String[]{"getImageInfo"};
    }
}
