/*
 * OkHttp interceptor that gzips request bodies as they are written and marks each compressed
 * request with Content-Encoding: gzip before passing it down the chain.
 */
package cn.galvizo.sky.libs.http;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;

import java.io.IOException;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestInterceptor implements Interceptor {
    public GzipRequestInterceptor() {
    }

    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Requests without a body, and requests that already declare an encoding, pass through
        // unchanged, so a body is never compressed twice.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        Request compressedRequest = originalRequest.newBuilder().header("Content-Encoding", "gzip").method(originalRequest.method(), this.gzipBody(originalRequest.body())).build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            public MediaType contentType() {
                return body.contentType();
            }

            // the compressed length is not known in advance
            public long contentLength() {
                return -1L;
            }

            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer((new GzipSink(sink)));
                body.writeTo(gzipSink);
                // Closing the gzip sink finishes the stream by writing the gzip trailer; without
                // it the server would receive a truncated body.
                gzipSink.close();
            }
        };
    }
}
