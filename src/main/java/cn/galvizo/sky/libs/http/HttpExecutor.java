package cn.galvizo.sky.libs.http;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import cn.galvizo.sky.libs.log.Logger;
import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's HTTP requests through one shared OkHttp client. Requests carry a tag, so the
 * calls of a tag can be cancelled together.
 */
public class HttpExecutor {

    /**
     * One value for the connect, read and write timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT_SECONDS = 15;
    private static volatile OkHttpClient client;

    /**
     * Builds the client: a response cache of cacheSizeMb under the app cache dir, and when
     * checkCer is set, TLS that trusts only the certificate asset certName.
     */
    public static synchronized void init(Context context, String certName, boolean checkCer, long cacheSizeMb) {
        // init may be called again; it replaces the client, and calls already made keep the old
        // one.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (context != null && cacheSizeMb > 0) {
            // The cache size is in bytes: a cacheSizeMb of 10 gives 10 × 1024 × 1024 = 10485760.
            builder.cache(new Cache(new File(context.getCacheDir(), "http"), cacheSizeMb * 1024 * 1024));
        }
        if (context != null && checkCer && certName != null) {
            try {
                InputStream in = context.getAssets().open(certName);
                // A certificate that cannot be read or applied is only logged, and the client is
                // built without it.
                if (!SslUtils.applyCertificate(builder, in)) {
                    Logger.log("http_log", "[ERR] certificate not applied: " + certName);
                }
            } catch (IOException e) {
                Logger.log("http_log", "[ERR] certificate not found: " + certName);
            }
        }
        client = builder.build();
    }

    public static OkHttpClient getClient() {
        // client is volatile and init holds the same class lock, so the client is built once. A
        // client built here, before any init, has no cache and no certificate.
        if (client == null) {
            synchronized (HttpExecutor.class) {
                if (client == null) {
                    init(null, null, false, 0);
                }
            }
        }
        return client;
    }

    private static OkHttpClient clientWithTimeout(int seconds) {
        // newBuilder shares the base client's pool, dispatcher and cache; only the timeouts
        // differ.
        return getClient().newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
    }

    public static void enqueue(Request request, Callback callback) {
        getClient().newCall(request).enqueue(callback);
    }

    public static void enqueueWithTimeout(Request request, int seconds, Callback callback) {
        clientWithTimeout(seconds).newCall(request).enqueue(callback);
    }

    public static Response execute(Request request) throws IOException {
        return getClient().newCall(request).execute();
    }

    /**
     * Runs the call on the caller's thread, one at a time.
     */
    public static synchronized Response executeSync(Request request) throws IOException {
        return getClient().newCall(request).execute();
    }

    public static Response executeWithTimeout(Request request, int seconds) throws IOException {
        return clientWithTimeout(seconds).newCall(request).execute();
    }

    /**
     * Cancels every queued or running call whose request tag equals tag.
     */
    public static void cancel(String tag) {
        // Before any client is built there are no calls to cancel.
        if (tag == null || client == null) {
            return;
        }
        // Clients made by clientWithTimeout share this dispatcher, so their calls are found here
        // too.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static String getMimeType(String fileName) {
        String type = null;
        // The extension is the text after the last dot, in lower case, so "a.PNG" looks up png. A
        // null name or a name without a dot gives the default type.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        }
        return type != null ? type : "application/octet-stream";
    }
}
