package cn.com.solrinix.kaihu.http.urlhttp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small HTTP client over HttpURLConnection: each request runs on a background thread and its
 * answer goes to the given CallBackUtil.
 */
public class UrlHttpUtil {

    /**
     * A cached pool makes a new thread whenever none is idle, so concurrent requests are not
     * capped.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** POSTs json as the body (application/json). */
    public static void postJson(final String url, final String json, final CallBackUtil callBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                RealResponse response = post(url, json);
                // Only 2xx counts as success; every other code, and a request that threw, goes to
                // onError.
                if (response.code >= 200 && response.code < 300) {
                    callBack.onSuccess(response);
                } else {
                    String error;
                    try {
                        // A thrown exception takes precedence over the error body.
                        error = response.exception != null ? response.exception.toString()
                                : CallBackUtil.readString(response.errorStream);
                    } catch (Exception e) {
                        error = e.toString();
                    }
                    callBack.onError(response.code, error);
                }
            }
        });
    }

    static RealResponse post(String url, String json) {
        RealResponse response = new RealResponse();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // 15 s to connect, and 15 s for each read.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream out = conn.getOutputStream();
            // A null json throws here and is kept as the response's exception.
            out.write(json.getBytes("UTF-8"));
            out.close();
            // getResponseCode sends the request and waits for the answer.
            response.code = conn.getResponseCode();
            response.contentLength = conn.getContentLengthLong();
            if (response.code >= 200 && response.code < 300) {
                // The 2xx stream is left open; the callback reads and closes it.
                response.inputStream = conn.getInputStream();
            } else {
                // getErrorStream may be null, which readString turns into "".
                response.errorStream = conn.getErrorStream();
            }
        } catch (Exception e) {
            // Failures are never thrown; they are kept in the response for the caller to report.
            response.exception = e;
        }
        return response;
    }
}
