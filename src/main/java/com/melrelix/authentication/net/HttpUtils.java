/*
 * Wraps Volley to POST JSON bodies and receive JSON replies through one process-wide request
 * queue. getInstance stores the caller's Context in a static field, and requests later use it to
 * create the queue on first use, so getInstance must come before any request. Each request carries
 * fixed JSON headers and makes one attempt with a 30-second timeout. Reply bytes are parsed as
 * UTF-8 JSON before the listener sees them.
 */
package com.melrelix.authentication.net;

import android.content.Context;
import android.util.Log;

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
import com.android.volley.toolbox.Volley;
import com.melrelix.authentication.utils.HBECLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    private static HttpUtils instance;

    /**
     * Each call replaces the static context even when the instance already exists, so requests use
     * the context of the most recent caller.
     */
    public static HttpUtils getInstance(Context context1) {
        if (instance == null) {
            instance = new HttpUtils();
        }
        context = context1;
        return instance;
    }
    /**
     * Timeout in milliseconds, shared by both retry policies below.
     */
    private int initialTimeoutMs=30000;

    private static RequestQueue mRequestQueue;

    /**
     * The queue is built from the context given on the first call; contexts passed later are
     * ignored.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
            mRequestQueue.start();

        }
        return mRequestQueue;
    }

    // 添加队列
    private void settingRequest(Request request) {
        // Zero retries with a backoff multiplier of 1 means exactly one attempt, bounded by
        // initialTimeoutMs.
        request.setRetryPolicy(new DefaultRetryPolicy(initialTimeoutMs,0,1));
        request.setShouldCache(true);
        getRequestQueue(context).add(request);
    }

    private static Context context;

    //---------------Json

    public  void jsonObject( String requestURL, JSONObject jsonObject, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {

        jsonObject( requestURL, jsonObject, listener, errorListener, Request.Method.POST,context);
    }



    private void jsonObject( String requestURL, JSONObject jsonObject, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, int requestMethod, Context context1) {

        Log.e("url请求链接！",requestURL);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestMethod,
                requestURL, jsonObject, listener, errorListener) {
            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> map = new HashMap<String,String>();
                map.put("Accept", "application/json");
                map.put("Content-Type", "application/json; charset=UTF-8");
                map.put("CUSTOM_HEADER", "exampleco");
                map.put("ANOTHER_CUSTOM_HEADER", "examplegroup");
                return map;
            }

            @Override
            public RetryPolicy getRetryPolicy() {

                return new DefaultRetryPolicy(initialTimeoutMs,0, 1);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new String(response.data, "UTF-8"));
                    HBECLog.e("json",jsonObject.toString());

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        settingRequest(jsonObjectRequest);
    }
}
