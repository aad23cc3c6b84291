/*
 * Rewrites each request from a store config carried as JSON in a private header, and records
 * failed responses as network errors. intercept parses and strips that header, adds common
 * headers, with the config's SDK key, fingerprint and crypt type when present, and swaps scheme,
 * host and port for the config's API server, or its APM server on APM report paths. Non-successful
 * responses go to reportApiError, which reads the body without consuming it and records host, URL
 * and the best error message.
 */
package com.syvonix.lib.applet.tls;

import com.syvonix.lib.applet.client.FinStoreConfig;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.rest.model.ApiResponse;
import com.syvonix.lib.applet.rest.model.ApiResponseKt;
import com.syvonix.lib.applet.ext.HttpClientKt;

import java.io.IOException;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 网络前置处理类
 */
public final class StoreConfigInterceptor implements Interceptor {

    private void reportApiError(final FinStoreConfig finStoreConfig, final Response response) {
        final String remoteHost = finStoreConfig != null ? finStoreConfig.getApiServer() : null;
        final String remoteHost2 = remoteHost != null ? remoteHost : "";
        final String remoteApi = response.request().url().url().toString();
        // Failures of the APM report endpoint are not recorded, so a failing report does not
        // trigger another report.
        if (StringsKt.contains(remoteApi, "runtime/data-report/apm/private", false)) {
            return;
        }

        final ResponseBody responseBody = response.body();
        BufferedSource source;
        Buffer buffer;
        Buffer bufferCopy;
        final String body;
        // Cloning the source's buffer reads only the bytes buffered so far and leaves the body
        // unread for the caller.
        if (responseBody != null && (source = responseBody.source()) != null && (buffer = source.buffer()) != null && (bufferCopy = buffer.clone()) != null) {
            body = bufferCopy.readUtf8();
        } else {
            body = null;
        }
        final ApiResponse<Object> responseError = ApiResponseKt.getResponseError(body);
        String errMsg = responseError == null ? null : responseError.getErrMsg();
        // Falls back to the HTTP status message when the body gives no usable errMsg.
        if (errMsg == null || StringsKt.isBlank(errMsg)) { // 抓不到 API 返回的错误消息
            errMsg = response.message();
        }
        CommonKt.getEventRecorder().recordNetworkError(
                "",
                "",
                0,
                false,
                "",
                "",
                remoteHost2,
                remoteApi,
                errMsg != null ? errMsg : "",
                System.currentTimeMillis());
    }

    @Override
    @NotNull
    public Response intercept(@NotNull final Chain chain) throws IOException {
        final Request oldRequest = chain.request();
        final Request.Builder oldRequestBuilder = oldRequest.newBuilder();
        final String configJson = oldRequest.header("fin-applet-store-config-json");
        FinStoreConfig finStoreConfig = null;
        try {
            // A missing header makes Gson return null and malformed JSON is caught, so either way
            // the request goes on without a store config.
            finStoreConfig = CommonKt.getGSon().fromJson(configJson, FinStoreConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removed before sending, so the config JSON is not sent to the server.
        oldRequestBuilder.removeHeader("fin-applet-store-config-json");
        final Request newRequest;
        if (finStoreConfig == null) {
            // Mask 7 leaves all three header arguments at their defaults.
            newRequest = (HttpClientKt.addCommonHeaders$default(oldRequestBuilder, null, null, null, 7, null)).build();
        } else {
            final String oldBaseUrl = oldRequest.url().encodedPath();
            final HttpUrl newBaseUrl = HttpUrl.parse(
                StringsKt.contains(oldBaseUrl, "runtime/data-report/apm/private", false) ? finStoreConfig.getApmServer() : finStoreConfig.getApiServer());
            // An unparsable server URL keeps the original URL but still adds the config's headers.
            if (newBaseUrl == null) {
                newRequest = (HttpClientKt.addCommonHeaders(oldRequestBuilder, finStoreConfig.getSdkKey(), finStoreConfig.getFingerprint(), finStoreConfig.getCryptType())).build();
            } else {
                // Path and query come from the original request; only scheme, host and port are
                // taken from the config URL, so any path in the server URL is dropped.
                HttpUrl.Builder urlBuilder = oldRequest.url().newBuilder().scheme(newBaseUrl.scheme()).host(newBaseUrl.host()).port(newBaseUrl.port());
                newRequest = (HttpClientKt.addCommonHeaders(oldRequestBuilder, finStoreConfig.getSdkKey(), finStoreConfig.getFingerprint(), finStoreConfig.getCryptType()).url(urlBuilder.build())).build();
            }
        }

        final Response response = chain.proceed(newRequest);

        if (!response.isSuccessful()) {
            reportApiError(finStoreConfig, response);
        }
        return response;
    }
}
