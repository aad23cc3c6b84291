package com.galvizo.securitysdk.network;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The SDK's socket service: a REQUEST to a tcp://host:port url sends the params' sendData as one
 * frame (SocketRequset) and returns the reply frame in responseData, as YMDS does for http.
 */
public class YMSC {
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Future<?>> running = new ArrayList<Future<?>>();

    public YMSC(Context context) {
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
        Uri uri = Uri.parse(url);
        InetSocketAddress address = new InetSocketAddress(uri.getHost(), uri.getPort());
        AsyncSocketResponseHandler handler = new AsyncSocketResponseHandler() {
            @Override
            public void onStart() {
                YMDS.reply(replyTo, RequestListener.YM_MSG_START, url, params);
            }

            @Override
            public void onSuccess(byte[] ackBody) {
                params.responseData = ackBody;
                YMDS.reply(replyTo, RequestListener.YM_MSG_SUCCESS, url, params);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                params.error = error.getMessage() != null ? error.getMessage() : error.toString();
                YMDS.reply(replyTo, RequestListener.YM_MSG_FAILURE, url, params);
            }

            @Override
            public void onFinish() {
                YMDS.reply(replyTo, RequestListener.YM_MSG_FINISH, url, params);
            }
        };
        SocketRequset request = new SocketRequset(address, params.sendData, handler);
        request.setSocketRetryHandler(new SocketRetryHandler(3));
        running.add(pool.submit(request));
    }

    public synchronized void release() {
        send(Message.obtain(null, YMDC.STOP_REQUEST));
        pool.shutdownNow();
    }
}
