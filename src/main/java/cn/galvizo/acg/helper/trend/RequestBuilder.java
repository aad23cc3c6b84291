/*
 * Builds the common request headers and sends an HttpRequest through HttpClient.doRequest to one
 * of three host kinds. The three request methods differ only in how the URL is formed: business
 * requests pick a host by timeout, secure requests use a fixed host, and web requests accept
 * either a full URL or a path. All attach the same headers and pass the namespace through
 * unchanged.
 */
package cn.galvizo.acg.helper.trend;

import androidx.annotation.NonNull;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import okhttp3.Headers;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

/**
 * 构造请求头，并向业务、安全业务或Web地址发起请求
 */

public class RequestBuilder {

    /**
     * Computed once when the class loads, from the app version name and the device SDK version.
     */
    public static String userAgent = MessageFormat.format("EMAPP/{0}(Android;{1})",
            DataModule.G_APK_VERSION_NAME, DeviceInfo2.getInstance().mSDKVer);

    public static Headers buildHeaders(HttpRequest httpRequest) {

        Headers.Builder builder = new Headers.Builder();

        try {
            // The protocol id is URL-encoded as UTF-8; UTF-8 is always supported, so the raw-id
            // fallback is not expected to run.
            builder.add("X-Protocol-Id", URLEncoder.encode(httpRequest.getProtocolId(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            builder.add("X-Protocol-Id", httpRequest.getProtocolId());
            e.printStackTrace();
        }
        builder.add("X-Request-Id", String.valueOf(httpRequest.getTag()));
        builder.add("Authorization", UserManager.getInstance().getToken());
        builder.add("X-Android-Agent", userAgent);
        return builder.build();
    }

    public static Observable<HttpRequest> requestBusiness(@NonNull HttpRequest httpRequest, String namespace) {

        // The host depends on the request's timeout seconds; the base url is appended to it.
        String bsHost = RequestUrl.getBsHost(httpRequest.getTimeoutSeconds());

        String url = bsHost + httpRequest.getBaseUrl();

        Logger.log("http_log", "[START] requestBusiness -> protocolid:" + httpRequest.getProtocolId());

        return HttpClient.doRequest(url, buildHeaders(httpRequest), httpRequest, namespace);
    }

    public static Observable<HttpRequest> requestSecureBusiness(@NonNull HttpRequest httpRequest, String namespace) {

        String bsHost = RequestUrl.secureBsHost;

        String url = bsHost + httpRequest.getBaseUrl();

        Logger.log("http_log", "[START] requestSecureBusiness -> protocolid:" + httpRequest.getProtocolId());

        return HttpClient.doRequest(url, buildHeaders(httpRequest), httpRequest, namespace);
    }

    public static Observable<HttpRequest> requestWeb(@NonNull HttpRequest httpRequest, String namespace) {


        String url;

        // An id starting with "http" (so also "https") is sent as the full URL; otherwise, e.g.
        // "/news", it is appended to webAPIHost.
        if (httpRequest.getProtocolId().startsWith("http"))
            url = httpRequest.getProtocolId();
        else
            url = RequestUrl.webAPIHost + httpRequest.getProtocolId();

        Logger.log("http_log", "[START] requestWEB -> protocolid:" + httpRequest.getProtocolId());

        return HttpClient.doRequest(url, buildHeaders(httpRequest), httpRequest, namespace);
    }

    /** Web 请求，同 requestWeb */
    public static Observable<HttpRequest> send(@NonNull HttpRequest httpRequest, String namespace) {
        return requestWeb(httpRequest, namespace);
    }
}
