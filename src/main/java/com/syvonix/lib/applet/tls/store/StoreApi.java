/*
 * Declares the Retrofit endpoints of the applet store runtime service, plus static helpers that
 * fill in request-signing values. Each method returns an unexecuted Call and sends the store
 * config JSON in the fin-applet-store-config-json header. The signed GET endpoints take timestamp,
 * uuid and sign as query parameters. DefaultImpls lets a caller pass a bit mask instead: it fills
 * each flagged value and then calls the same interface method on the given receiver. Within each
 * helper the timestamp and uuid are settled before the signature is computed, because the signed
 * strings include both.
 */
package com.syvonix.lib.applet.tls.store;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;
import com.syvonix.lib.applet.rest.model.ApiResponse;
import com.syvonix.lib.applet.rest.model.AppletInfoReq;
import com.syvonix.lib.applet.rest.model.DomainCrtReq;
import com.syvonix.lib.applet.rest.model.FinStoreApp;
import com.syvonix.lib.applet.rest.model.FrameworkInfo;
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchReq;
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchResp;
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq;
import com.syvonix.lib.applet.rest.model.PrivateReportReq;
import com.syvonix.lib.applet.rest.model.ReportConfig;
import com.syvonix.lib.applet.sdk.model.ParsedAppletInfo;
import com.syvonix.lib.applet.sdk.model.SearchAppletResponse;
import com.syvonix.lib.applet.tls.SignUtils;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 小程序 store 接口
 */
public interface StoreApi {

    /**
     * Posts the DomainCrtReq body; the response payload is a plain String.
     */
    @POST("runtime/domain/crt")
    @NotNull
    Call<ApiResponse<String>> submitDomainCrt(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Body @NotNull DomainCrtReq body);

    /**
     * Both the hashcode and mop-qrcode-sign values may be null, and Retrofit leaves out any header
     * whose value is null.
     */
    @POST("runtime/build/app-info")
    @NotNull
    Call<ApiResponse<FinStoreApp>> getBuildAppletInfo(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Header("hashcode") @Nullable String hashcode,
            @Header("mop-qrcode-sign") @Nullable String mopQrcodeSign,
            @Body @NotNull AppletInfoReq body);

    /**
     * appId and version are substituted into the path; the trailing timestamp, uuid and sign can
     * be filled by DefaultImpls.getAppletInfo.
     */
    @GET("runtime/app/{appId}/{version}")
    @NotNull
    Call<ApiResponse<FinStoreApp>> getAppletInfo(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Path("appId") @NotNull String appId,
            @Path("version") int version,
            @Query("timestamp") long timestamp,
            @Query("uuid") @NotNull String uuid,
            @Query("sign") @NotNull String sign);

    /**
     * The userId argument is sent in the mop-device-id header; a null hashcode leaves that header
     * out.
     */
    @POST("runtime/gray-release/app")
    @NotNull
    Call<ApiResponse<FinStoreApp>> getGrayAppletVersion(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Header("mop-device-id") @NotNull String userId,
            @Header("hashcode") @Nullable String hashcode,
            @Body @NotNull GrayAppletVersionReq body);

    /**
     * Batch form of the gray-release lookup; only the config header is sent, and every other input
     * is in the body.
     */
    @POST("runtime/gray-release/batch/app")
    @NotNull
    Call<ApiResponse<GrayAppletVersionBatchResp>> getGrayAppletVersionBatch(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Body @NotNull GrayAppletVersionBatchReq body);

    @GET("runtime/search/app")
    @NotNull Call<ApiResponse<SearchAppletResponse>> searchApplets(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Query("searchText") @NotNull String searchText,
            @Query("timestamp") long timestamp,
            @Query("uuid") @NotNull String uuid,
            @Query("sign") @NotNull String sign);

    @GET("runtime/qrcode/app")
    @NotNull Call<ApiResponse<ParsedAppletInfo>> parseAppletInfoFromWXQrCode(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Query("qrcode") @NotNull String qrcode,
            @Query("timestamp") long timestamp,
            @Query("uuid") @NotNull String uuid,
            @Query("sign") @NotNull String sign);

    @GET("runtime/data-report/config")
    @NotNull
    Call<ApiResponse<ReportConfig>> getReportConfig(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Query("deviceUuid") @NotNull String deviceUuid,
            @Query("timestamp") long timestamp,
            @Query("uuid") @NotNull String uuid,
            @Query("sign") @NotNull String sign);

    /**
     * The caller chooses the Content-Encoding value; nothing here derives it from the body.
     */
    @POST("runtime/data-report/apm/private")
    @NotNull
    Call<ApiResponse<ReportConfig>> reportPrivateApm(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Body @NotNull PrivateReportReq body,
            @Header("Content-Encoding") @NotNull String encoding);

