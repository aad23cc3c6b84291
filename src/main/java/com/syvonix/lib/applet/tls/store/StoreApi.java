package com.syvonix.lib.applet.tls.store;

import com.syvonix.lib.applet.b.d.q.a;
import com.syvonix.lib.applet.b.d.q.e_2;
import com.syvonix.lib.applet.b.d.q.h_2;
import com.syvonix.lib.applet.b.d.q.l_2;
import com.syvonix.lib.applet.b.d.q.p;
import com.syvonix.lib.applet.b.d.q.q;
import com.syvonix.lib.applet.c.d.b_2;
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
     * The store config JSON travels in a header on every call; SignUtils also takes it as the
     * first input when signing.
     */
    @l_2("runtime/domain/crt")
    @NotNull
    b_2<ApiResponse<String>> submitDomainCrt(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @a @NotNull DomainCrtReq body);

    @l_2("runtime/build/app-info")
    @NotNull
    b_2<ApiResponse<FinStoreApp>> getBuildAppletInfo(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @h_2("hashcode") @Nullable String hashcode,
            @h_2("mop-qrcode-sign") @Nullable String mopQrcodeSign,
            @a @NotNull AppletInfoReq body);

    /**
     * Query signing applies to the GET endpoints; the POST endpoints carry a body and no
     * timestamp, uuid or sign.
     */
    @e_2("runtime/app/{appId}/{version}")
    @NotNull
    b_2<ApiResponse<FinStoreApp>> getAppletInfo(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @p("appId") @NotNull String appId,
            @p("version") int version,
            @q("timestamp") long timestamp,
            @q("uuid") @NotNull String uuid,
            @q("sign") @NotNull String sign);

    @l_2("runtime/gray-release/app")
    @NotNull
    b_2<ApiResponse<FinStoreApp>> getGrayAppletVersion(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @h_2("mop-device-id") @NotNull String userId,
            @h_2("hashcode") @Nullable String hashcode,
            @a @NotNull GrayAppletVersionReq body);

    @l_2("runtime/gray-release/batch/app")
    @NotNull
    b_2<ApiResponse<GrayAppletVersionBatchResp>> getGrayAppletVersionBatch(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @a @NotNull GrayAppletVersionBatchReq body);

    @e_2("runtime/search/app")
    @NotNull b_2<ApiResponse<SearchAppletResponse>> searchApplets(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @q("searchText") @NotNull String searchText,
            @q("timestamp") long timestamp,
            @q("uuid") @NotNull String uuid,
            @q("sign") @NotNull String sign);

    @e_2("runtime/qrcode/app")
    @NotNull b_2<ApiResponse<ParsedAppletInfo>> parseAppletInfoFromWXQrCode(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @q("qrcode") @NotNull String qrcode,
            @q("timestamp") long timestamp,
            @q("uuid") @NotNull String uuid,
            @q("sign") @NotNull String sign);

    @e_2("runtime/data-report/config")
    @NotNull
    b_2<ApiResponse<ReportConfig>> getReportConfig(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @q("deviceUuid") @NotNull String deviceUuid,
            @q("timestamp") long timestamp,
            @q("uuid") @NotNull String uuid,
            @q("sign") @NotNull String sign);

    /**
     * The caller names the body encoding through the Content-Encoding header, and the body must
     * already be encoded to match it.
     */
    @l_2("runtime/data-report/apm/private")
    @NotNull
    b_2<ApiResponse<ReportConfig>> reportPrivateApm(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @a @NotNull PrivateReportReq body,
            @h_2("Content-Encoding") @NotNull String encoding);

    /**
     * sdkPlat, timestamp, uuid and sign have defaults only through
     * DefaultImpls.getLatestFrameworkInfo; this method needs all of them supplied.
     */
    @e_2("runtime/latest-basic-pack")
    @NotNull b_2<ApiResponse<FrameworkInfo>> getLatestFrameworkInfo(
            @h_2("fin-applet-store-config-json") @NotNull String storeConfigJson,
            @h_2("mop-basic-pack-version") @NotNull String basicPackVersion,
            @h_2("organId") @NotNull String organId,
            @q("sdkPlat") @NotNull String sdkPlat,
            @q("sdkVer") @NotNull String sdkVer,
            @q("timestamp") long timestamp,
            @q("uuid") @NotNull String uuid,
            @q("sign") @NotNull String sign);

    /**
     * Static helpers that fill in default arguments. Bit n of i marks parameter n (counting from
     * storeConfigJson as 0) as omitted; for getAppletInfo, i = 56 (8|16|32) supplies timestamp,
     * uuid and sign.
     */
    final class DefaultImpls {
        @NotNull
        public static b_2<ApiResponse<FinStoreApp>> getAppletInfo(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String appId, int version, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                // A non-null o marks a super call with default arguments, which is rejected.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAppletInfo");
            }
            if ((i & 8) != 0) {
                // Timestamp is in whole seconds, e.g. 1700000000123 ms gives 1700000000.
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 16) != 0) {
                // A fresh random uuid per call, so two requests in the same second still differ.
                uuid = UUID.randomUUID().toString();
            }
            // Sign is computed after timestamp and uuid are settled, so it covers the values
            // actually sent. appId and version are path values and are not signed here.
            if ((i & 32) != 0) {
                sign = SignUtils.sign(
                        storeConfigJson,
                        "timestamp=" + timestamp,
                        "uuid=" + uuid
                );
            }
            return receiver.getAppletInfo(storeConfigJson, appId, version, timestamp, uuid, sign);
        }

        @NotNull
        public static b_2<ApiResponse<SearchAppletResponse>> searchApplets(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String searchText, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchApplets");
            }
            if ((i & 4) != 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 8) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            // The signed fields are searchText, timestamp and uuid, in the same order as the query
            // parameters; a caller passing its own sign must sign these same values.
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
        public static b_2<ApiResponse<ParsedAppletInfo>> parseAppletInfoFromWXQrCode(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String qrcode, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseAppletInfoFromWXQrCode");
            }
            if ((i & 4) != 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 8) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            // The qrcode text is part of the signature, so the signed string and the query value
            // must match exactly.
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
        public static b_2<ApiResponse<ReportConfig>> getReportConfig(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String deviceUuid, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReportConfig");
            }
            if ((i & 4) != 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 8) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            // deviceUuid is signed together with the per-request uuid; the two are separate
            // values.
            if ((i & 16) != 0) {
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
        public static b_2<ApiResponse<FrameworkInfo>> getLatestFrameworkInfo(StoreApi receiver, @NotNull String storeConfigJson, @NotNull String basicPackVersion, @NotNull String organId, @NotNull String sdkPlat, @NotNull String sdkVer, long timestamp, @NotNull String uuid, @NotNull String sign, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLatestFrameworkInfo");
            }
            // In this method the bit positions shift because of the two header parameters: bit 8
            // is sdkPlat, 32 timestamp, 64 uuid, 128 sign.
            if ((i & 8) != 0) {
                // The platform defaults to "Android" before signing, so the default value is what
                // gets signed.
                sdkPlat = "Android";
            }
            if ((i & 32) != 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            if ((i & 64) != 0) {
                uuid = UUID.randomUUID().toString();
            }
            // Only the query parameters are signed; the basic-pack version and organId headers are
            // left out.
            if ((i & 128) != 0) {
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
