package com.galvizo.securitysdk.network;

import java.io.IOException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Retry rule of the SDK's http client: a failed request is sent again up to maxRetries times,
 * whatever the failure (AsyncHttpRequest also asks it for runtime failures).
 */
public class RetryHandler implements HttpRequestRetryHandler {
    private final int maxRetries;

    public RetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        return retryRequest((Exception) exception, executionCount, context);
    }

    public boolean retryRequest(Exception exception, int executionCount, HttpContext context) {
        return executionCount <= maxRetries;
    }
}
