package com.galvizo.securitysdk.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;

/**
 * The SDK's http service: each REQUEST message (url and RequestParams in its bundle) runs as an
 * AsyncHttpRequest on a worker thread, and start, success (the body in the params' responseData),
 * failure (the message in error) and finish go back to the message's replyTo.
 */
public class YMDS {
    private static final int TIMEOUT = 10 * 1000;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Future<?>> running = new ArrayList<Future<?>>();
    private final DefaultHttpClient client = new DefaultHttpClient();

    public YMDS(Context context, YMDC owner) {
        HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUT);
        HttpConnectionParams.setSoTimeout(client.getParams(), TIMEOUT);
        client.setHttpRequestRetryHandler(new RetryHandler(3));
    }

    static void reply(Messenger to, int what, String url, RequestParams params) {
        if (to == null) {
            return;
        }
        Message msg = Message.obtain(null, what);
        Bundle bd = new Bundle();
        bd.putString("url", url);
        bd.putParcelable("param", params);
        msg.setData(bd);
        try {
            to.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public synchronized void send(Message msg) {
        if (msg.what == YMDC.STOP_REQUEST) {
            for (Future<?> f : running) {
                f.cancel(true);
            }
            running.clear();
            return;
        }
        Bundle bd = msg.getData();
        final String url = bd.getString("url");
        final RequestParams params = bd.getParcelable("param");
        final Messenger replyTo = msg.replyTo;
        HttpRequestBase request;
        if (params.requestMethod == RequestParams.GET) {
            String query = params.getParamString();
            request = new HttpGet(query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query);
        } else {
            HttpPost post = new HttpPost(url);
            post.setEntity(params.requestMethod == RequestParams.POSTGZIP ? params.getGZipEntity() : params.getEntity());
            request = post;
        }
        for (Header header : params.getHead()) {
            request.addHeader(header);
        }
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                reply(replyTo, RequestListener.YM_MSG_START, url, params);
            }

            @Override
            public void onSuccess(String content) {
                params.responseData = content == null ? new byte[0] : content.getBytes();
                reply(replyTo, RequestListener.YM_MSG_SUCCESS, url, params);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                params.error = error.getMessage() != null ? error.getMessage() : error.toString();
                reply(replyTo, RequestListener.YM_MSG_FAILURE, url, params);
            }

            @Override
            public void onFinish() {
                reply(replyTo, RequestListener.YM_MSG_FINISH, url, params);
            }
        };
        running.add(pool.submit(new AsyncHttpRequest(client, new BasicHttpContext(), request, handler)));
    }

    public synchronized void release() {
        send(Message.obtain(null, YMDC.STOP_REQUEST));
        pool.shutdownNow();
        client.getConnectionManager().shutdown();
    }
}
