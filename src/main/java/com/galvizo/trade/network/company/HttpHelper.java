/*
 * Sends each request as an asynchronous POST on one shared OkHttp client and delivers the outcome
 * through a static Handler. The caller gets onStart synchronously. On success it gets onSuccess
 * with the body bytes wrapped in a RequestParams under "param", followed by onFinish. On a network
 * failure both host indices rotate, and then onError and onFinish are called.
 */
package com.galvizo.trade.network.company;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class HttpHelper {

    /**
     * Shared by every call, so all requests use the same connection pool and dispatcher.
     */
    private static OkHttpClient client = new OkHttpClient();

    /**
     * The no-argument Handler binds to the looper of the thread that loads this class, and all
     * callbacks run on that thread.
     */
    public static Handler mainHandler = new Handler();

    /**
     * A null params leaves both the body and the headers null.
     */
    public static void request(final String url, final RequestParams params, final ResponseCallback callback) {
        execute(url, params == null ? null : params.toHttpBody(), params != null ? params.headers : null, callback);
    }

    public static void execute(final String url,RequestBody body, Map<String, String> headers, final ResponseCallback callback) {
        // Called on the caller's thread with a null bundle, before the request is built.
        callback.onStart(null);

        Request.Builder requestBuilder = new Request.Builder();
        if (headers != null) {
            Iterator<Map.Entry<String, String>> ie = headers.entrySet().iterator();
            while (ie.hasNext()) {
                Map.Entry<String, String> e = ie.next();
                requestBuilder.addHeader(e.getKey(), e.getValue());
            }
        }
        // Every request is sent as a POST, whatever the body holds.
        Request request = requestBuilder.url(url).post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // On the handler thread, hosts rotate first; notifyError then posts again, so
                // onError runs in a later handler pass.
                mainHandler.post(new Runnable() {
                    public void run() {
                        try {
                            switchHost(url);
                            notifyError(callback, e.getMessage());
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
            }

            public void onResponse(okhttp3.Call call, Response res) throws IOException {
                // The body is read completely on the OkHttp thread before posting. The HTTP status
                // is not checked, so any response that has a body goes to onSuccess.
                final byte[] bytes = res.body().bytes();
                mainHandler.post(new Runnable() {
                    public void run() {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            RequestParams params = new RequestParams();
                            params.responseBytes = bytes;
                            bundle.putParcelable("param", params);
                            // onFinish runs only when onSuccess returns normally; an exception is
                            // printed and skips it.
                            callback.onSuccess(bundle);
                            callback.onFinish(null);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
                res.body().close();
            }
        });
    }

    /**
     * The message is carried twice, as "error" in the bundle and as errorMessage in the "param"
     * parcelable.
     */
    private static void notifyError(final ResponseCallback callback, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    Bundle bundle = new Bundle();
                    bundle.putString("error", message);
                    RequestParams params = new RequestParams();
                    params.errorMessage = message;
                    bundle.putParcelable("param", params);
                    callback.onError(bundle);
                    callback.onFinish(null);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Any non-empty URL rotates both the trade and data hosts, whichever host actually failed.
     */
    private static void switchHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ServerHosts.rotateHosts();
    }
}
