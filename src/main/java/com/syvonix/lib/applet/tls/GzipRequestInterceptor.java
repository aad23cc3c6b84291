/*
 * Compresses bodies of requests that already carry Content-Encoding gzip, and passes other
 * requests through unchanged. The body is wrapped for gzip and then written fully into a buffer,
 * so the rebuilt request has a fixed length instead of GzipRequestBody's unknown one.
 */
package com.syvonix.lib.applet.tls;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 网络拦截器
 */
public final class GzipRequestInterceptor implements Interceptor {

    @Override
    @NotNull
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        final RequestBody requestBody = request.body();
        // 只压缩已标记 Content-Encoding: gzip 的请求体
        if (requestBody == null || !Intrinsics.areEqual(request.header("Content-Encoding"), "gzip")) {
            Response response = chain.proceed(request);
            return response;
        }
        // The original method is kept; only the body changes, and the header already announces
        // gzip.
        final Request gzipRequest = request.newBuilder().method(request.method(), bufferRequestBody(wrapGzipBody(requestBody))).build();
        Response response = chain.proceed(gzipRequest);
        return response;
    }

    private RequestBody bufferRequestBody(final RequestBody requestBody) throws IOException {
        final Buffer buffer = new Buffer();
        // Compression happens here, in memory, before the request is sent.
        requestBody.writeTo(buffer);
        return new BufferedRequestBody(requestBody, buffer);
    }

    private RequestBody wrapGzipBody(final RequestBody requestBody) {
        return new GzipRequestBody(requestBody);
    }

    private static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }
}
