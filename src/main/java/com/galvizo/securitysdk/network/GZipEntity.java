package com.galvizo.securitysdk.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * Request body of POSTGZIP: the added data, gzip-compressed.
 */
public class GZipEntity extends AbstractHttpEntity {
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();

    public GZipEntity() {
        setContentEncoding("gzip");
    }

    public void addPart(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(content);
            gzip.write(data);
            gzip.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        return content.size();
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(content.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        content.writeTo(out);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
