/*
 * Sends app, device and environment details to an APM server named in the license config, and
 * remembers the last payload sent successfully so identical data is not sent again. checkAndReport
 * checks the license config, builds a record and compares its Gson JSON with the stored copy.
 * reportCommonInfo signs the record and posts it asynchronously. The shared ReportCallback saves
 * the JSON only on an HTTP 200, so a failed report is tried again on the next check.
 */
package com.syvonix.lib.applet.report.recorder;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient;
import com.syvonix.finochat.sdkcore.client.IFinoLicenseService;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.ext.HttpClientKt;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.common.DeviceInfo;
import com.syvonix.lib.applet.modules.common.LicenseConfigManager;
import com.syvonix.lib.applet.modules.report.model.CommonAppInfo;
import com.syvonix.lib.applet.modules.report.model.CommonDeviceInfo;
import com.syvonix.lib.applet.modules.report.model.CommonReportRecord;
import com.syvonix.lib.applet.modules.report.model.EnvInfo;
import com.syvonix.lib.applet.modules.store.FinStore;
import com.syvonix.lib.applet.rest.model.BaseReq;
import com.syvonix.lib.applet.rest.model.CommonReportReq;
import com.syvonix.lib.applet.rest.model.LicenseConfig;
import com.syvonix.lib.applet.rest.model.LicenseConfigInfo;
import com.syvonix.lib.applet.tls.SignUtils;
import com.syvonix.lib.applet.utils.AppUtils2;
import com.syvonix.lib.applet.utils.PreferenceDelegate;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import org.jetbrains.annotations.NotNull;

public final class CommonReporter {