    /**
     * Version and organisation go out as headers, while platform, SDK version and the signing
     * values are query parameters.
     */
    @GET("runtime/latest-basic-pack")
    @NotNull Call<ApiResponse<FrameworkInfo>> getLatestFrameworkInfo(
            @Header("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @Header("mop-basic-pack-version") @NotNull String basicPackVersion,
            @Header("organId") @NotNull String organId,
            @Query("sdkPlat") @NotNull String sdkPlat,
            @Query("sdkVer") @NotNull String sdkVer,
            @Query("timestamp") long timestamp,
            @Query("uuid") @NotNull String uuid,
            @Query("sign") @NotNull String sign);

    /**
     * Static helpers for the signed methods. Counting parameters from zero after the receiver, bit
     * 1<<k of i marks parameter k as omitted, and the helper substitutes its default before
     * calling the receiver.
     */
    final class DefaultImpls {
        @NotNull
        public static Call<ApiResponse<FinStoreApp>> getAppletInfo(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String appId, int version, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            // Any non-null trailing object aborts with UnsupportedOperationException before a
            // request is built.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAppletInfo");
            }
            // Bit 8 is parameter 3, timestamp; it becomes whole epoch seconds, e.g. 12345678 ms
            // gives 12345.
            if ((i & 8) != 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 16) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            // Example: i = 56 (8+16+32) defaults all three, so the signature covers the fresh
            // timestamp and uuid; passing only bit 32 signs the caller's own timestamp and uuid.
            if ((i & 32) != 0) {
                sign = SignUtils.sign(
                        storeConfigJson,
                        "timestamp=" + timestamp,
                        "uuid=" + uuid
                );
            }
            // Every path that gets past the first check ends here, so the request is still built
            // by the Retrofit implementation behind receiver.
            return receiver.getAppletInfo(storeConfigJson, appId, version, timestamp, uuid, sign);
        }

        @NotNull
        public static Call<ApiResponse<SearchAppletResponse>> searchApplets(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String searchText, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchApplets");
            }
            // With only one parameter before timestamp, the bits shift down: 4 for timestamp, 8
            // for uuid and 16 for sign.
            if ((i & 4) != 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 8) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            // searchText is signed as well, ahead of timestamp and uuid.
            if ((i & 16) != 0) {
                sign = SignUtils.sign(
                        storeConfigJson,
                        "searchText=" + searchText,
                        "timestamp=" + timestamp,
                        "uuid=" + uuid
                );
            }
            return receiver.searchApplets(storeConfigJson, searchText, timestamp, uuid, sign);
        }

        @NotNull
        public static Call<ApiResponse<ParsedAppletInfo>> parseAppletInfoFromWXQrCode(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String qrcode, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseAppletInfoFromWXQrCode");
            }
            if ((i & 4) != 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 8) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            if ((i & 16) != 0) {
                sign = SignUtils.sign(
                        storeConfigJson,
                        "qrcode=" + qrcode,
                        "timestamp=" + timestamp,
                        "uuid=" + uuid
                );
            }
            return receiver.parseAppletInfoFromWXQrCode(storeConfigJson, qrcode, timestamp, uuid, sign);
        }

        @NotNull
        public static Call<ApiResponse<ReportConfig>> getReportConfig(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String deviceUuid, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReportConfig");
            }
            if ((i & 4) != 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 8) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            if ((i & 16) != 0) {
                // deviceUuid is signed alongside the per-request uuid; the two are separate
                // values.
                sign = SignUtils.sign(
                        storeConfigJson,
                        "deviceUuid=" + deviceUuid,
                        "timestamp=" + timestamp,
                        "uuid=" + uuid
                );
            }
            return receiver.getReportConfig(storeConfigJson, deviceUuid, timestamp, uuid, sign);
        }

        @NotNull
        public static Call<ApiResponse<FrameworkInfo>> getLatestFrameworkInfo(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String basicPackVersion, @NotNull String organId, @NotNull String sdkPlat, @NotNull String sdkVer, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLatestFrameworkInfo");
            }
            // Bit 8 is parameter 3, sdkPlat; when it is flagged the value is fixed to Android.
            if ((i & 8) != 0) {
                sdkPlat = "Android";
            }
            if ((i & 32) != 0) {
                // Five parameters come before the signing values, so timestamp, uuid and sign use
                // bits 32, 64 and 128.
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 64) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            if ((i & 128) != 0) {
                // basicPackVersion and organId travel as headers and are left out of the signed
                // strings. sdkPlat is signed after its default is applied, so a mask of
                // 8+32+64+128 = 232 signs Android.
                sign = SignUtils.sign(
                        storeConfigJson,
                        "sdkPlat=" + sdkPlat,
                        "sdkVer=" + sdkVer,
                        "timestamp=" + timestamp,
                        "uuid=" + uuid
                );
            }
            return receiver.getLatestFrameworkInfo(storeConfigJson, basicPackVersion, organId, sdkPlat, sdkVer, timestamp, uuid, sign);
        }
    }
}
