/*
 * Replays bytes already written into an okio Buffer as a request body with a known length, keeping
 * the wrapped body only for its content type.
 */
package com.syvonix.lib.applet.tls;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BufferedRequestBody extends RequestBody {

    final Buffer buffer;
    final RequestBody body;

    BufferedRequestBody(final RequestBody body, final Buffer buffer) {
        this.body = body;
        this.buffer = buffer;
    }

    @Override
    public long contentLength() {
        return buffer.size();
    }

    @Override
    public void writeTo(@NotNull final BufferedSink bufferedSink) throws IOException {
        // snapshot copies without consuming the buffer, so writeTo can run more than once, for
        // example on a retry.
        bufferedSink.write(buffer.snapshot());
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return body.contentType();
    }
}
