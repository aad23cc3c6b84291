package com.galvizo.trade.network.company;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import g.a0;
import g.b0;
import g.w;
import g.z;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class HttpHelper {

    private static w client = new w();

    public static Handler mainHandler = new Handler();

    public static void request(final String url, final RequestParams params, final ResponseCallback callback) {
        execute(url, params == null ? null : params.toHttpBody(), params != null ? params.headers : null, callback);
    }

    public static void execute(final String url,a0 body, Map<String, String> headers, final ResponseCallback callback) {
        callback.onStart(null);

        z.a requestBuilder = new z.a();
        if (headers != null) {
            Iterator<Map.Entry<String, String>> ie = headers.entrySet().iterator();
            while (ie.hasNext()) {
                Map.Entry<String, String> e = ie.next();
                requestBuilder.a(e.getKey(), e.getValue());
            }
        }
        z request = requestBuilder.p(url).k(body).b();
        client.u(request).T(new g.f_2() {
            @Override
            public void b(g.e_2 call, IOException e) {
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

            public void a(g.e_2 call, b0 res) throws IOException {
                final byte[] bytes = res.c().e();
                mainHandler.post(new Runnable() {
                    public void run() {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            RequestParams params = new RequestParams();
                            params.responseBytes = bytes;
                            bundle.putParcelable("param", params);
                            callback.onSuccess(bundle);
                            callback.onFinish(null);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
                res.c().close();
            }
        });
    }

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

    private static void switchHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ServerHosts.rotateHosts();
    }
}
