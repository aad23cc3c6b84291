/*
 * Carries results of a socket exchange to callbacks, on the creating thread when it has a Looper
 * and directly on the calling thread otherwise. Send methods build a Message with a code and an
 * Object[] payload, and handleMessage routes it to onStart, onConnected, onSuccess, onFailure or
 * onFinish. Success carries raw bytes, not text.
 */
package com.galvizo.securitysdk.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AsyncSocketResponseHandler {
    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int START_MESSAGE   = 2;
    protected static final int FINISH_MESSAGE  = 3;
    /**
     * Code 4 shares the cache name with the HTTP handler but here signals a connection, sent by
     * sendConnectMessage and handled by onConnected.
     */
    protected static final int HTTPCACHE_MESSAGE  = 4;
    /**
     * Set only when the constructor runs on a thread with a Looper; otherwise sendMessage
     * dispatches directly.
     */
    private Handler         handler;

    public AsyncSocketResponseHandler() {
        if (Looper.myLooper() != null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    AsyncSocketResponseHandler.this.handleMessage(msg);
                }
            };
        }
    }

    public void onStart() {
    }
    public void onConnected() {
    }

    public void onFinish() {
    }

    /**
     * @param ackBody the data response from the server
     */
    public void onSuccess(byte[] ackBody) {
    }

    /**
     * @param error the underlying cause of the failure
     */
    public void onFailure(Throwable error) {
    }

    /**
     * Override to handle failed requests
     * 
     * @param error the underlying cause of the failure
     */
    public void onFailure(Throwable error, String responseBody) {
        // By default, delegates to onFailure(Throwable)
        onFailure(error);
    }

    // Methods which emulate android's Handler and Message methods
    protected void handleMessage(Message message) {
        Object[] response;

        // Success payloads are {byte[]}, failure payloads are {Throwable, String}; connect, start
        // and finish carry none.
        switch (message.what) {
        case SUCCESS_MESSAGE:
            response = (Object[]) message.obj;
            handleSuccessMessage((byte[]) response[0]);
            break;
        case FAILURE_MESSAGE:
            response = (Object[]) message.obj;
            handleFailureMessage((Throwable) response[0], (String) response[1]);
            break;
        case START_MESSAGE:
            onStart();
            break;
        case FINISH_MESSAGE:
            onFinish();
            break;
        case HTTPCACHE_MESSAGE:
        	onConnected();
        	break;
        }
    }

    protected void handleSuccessMessage(byte[] ackBody) {
        onSuccess(ackBody);
    }

    protected void handleFailureMessage(Throwable e, String responseBody) {
        onFailure(e, responseBody);
    }

    // Methods which emulate android's Handler and Message methods
    protected void sendMessage(Message msg) {
        // Queued delivery when a Handler exists, otherwise the callback runs synchronously before
        // this method returns.
        if (handler != null) {
            handler.sendMessage(msg);
        } else {
            handleMessage(msg);
        }
    }

    protected Message obtainMessage(int responseMessage, Object response) {
        Message msg = null;
        if (handler != null) {
            msg = this.handler.obtainMessage(responseMessage, response);
        } else {
            msg = Message.obtain();
            msg.what = responseMessage;
            msg.obj = response;
        }
        return msg;
    }

    protected void sendStartMessage() {
        sendMessage(obtainMessage(START_MESSAGE, null));
    }
    protected void sendConnectMessage() {
        sendMessage(obtainMessage(HTTPCACHE_MESSAGE, null));
    }

    protected void sendFinishMessage() {
        sendMessage(obtainMessage(FINISH_MESSAGE, null));
    }

    protected void sendSuccessMessage(byte[] ackBody) {
        sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[] {ackBody}));
    }

    protected void sendFailureMessage(Throwable e, String responseBody) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { e, responseBody }));
    }

    protected void sendFailureMessage(Throwable e, byte[] responseBody) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { e, responseBody }));
    }

}
