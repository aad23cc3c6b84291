package cn.com.solrinix.kaihu.http.urlhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Callback of one UrlHttpUtil request: the answer is read on the request's thread and handed on
 * the main thread to onResponse (2xx) or onFailure (any other code, or no answer).
 */
public abstract class CallBackUtil<T> {

    /**
     * One main-thread handler is shared by every callback. Both outcomes reach the caller on the
     * main thread.
     */
    static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onFailure(int code, String errorMessage);

    public abstract void onResponse(T response);

    /** Turns the body of a 2xx answer into the callback's type. */
    abstract T onParseResponse(RealResponse realResponse) throws IOException;

    /**
     * Runs on the request's thread. Parsing happens there, and only the result is posted.
     */
    void onSuccess(RealResponse realResponse) {
        final T response;
        try {
            response = onParseResponse(realResponse);
        } catch (final IOException e) {
            // A body that fails to parse becomes onFailure, carrying the 2xx code of the answer.
            onError(realResponse.code, e.toString());
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResponse(response);
            }
        });
    }

    void onError(final int code, final String errorMessage) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(code, errorMessage);
            }
        });
    }

    static String readString(InputStream in) throws IOException {
        // A missing stream reads as empty text.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
        // The body is always decoded as UTF-8, whatever charset the server names.
        return out.toString("UTF-8");
    }

    /** Callback whose answer is the body as text. */
    public abstract static class CallBackString extends CallBackUtil<String> {
        @Override
        String onParseResponse(RealResponse realResponse) throws IOException {
            return readString(realResponse.inputStream);
        }
    }
}
