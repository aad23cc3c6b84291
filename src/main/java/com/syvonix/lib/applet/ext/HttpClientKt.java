/*
 * Extension helpers that configure OkHttp requests and client builders for the SDK's network
 * calls. Request helpers attach fixed SDK headers and skip blank optional ones. Client helpers
 * attach a shared cookie jar, an optional logging interceptor and, on Android below API 21, a TLS
 * 1.2 socket setup. Each helper returns the builder it was given, so calls can be chained. The
 * cookie jar is one process-wide instance, built lazily on first use and reused by every client.
 */
package com.syvonix.lib.applet.ext;

import android.os.Build;

import com.syvonix.lib.applet.client.FinAppProcessClient;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;
import com.syvonix.lib.applet.tls.TlsSocketFactory;
import com.syvonix.lib.applet.tls.cookiejar.CookieJarWrapper;

import javax.net.ssl.SSLContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpClientKt {
    static final /* synthetic */ KProperty[] propertyRefs = {Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(HttpClientKt.class, "finapplet_release"), "cookieJar", "getCookieJar()Lcom/syvonix/lib/applet/rest/cookiejar/PersistentCookieJar;"))};
    @NotNull
    private static final Lazy cookieJarDelegate = LazyKt.lazy(CookieJarProvider.INSTANCE);

    @NotNull
    public static final Request.Builder addHeaderIfNotBlank(@NotNull Request.Builder requestBuilder, @NotNull String str, @Nullable String str2) {
        // A null, empty or whitespace-only value leaves the builder unchanged; for example, a
        // value of " " adds no header.
        Request.Builder addHeader = (str2 == null || StringsKt.isBlank(str2)) ? requestBuilder : requestBuilder.addHeader(str, str2);
        return addHeader;
    }

    @NotNull
    public static final Request.Builder addCommonHeaders(@NotNull Request.Builder requestBuilder, @Nullable String str, @Nullable String str2, @Nullable String str3) {
        // A missing key is sent as an empty value, and a missing encryption type as MD5.
        // Connection: close asks the server not to keep the connection alive. addHeader appends,
        // so calling this twice on one builder duplicates these headers.
        Request.Builder addHeader = requestBuilder.addHeader("mop-sdk-key", str == null ? "" : str).addHeader("mop-sdk-version", "android_2.32.1").addHeader("mop-encryption-type", str3 == null ? "MD5" : str3).addHeader("Connection", "close");
        return addHeaderIfNotBlank(addHeader, "mop-sdk-fingerprint", str2);
    }

    /**
     * Bits 1, 2 and 4 of i2 reset the key, fingerprint and encryption type to null; for example,
     * i2 = 5 keeps only the fingerprint argument.
     */
    public static /* synthetic */ Request.Builder addCommonHeaders$default(Request.Builder requestBuilder, String str, String str2, String str3, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = null;
        }
        if ((i2 & 2) != 0) {
            str2 = null;
        }
        if ((i2 & 4) != 0) {
            str3 = null;
        }
        return addCommonHeaders(requestBuilder, str, str2, str3);
    }

    @NotNull
    public static final OkHttpClient.Builder applyCookieJar(@NotNull OkHttpClient.Builder httpClientBuilder) {
        // Without an applet process activity no jar is set, so the client keeps OkHttp's default
        // of no cookies, and the shared jar is not built before an activity exists.
        if (FinAppProcessClient.INSTANCE.getAppletProcessActivity() != null) {
            httpClientBuilder.cookieJar(getCookieJar2());
        }
        return httpClientBuilder;
    }

    @JvmOverloads
    @NotNull
    public static final OkHttpClient.Builder addHttpLoggingInterceptor(@NotNull OkHttpClient.Builder httpClientBuilder, boolean z) {
        return addHttpLoggingInterceptor$default(httpClientBuilder, z, null, 2, null);
    }

    public static /* synthetic */ OkHttpClient.Builder addHttpLoggingInterceptor$default(OkHttpClient.Builder httpClientBuilder, boolean z, Level logLevel, int i2, Object obj) {
        // Bit 2 of i2 selects BODY, which logs headers and full bodies.
        if ((i2 & 2) != 0) {
            logLevel = Level.BODY;
        }
        return addHttpLoggingInterceptor(httpClientBuilder, z, logLevel);
    }

    @JvmOverloads
    @NotNull
    public static final OkHttpClient.Builder addHttpLoggingInterceptor(@NotNull OkHttpClient.Builder httpClientBuilder, boolean z, @NotNull Level logLevel) {
        // When z is false the builder is returned untouched.
        if (z) {
            httpClientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel));
        }
        return httpClientBuilder;
    }

    @NotNull
    public static final OkHttpClient.Builder enableTlsCompat(@NotNull OkHttpClient.Builder httpClientBuilder) {
        // API 21 and later are left alone; the TLS setup below runs only on older devices.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                SSLContext.getInstance("TLSv1.2").init(null, null, null);
                httpClientBuilder.sslSocketFactory(new TlsSocketFactory());
                // Connection specs are tried in order: modern ciphers limited to TLS 1.2, then the
                // broader compatible set, then plain HTTP.
                ConnectionSpec build = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
                ConnectionSpec connectionSpec = ConnectionSpec.COMPATIBLE_TLS;
                ConnectionSpec connectionSpec2 = ConnectionSpec.CLEARTEXT;
                httpClientBuilder.connectionSpecs(CollectionsKt.listOf(build, connectionSpec, connectionSpec2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return httpClientBuilder;
    }

    @NotNull
    public static final CookieJarWrapper getCookieJar2() {
        Lazy lazy = cookieJarDelegate;
        KProperty property = propertyRefs[0];
        return (CookieJarWrapper) lazy.getValue();
    }
}
