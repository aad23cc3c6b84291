package com.galvizo.securitysdk.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * multipart/form-data request body: text fields and binary parts; the part added with isLast
 * closes the body.
 */
public class SimpleMultipartEntity extends AbstractHttpEntity {
    private final String boundary = UUID.randomUUID().toString();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private boolean closed;

    public SimpleMultipartEntity() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    private void write(String text) {
        try {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addPart(String key, String value) {
        write("--" + boundary + "\r\n");
        write("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
        write(value + "\r\n");
    }

    public void addPart(String key, String fileName, byte[] data, String type, boolean isLast) {
        write("--" + boundary + "\r\n");
        write("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"\r\n");
        write("Content-Type: " + type + "\r\n\r\n");
        out.write(data, 0, data.length);
        write("\r\n");
        if (isLast) {
            write("--" + boundary + "--\r\n");
            closed = true;
        }
    }

    private byte[] body() {
        if (closed) {
            return out.toByteArray();
        }
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        whole.write(out.toByteArray(), 0, out.size());
        byte[] end = ("--" + boundary + "--\r\n").getBytes();
        whole.write(end, 0, end.length);
        return whole.toByteArray();
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        return body().length;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(body());
    }

    @Override
    public void writeTo(OutputStream stream) throws IOException {
        stream.write(body());
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
