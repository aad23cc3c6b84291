package app.web.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP helpers of the trade part: open a connection to an address, read a response body as text. */
public class HttpUtils2 {

    /**
     * The connection is only opened here; nothing is sent until the caller connects or reads from
     * it.
     */
    public static HttpURLConnection openConnection(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        // The stream is closed once fully read, so the caller must not read it again.
        in.close();
        // The body is always decoded as UTF-8, whatever charset the server names.
        return out.toString("UTF-8");
    }
}
