/*
 * Sends POST requests with JSON bodies through one lazily created Volley request queue and returns
 * the body either as a JSONObject or as a JSON string. Each public method builds a request with
 * fixed headers, a 30-second timeout and no retries, then passes it to settingRequest, which
 * queues it. Results reach the listeners passed in. getInstance stores the context used for the
 * queue and headers, so it must be called before any request.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.melrelix.authentication.utils.HBECLog;
import com.melrelix.authentication.utils.StringUtils;
import com.melrelix.hbsecuritycomponent.component.HBUserAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * http的连接管理的类.
 */
@SuppressWarnings("All")
public class HttpUtils {
    private static String TAG = "Xutils >> HBHttpUtils";

    /**
     * Overwritten by every getInstance call. Requests built afterwards use the latest context for
     * the User-Agent header, while the queue keeps the context that was current when it was first
     * created.
     */
    private static Context context;
    private int initialTimeoutMs = 30000;
    private static volatile HttpUtils instance = null;
    /**
     * Created on the first request rather than in getInstance. It is shared by every HttpUtils
     * call and is never cleared.
     */
    private static RequestQueue mRequestQueue;

    public static HttpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        HttpUtils.context = context;
        return instance;
    }

    public static RequestQueue getRequestQueue(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        return mRequestQueue;
    }

    private void settingRequest(Request request) {
        // The timeout is 30000 ms with 0 retries, so the backoff multiplier of 1 never applies: a
        // request with no response after 30 s fails once to the error listener. The overridden
        // getRetryPolicy in each request returns the same settings.
        request.setRetryPolicy(new DefaultRetryPolicy(initialTimeoutMs, 0, 1f));
        // Caching is enabled. The cache entry comes from the response headers via
        // parseCacheHeaders in each parseNetworkResponse.
        request.setShouldCache(true);
        getRequestQueue(context).add(request);//添加请求
    }

    /**
     * 以 POST 方式发送 JSON 请求
     *
     * @param url
     * @param params
     * @param Listener
     * @param errorListener
     */
    public void jsonObject(final String url, final JSONObject params, final Response
            .Listener<JSONObject> Listener, final Response.ErrorListener errorListener) throws Exception {
        // Always sends a POST, using the context stored by the last getInstance call.
        jsonObject(url, params, Listener, errorListener, Request.Method.POST, context);
    }

    public void stringObject(String url, final String params, final Response
            .Listener<String> Listener, final Response.ErrorListener errorListener) throws Exception {
        stringObject(url, params, Listener, errorListener, Request.Method.POST, context);
    }

    private void jsonObject(final String url, final JSONObject params, final Response.Listener<JSONObject>
            Listener, final Response.ErrorListener errorListener, int method, final Context context) throws Exception {
        HBECLog.e(TAG, "url:" + url + " paramsFinalrequest:" + params);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(method, url, params, Listener,
                errorListener) {
            // Decodes the body as UTF-8 and parses it as JSON. If decoding or parsing fails, the
            // error is only logged: the success listener receives null and the error listener is
            // not called.
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new String(networkResponse.data, "UTF-8"));
                    HBECLog.e("jsonObject parseNetworkResponse:", jsonObject.toString());
                } catch (Exception e) {
                    HBECLog.e(StringUtils.getExceptionAll(e));
                }

                return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(networkResponse));
            }

            @Override
            public void deliverError(VolleyError error) {
                // Only delegates to Volley's default behavior, which passes the error to
                // errorListener.
                super.deliverError(error);

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Builds a fresh header map each time getHeaders is called. The User-Agent value
                // is looked up from HBUserAgent on each call.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("CUSTOM_HEADER", "company");
                headers.put("User-Agent", HBUserAgent.getInstance().getUserAgent(context));

                return headers;
            }

            @Override
            public RetryPolicy getRetryPolicy() {
                return new DefaultRetryPolicy(initialTimeoutMs, 0, 1.0f);
            }
        };
        settingRequest(jsonRequest);
    }

    private void stringObject(final String url, final String params, final Response
            .Listener<String> Listener, final Response.ErrorListener errorListener, int method, final
                              Context context) throws
            Exception {
        HBECLog.e(TAG, "url:" + url + " paramsFinalrequest:" + params);
        // JsonRequest sends params as the raw request body string, encoded as UTF-8, so the caller
        // must pass already serialized JSON.
        JsonRequest jsonRequest = new JsonRequest(method, url, params, Listener,
                errorListener) {
            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new String(networkResponse.data, "UTF-8"));
                    HBECLog.e("jsonObject parseNetworkResponse:", jsonObject.toString());

                } catch (Exception e) {
                    HBECLog.e(StringUtils.getExceptionAll(e));
                }

                // The listener gets the parsed object serialized again, so formatting of the
                // original body, such as whitespace, is not preserved.
                return Response.success(jsonObject.toString(), HttpHeaderParser.parseCacheHeaders(networkResponse));
            }

            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("CUSTOM_HEADER", "company");
                headers.put("User-Agent", HBUserAgent.getInstance().getUserAgent(context));
                return headers;
            }

            @Override
            public RetryPolicy getRetryPolicy() {
                return new DefaultRetryPolicy(initialTimeoutMs, 0, 1.0f);
            }
        };
        settingRequest(jsonRequest);
    }
}
