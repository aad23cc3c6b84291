/*
 * Turns HTTP responses into callbacks, moving them to the thread that created the handler when
 * that thread has a Looper. The request thread calls the send methods, and each one wraps a code
 * and an Object[] payload in a Message. handleMessage unpacks the payload and routes it through
 * the handleX methods to the overridable onX callbacks. Overloads chain by default, so overriding
 * only the simplest onSuccess or onHttpCache still receives the result. requestType, set via
 * setRequestType, is read by AsyncHttpRequest to decide how to rewrite the host on retries.
 */
package com.galvizo.securitysdk.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

public class AsyncHttpResponseHandler {

    /**
     * These codes are Message.what values. Success and cache messages carry {Integer status,
     * Header[] headers, String body}; failure messages carry {Throwable, body}. Start and finish
     * messages carry no payload.
     */
    protected static final int SUCCESS_MESSAGE      = 0;

    protected static final int FAILURE_MESSAGE      = 1;

    protected static final int START_MESSAGE        = 2;

    protected static final int FINISH_MESSAGE       = 3;

    protected static final int HTTPCACHE_MESSAGE    = 4;
    
    //请求类型
    public static final int REQUEST_TYPE_NORMAL=-1;
    public static final int REQUEST_TYPE_LB=1;
    public static final int REQUEST_TYPE_DS=2;
    
    /**
     * NORMAL (-1) is the default, so isEM, isLB and isDS are all false unless setRequestType is
     * called.
     */
    protected int requestType = REQUEST_TYPE_NORMAL;

    /**
     * Null when the constructing thread has no Looper; callbacks then run directly on the thread
     * that sends the message.
     */
    private Handler         handler;

    public String getUiName()
    {
    	return "";
    }
    public String getExtName()
    {
    	return "";
    }
    public boolean isEM()
    {
    	// For example, requestType 2 makes isEM and isDS true and isLB false; -1 or any other
    	// value makes all three false.
    	return (requestType==REQUEST_TYPE_LB||requestType==REQUEST_TYPE_DS);
    }
    public boolean isLB()
    {
    	return requestType==REQUEST_TYPE_LB;
    }
    public boolean isDS()
    {
    	return requestType==REQUEST_TYPE_DS;
    }
    /**
     * Must be constructed on the thread that should receive callbacks, because the Handler binds
     * to that thread's Looper.
     */
    public AsyncHttpResponseHandler() {
        if (Looper.myLooper() != null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    AsyncHttpResponseHandler.this.handleMessage(msg);
                }
            };
        }
    }
    public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

    public void onStart() {
    }

    public void onFinish() {
    }

    /**
     * @param content the body of the HTTP response from the server
     */
    public void onSuccess(String content) {
    }

    /**
     * @param content the body of the HTTP response from the server
     * 
     */
    public void onSuccess(int statusCode, String content) {
        // By default, delegates to onSuccess(String)
        onSuccess(content);
    }

    /**
     * @param content the body of the HTTP response from the server
     * 
     */
    public void onSuccess(int statusCode, Header[] headers, String content) {
        // By default, delegates to onSuccess(int, String)
        onSuccess(statusCode, content);
    }

    public void onHttpCache(String content) {
    }

    /**
     * @param content the body of the HTTP response from the server
     * 
     */
    public void onHttpCache(int statusCode, String content) {
        // By default, delegates to onHttpCache(String)
        onHttpCache(content);
    }

    /**
     * @param content the body of the HTTP response from the server
     * 
     */
    public void onHttpCache(int statusCode, Header[] headers, String content) {
        // By default, delegates to onHttpCache(int, String)
        onHttpCache(statusCode, content);
    }

    /**
     * Deprecated, use onFailure(Throwable, String) instead
     * 
     * @param error the underlying cause of the failure
     */
    @Deprecated
    public void onFailure(Throwable error) {
    }

    /**
     * Override to handle failed http requests
     * 
     * @param error the underlying cause of the failure
     */
    public void onFailure(Throwable error, String content) {
        // By default, call the deprecated onFailure(Throwable)
        onFailure(error);
    }

    // Methods which emulate android's Handler and Message methods
    protected void handleMessage(Message message) {
        Object[] response;

        // The casts rely on the payload layouts that the send methods build; a message sent with a
        // different layout fails here with ClassCastException.
        switch (message.what) {
        case SUCCESS_MESSAGE:
            response = (Object[]) message.obj;
            handleSuccessMessage(((Integer) response[0]).intValue(),(Header[])response[1],(String) response[2]);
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
        	response = (Object[]) message.obj;
        	handleHttpCacheMessage(((Integer) response[0]).intValue(),(Header[])response[1],(String) response[2]);
        }
    }

    protected void handleSuccessMessage(int statusCode,Header[] header,String responseBody) {
        onSuccess(statusCode,header,responseBody);
    }

    protected void handleFailureMessage(Throwable e, String responseBody) {
        onFailure(e, responseBody);
    }
    protected void handleHttpCacheMessage(int statusCode,Header[] header,String responseBody) {
        onHttpCache(statusCode, header,responseBody);
    }

    // Methods which emulate android's Handler and Message methods
    protected void sendMessage(Message msg) {
        // With a Handler the message is queued and handled later on the Looper thread. Without
        // one, handleMessage runs at once, before this call returns.
        if (handler != null) {
            handler.sendMessage(msg);
        } else {
            handleMessage(msg);
        }
    }

    /**
     * Both branches give a Message with the same what and obj; the Handler branch also sets the
     * target, which Handler.sendMessage needs.
     */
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

    protected void sendFinishMessage() {
        sendMessage(obtainMessage(FINISH_MESSAGE, null));
    }

    protected void sendSuccessMessage(int status,Header[] header, String responseBody) {
        sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[] { status,header,responseBody }));
    }

    protected void sendFailureMessage(Throwable e, String responseBody) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { e, responseBody }));
    }
    
    protected void sendHttpCacheMessage(int status,Header[] header, String responseBody) {
        sendMessage(obtainMessage(HTTPCACHE_MESSAGE, new Object[] { status,header,responseBody }));
    }

    protected void sendFailureMessage(Throwable e, byte[] responseBody) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { e, responseBody }));
    }

    // Interface to AsyncHttpRequest
    void sendResponseMessage(HttpResponse response) throws IOException
    {
        // Reads the whole body before looking at the status, so error responses also have their
        // body consumed. A response without an entity leaves the body null.
        StatusLine status = response.getStatusLine();
        String responseBody = null;
        HttpEntity temp = response.getEntity();
        if (temp != null) {
            // BufferedHttpEntity loads the content into memory, and EntityUtils.toString decodes
            // it using the entity's charset or the HTTP default.
            responseBody = EntityUtils.toString(new BufferedHttpEntity(temp));
        }

        // Status 200 gives success and 304 gives a cache callback. Any other status of 300 or more
        // throws, and statuses below 300 other than 200, such as 204, send no message at all.
        if (status.getStatusCode() == 200) {
            sendSuccessMessage(status.getStatusCode(),response.getAllHeaders(), responseBody);
        } else if (status.getStatusCode() >= 300) {
            if(status.getStatusCode()==304)
            {
                sendHttpCacheMessage(status.getStatusCode(),response.getAllHeaders(), responseBody);
            }
            else
            throw new IOException();
        }
    }
}