	/**
	 * Property references handed to the delegates; index 1 is the lastCommonReportData reference
	 * used by the preference getter and setter.
	 */
	static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommonReporter.class), "finStoreConfig", "getFinStoreConfig()Lcom/syvonix/lib/applet/client/FinStoreConfig;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommonReporter.class), "lastCommonReportData", "getLastCommonReportData()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommonReporter.class), "mediaTypeJson", "getMediaTypeJson()Lcom/syvonix/lib/applet/externallib/okhttp3/MediaType;"))};

	/**
	 * Holds the most recent request so that a new report can cancel one still pending.
	 */
	private Call currentCall;
	private final Application application;
	private final FinStore finStore;
	private final Lazy finStoreConfig$delegate;
	private final PreferenceDelegate lastReportStorage;
	private final Lazy mediaTypeJson$delegate;
	private final OkHttpClient httpClient;
	private final ReportCallback reportCallback;

	static {
		new Companion(null);
	}

	public CommonReporter(@NotNull Application application, @NotNull FinAppConfig finAppConfig, @NotNull FinStore finStore) {
		this.application = application;
		this.finStore = finStore;
		final class FinStoreConfigProvider extends Lambda<FinStoreConfig> implements kotlin.jvm.functions.Function0<FinStoreConfig> {

			@Override
			@NotNull
			public final FinStoreConfig invoke() {
				return access$getFinStore$p(CommonReporter.this).getFinStoreConfig();
			}

			FinStoreConfigProvider() {
				super(0);
			}
		}
		this.finStoreConfig$delegate = kotlin.LazyKt.lazy(new FinStoreConfigProvider());
		// The preference key includes the API server, so each server keeps its own last-sent
		// payload. Reading the store config here forces the lazy finStoreConfig to initialise
		// during construction.
		this.lastReportStorage = new PreferenceDelegate<>(application, getFinStoreConfig().getApiServer() + "_lastCommonReportData", "", null, 8, null);
		this.mediaTypeJson$delegate = kotlin.LazyKt.lazy(JsonMediaTypeProvider.INSTANCE);
		final TimeUnit unit = TimeUnit.SECONDS;
		// Connect and read timeouts are both 10 seconds, set before HttpClientKt.configure runs on
		// the builder.
		final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(10L, unit).readTimeout(10L, unit);
		this.httpClient = HttpClientKt.configure(clientBuilder).build();
		// A single callback instance serves every request; bind swaps in the record for the latest
		// call.
		this.reportCallback = new ReportCallback();
	}

	private final CommonReportRecord buildReportRecord(String url) {
		// Keep only the scheme and host part of the configured URL
		if (kotlin.text.StringsKt.startsWith(url, "http://", false)) {
			final StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("http://");
			stringBuilder.append(kotlin.text.StringsKt.substringBefore(kotlin.text.StringsKt.removePrefix(url, "http://"), "/", kotlin.text.StringsKt.removePrefix(url, "http://")));
			url = stringBuilder.toString();
		} else {
			if (kotlin.text.StringsKt.startsWith(url, "https://", false)) {
				final StringBuilder stringBuilder2 = new StringBuilder();
				stringBuilder2.append("https://");
				stringBuilder2.append(kotlin.text.StringsKt.substringBefore(kotlin.text.StringsKt.removePrefix(url, "https://"), "/", kotlin.text.StringsKt.removePrefix(url, "https://")));
				url = stringBuilder2.toString();
			}
		}
		final String appName = AppUtils2.getAppName(this.application);
		// A missing app name becomes an empty string; the version is a fixed literal.
		final CommonAppInfo appInfo = new CommonAppInfo(appName == null ? "" : appName, "2.32.1");
		final CommonDeviceInfo commonDeviceInfo = new CommonDeviceInfo(new DeviceInfo(this.application).getDeviceId(), Build.MODEL, "Android", Build.VERSION.RELEASE);
		final EnvInfo envInfo = new EnvInfo(url);
		return new CommonReportRecord(appInfo, commonDeviceInfo, envInfo, null, 8, null);
	}

	public static final FinStore access$getFinStore$p(CommonReporter $this) {
		return $this.finStore;
	}

	public static final void access$saveLastReportData(CommonReporter $this, String commonReportRecord) {
		$this.setLastCommonReportData(commonReportRecord);
	}

	/**
	 * Returns the key map whose "secret" entry signs the report.
	 */
	private final Map<String, String> getSdkKeys() {
		final IFinoLicenseService service = FinoChatSDKCoreClient.getInstance().finoLicenseService();
		final String cryptType = getFinStoreConfig().getCryptType();
		final Map<String, String> sdkKey;
		// "SM" crypt type uses the SM-series keys
		if (!cryptType.equals("SM")) {
			sdkKey = service.getSDKKey();
		} else {
			sdkKey = service.getSDKKeyBySMx();
		}
		return sdkKey;
	}

	/**
	 * Stops when the license config explicitly disables common APM, when the APM URL is not http
	 * or https, or when the license manager reports itself invalid. A missing config passes the
	 * first check, because its value is null rather than false.
	 */
	public final void checkAndReport() {
		final LicenseConfigManager licenseConfigManager = finStore.getLicenseConfigManager();
		final LicenseConfig licenseConfig = licenseConfigManager.getLicenseConfig();
		final LicenseConfigInfo config = licenseConfig != null ? licenseConfig.getConfig() : null;
		if (Intrinsics.areEqual(config != null ? Boolean.valueOf(config.getOpenCommonAPM()) : null, Boolean.FALSE)) {
			return;
		}
		final String apmUrl = config != null ? config.getCommonAPMUrl() : null;
		// URLUtil.isNetworkUrl is false for null, so a missing config or URL ends here.
		if (!URLUtil.isNetworkUrl(apmUrl)) {
			return;
		}
		if (!licenseConfigManager.isValid()) {
			return;
		}
		CommonReportRecord commonReportRecord = buildReportRecord(apmUrl == null ? "" : apmUrl);
		// Skip the request when nothing changed since the last successful report
		if (Intrinsics.areEqual(CommonKt.getGSon().toJson(commonReportRecord), getLastCommonReportData())) {
			FinAppTrace.d("CommonReporter", "common info does not change");
			return;
		}
		reportCommonInfo(commonReportRecord);
	}

	/**
	 * Callable directly, which skips the license and unchanged-data checks done in checkAndReport.
	 */
	public final void reportCommonInfo(@NotNull CommonReportRecord commonReportRecord) {
		FinAppTrace.d("CommonReporter", "report commonInfo : " + commonReportRecord);
		Call currentCall = this.currentCall;
		if (currentCall != null) {
			// OkHttp ends a cancelled call through onFailure, which only logs, so a superseded
			// report normally stores nothing.
			currentCall.cancel();
		}
		final Map<String, String> map = getSdkKeys();
		final String key = map.get("key");
		String secret = map.get("secret");
		// A missing secret becomes empty and is still used for signing.
		if (secret == null) {
			secret = "";
		}
		// The host comes from the record's trimmed APM domain, not from the store's API server.
		// The headers carry the store config's SDK key, fingerprint and crypt type.
		final okhttp3.Request.Builder requestBuilder = HttpClientKt.addCommonHeaders(new okhttp3.Request.Builder(), getFinStoreConfig().getSdkKey(), getFinStoreConfig().getFingerprint(), getFinStoreConfig().getCryptType()).url(commonReportRecord.getEnv_info().getDomain() + getFinStoreConfig().getApiPrefix() + "runtime/data-report/apm/common");
		final MediaType mediaTypeJson = getMediaTypeJson();
		final Gson gSon = CommonKt.getGSon();
		final BaseReq req = new CommonReportReq(commonReportRecord, null, 2, null);
		// The signature input is the request's own timestamp and uuid plus the secret, passed as
		// name=value strings in that order, with the crypt type selecting the algorithm.
		req.setSign(SignUtils.sign(secret, getFinStoreConfig().getCryptType(), "timestamp=" + req.getTimestamp(), "uuid=" + req.getUuid(), "secret=" + secret));
		final okhttp3.Request request = requestBuilder.post(okhttp3.RequestBody.create(mediaTypeJson, gSon.toJson(req))).build();
		final Call call = this.httpClient.newCall(request);
		this.currentCall = call;
		if (call != null) {
			// bind stores this record on the shared callback and returns that same instance.
			call.enqueue(reportCallback.bind(request, commonReportRecord));
		}
	}

	private final FinStoreConfig getFinStoreConfig() {
		final FinStoreConfig finStoreConfig = (FinStoreConfig) this.finStoreConfig$delegate.getValue();
		return finStoreConfig;
	}

	private final void setLastCommonReportData(String value) {
		final int i = 1;
		// Reads and writes both go through lastReportStorage using the property reference at
		// delegates[1].
		this.lastReportStorage.setValue(this, delegates[i], value);
	}

	private final String getLastCommonReportData() {
		final int i = 1;
		final String value = (String) this.lastReportStorage.getValue(this, delegates[i]);
		return value;
	}

	private final MediaType getMediaTypeJson() {
		final MediaType value = (MediaType) this.mediaTypeJson$delegate.getValue();
		return value;
	}

	/**
	 * Failures and non-200 responses are only logged, which leaves the stored payload as it was. A
	 * 200 saves the bound record as Gson JSON, the same form that checkAndReport compares against.
	 */
	final class ReportCallback implements Callback {
		private CommonReportRecord commonReportRecord;

		@NotNull
		public final Callback bind(@NotNull okhttp3.Request request, @NotNull CommonReportRecord commonReportRecord) {
			this.commonReportRecord = commonReportRecord;
			return this;
		}

		@Override
		public void onFailure(@NotNull Call call, @NotNull IOException e) {
			FinAppTrace.e("CommonReporter", "okHttpCallback : " + e.getLocalizedMessage());
		}

		@Override
		public void onResponse(@NotNull Call call, @NotNull Response response) {
			if (response.code() != 200) {
				Log.e("CommonReporter", response.toString());
			} else {
				FinAppTrace.d("CommonReporter", "report succeed");
				final String json = CommonKt.getGSon().toJson(commonReportRecord);
				access$saveLastReportData(CommonReporter.this, json);
			}
		}
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
