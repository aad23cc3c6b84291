/*
 * Streams the wrapped body through a gzip sink so compressed bytes reach the outgoing sink.
 */
package com.syvonix.lib.applet.tls;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GzipRequestBody extends RequestBody {

    final RequestBody body;

    GzipRequestBody(final RequestBody requestBody) {
        this.body = requestBody;
    }

    @Override
    public void writeTo(@NotNull final BufferedSink bufferedSink) throws IOException {
        final BufferedSink gzipSink = Okio.buffer(new GzipSink(bufferedSink));
        if (body != null) body.writeTo(gzipSink);
        // Closing writes the gzip trailer and also closes the sink passed in.
        gzipSink.close();
    }

    @Override
    public long contentLength() {
        // -1 marks the length as unknown, since the compressed size is not known before writing.
        return -1;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return body == null ? null : body.contentType();
    }
}
