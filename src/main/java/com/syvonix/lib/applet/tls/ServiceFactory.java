/*
 * Builds and caches one Retrofit instance for the store API, using double-checked locking on a
 * volatile field. The OkHttp client gets 30-second timeouts, the store-config and gzip
 * interceptors, debug mode from FinAppConfig, TLS compatibility and a cookie jar. The base URL
 * joins the first store config's API server and prefix. resetApiService clears the cache so the
 * next call rebuilds with the current config.
 */
package com.syvonix.lib.applet.tls;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinStoreConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.syvonix.lib.applet.ext.HttpClientKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory {

    private ServiceFactory() {

    }

    public static final ServiceFactory instance = new ServiceFactory();

    private static volatile Retrofit apiService;

    private static final Object lock = new Object();

    /**
     * Delegates to the given instance; the cache is static, so every caller shares one Retrofit.
     */
    public static final Retrofit getApiService(final ServiceFactory thisRef) {
        return thisRef.buildApiService();
    }

    private final FinAppConfig fetchFinAppConfig() {
        return FinAppClient.INSTANCE.getFinAppConfig();
    }

    private final Retrofit buildApiService() {
        // Unlocked fast path; volatile makes an already built instance visible without taking the
        // lock.
        final Retrofit current = apiService;
        if (current != null) {
            return current;
        }
        synchronized (lock) {
            if (apiService == null) {
                final TimeUnit unit = TimeUnit.SECONDS;
                // Interceptors run in the order added, so StoreConfigInterceptor rewrites the
                // request before GzipRequestInterceptor compresses its body.
                final OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30L, unit).readTimeout(30L, unit).writeTimeout(30L, unit).addInterceptor(new StoreConfigInterceptor()).addInterceptor(new GzipRequestInterceptor());
                final FinAppConfig finAppConfig = ServiceFactory.instance.fetchFinAppConfig();
                final OkHttpClient okHttpClient = HttpClientKt.applyCookieJar(HttpClientKt.enableTlsCompat(HttpClientKt.applyDebugMode$default(builder, Intrinsics.areEqual(finAppConfig != null ? Boolean.valueOf(finAppConfig.isDebugMode()) : null, Boolean.TRUE), null, 2, null))).build();
                final FinAppConfig finAppConfig2 = ServiceFactory.instance.fetchFinAppConfig();
                List<FinStoreConfig> finStoreConfigs;
                final FinStoreConfig it;
                if (finAppConfig2 != null && (finStoreConfigs = finAppConfig2.getFinStoreConfigs()) != null) {
                    // Only index 0 is read, so a present list must not be empty.
                    it = finStoreConfigs.get(0);
                } else {
                    it = null;
                }
                // Server and prefix are joined as-is with no separator, so any slash between them
                // must come from the config values.
                apiService = (new Retrofit.Builder()).client(okHttpClient).baseUrl(Intrinsics.stringPlus((it != null ? it.getApiServer(): null), (it != null ? it.getApiPrefix(): null))).addConverterFactory(GsonConverterFactory.create()).build();
            }
            return apiService;
        }
    }

    public final void resetApiService() {
        synchronized (lock) {
            apiService = null;
        }
    }
}
