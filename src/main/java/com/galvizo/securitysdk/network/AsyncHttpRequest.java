/*
 * Runs one HTTP request on whatever thread calls run(), retrying on failure and reporting progress
 * through an AsyncHttpResponseHandler. run() sends a start message, then request() loops: it
 * executes the request, and each exception asks the client's RetryHandler whether to try again.
 * Before each retry, changeHost() tells YMUrl to switch host and may rewrite the URI of a POST
 * request. The failure message goes out only once retrying stops, and a finish message always
 * follows the loop. executionCount persists across attempts, so the retry decision sees the
 * running total.
 */
package com.galvizo.securitysdk.network;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Internal class, representing the HttpRequest, done in asynchronous manner
 */
public class AsyncHttpRequest implements Runnable {
    private final AbstractHttpClient  client;
    private final HttpContext         context;
    private HttpUriRequest            request;
    private final AsyncHttpResponseHandler responseHandler;
    /**
     * Counts failed attempts and is incremented before being passed to retryRequest, so the first
     * failure reports 1. Nothing resets it, so running the same instance twice continues the
     * count.
     */
    private int                       executionCount;

    public AsyncHttpRequest(AbstractHttpClient client, HttpContext context, HttpUriRequest request,
                            AsyncHttpResponseHandler responseHandler) {
        this.client = client;
        this.context = context;
        this.request = request;
        this.responseHandler = responseHandler;
    }

    /**
     * Called after every failed attempt, even the last one that ends retrying. The current request
     * object is changed in place, so the next client.execute call uses the new URI.
     */
    private void changeHost() {
        YMUrl.changeHost();
        // EM 类接口需要转换一下host
        if (responseHandler.isEM()) {
            // Only POST requests of the LB or DS type get a new URI from YMUrl. Other requests
            // keep their URI unchanged, whatever YMUrl.changeHost did.
            if (request instanceof HttpPost) {
                HttpPost httppost = (HttpPost) request;
                if (responseHandler.isDS()) {
                    httppost.setURI(URI.create(YMUrl.currentDS()));
                }
                else if (responseHandler.isLB()) {
                    httppost.setURI(URI.create(YMUrl.currentLB()));
                }
            }
        }
    }

    private void changeTestInterface() {
        if (request instanceof HttpRequestBase) {
            HttpRequestBase requestBase = (HttpRequestBase) request;
            String oldUrlStr = requestBase.getURI().toString();
            String pattern = "^http(s)?://([^/]*)\\.vendor\\.example/(.*)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(oldUrlStr);
            if (m.find()) {
                String s = m.group(1);
                if (s == null)
                    s = "";
                String h = m.group(2);
                if (h == null)
                    h = "";
                String p = m.group(3);
                if (p == null)
                    p = "";

                String newUrlStr = String.format("http%s" + "://mobiletest.vendor.example/%s/%s", s, h, p);
                requestBase.setURI(URI.create(newUrlStr));
            }
        }
    }

    private void request() {
        // The client's retry handler must be a RetryHandler, or this cast throws
        // ClassCastException before any attempt is made.
        RetryHandler retryHandler = (RetryHandler) this.client.getHttpRequestRetryHandler();
        boolean retry = true;
        while (retry) {
            try {
                // An interrupted thread skips the call and falls through to break, so neither a
                // success nor a failure message is sent; run() still sends finish.
                if (!Thread.currentThread().isInterrupted()) {
                    // sendResponseMessage throws IOException for status 300 or above other than
                    // 304, so such responses land in the IOException catch below and are retried
                    // like network errors.
                    HttpResponse response = client.execute(request, context);
                    if (responseHandler != null) {
                        responseHandler.sendResponseMessage(response);
                    }
                }
                // Reached after a handled response or an interrupt, and ends the loop without
                // consulting the retry handler.
                break;
            }
            catch (UnknownHostException e) {
                // Every catch block follows the same steps. It counts the attempt, asks whether to
                // retry, switches host, and reports failure only when retry is false. When retry
                // is false the while condition ends the loop.
                retry = retryHandler.retryRequest(e, ++executionCount, context);
                changeHost();
                if (!retry && responseHandler != null) {
                    responseHandler.sendFailureMessage(e, e.getMessage());
                }
            }
            catch (SocketException e) {
                retry = retryHandler.retryRequest(e, ++executionCount, context);
                changeHost();
                if (!retry && responseHandler != null) {
                    responseHandler.sendFailureMessage(e, e.getMessage());
                }
            }
            catch (SocketTimeoutException e) {
                retry = retryHandler.retryRequest(e, ++executionCount, context);
                changeHost();
                if (!retry && responseHandler != null) {
                    responseHandler.sendFailureMessage(e, e.getMessage());
                }
            }
            catch (IOException e) {
                retry = retryHandler.retryRequest(e, ++executionCount, context);
                changeHost();
                if (!retry && responseHandler != null) {
                    responseHandler.sendFailureMessage(e, e.getMessage());
                }
            }
            catch (NullPointerException e) {
                retry = retryHandler.retryRequest(e, ++executionCount, context);
                changeHost();
                if (!retry && responseHandler != null) {
                    responseHandler.sendFailureMessage(e, e.getMessage());
                }
            }
            catch (Exception e) {
                retry = retryHandler.retryRequest(e, ++executionCount, context);
                changeHost();
                if (!retry && responseHandler != null) {
                    responseHandler.sendFailureMessage(e, e.getMessage());
                }
            }
        }
    }

    /**
     * The order start, attempts, finish is fixed, so onStart always precedes any onSuccess,
     * onHttpCache or onFailure, and onFinish comes last.
     */
    @Override
    public void run() {
        if (responseHandler != null) {
            responseHandler.sendStartMessage();
        }

        request();

        if (responseHandler != null) {
            responseHandler.sendFinishMessage();
        }
    }
}
