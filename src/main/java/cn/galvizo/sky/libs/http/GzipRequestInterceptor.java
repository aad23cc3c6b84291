package cn.galvizo.sky.libs.http;

import g.a0;
import g.b0;
import g.t;
import g.u;
import g.z;

import java.io.IOException;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Compresses outgoing request bodies with gzip unless the request has no body or already declares
 * a Content-Encoding.
 */
public final class GzipRequestInterceptor implements t {
    public GzipRequestInterceptor() {
    }

    public b0 intercept(t.a chain) throws IOException {
        z originalRequest = chain.S();
        // Skipping an existing Content-Encoding keeps a body from being compressed twice.
        if (originalRequest.a() == null || originalRequest.c("Content-Encoding") != null) {
            return chain.c(originalRequest);
        }
        z compressedRequest = originalRequest.h().h("Content-Encoding", "gzip").j(originalRequest.g(), this.gzipBody(originalRequest.a())).b();
        return chain.c(compressedRequest);
    }

    private a0 gzipBody(final a0 body) {
        return new a0() {
            public u contentType() {
                return body.contentType();
            }

            // the compressed length is not known in advance
            public long contentLength() {
                return -1L;
            }

            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the gzip sink writes the gzip trailer; without it the body would be
                // truncated.
                BufferedSink gzipSink = Okio.buffer((new GzipSink(sink)));
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }
}
