/*
 * Process-wide holder that init creates and release clears. send forwards directly to
 * HttpHelper.request, so callbacks follow that method's threading.
 */
package com.galvizo.trade.network.company;

import android.content.Context;

public class RequestManager {

    private Context appContext;

    public static RequestManager instance;

    private RequestManager(Context context) {
        this.appContext = context;
    }

    /**
     * Keeps the first context; later calls have no effect until release clears the instance.
     */
    public static void init(Context context) {
        if (null == instance) {
            instance = new RequestManager(context);
        }
    }

    public void send(String url, RequestParams params, ResponseCallback callback) {
        HttpHelper.request(url, params, callback);
    }

    /**
     * The context argument is ignored; afterwards instance is null until init runs again.
     */
    public void release(Context context) {
        if (instance != null) {
            instance = null;
        }
    }

}
