/*
 * Holds the dynamic settings parsed from JSON in a single enum instance. loadConfigInfo reads
 * cached JSON from the database, first under a per-user key and then under a common key, and falls
 * back to the bundled asset. updateAndLoadConfigFile posts to Config/System, caches the returned
 * detail text under both keys and replaces configInfo with the parsed result. The getters return
 * empty fallbacks while configInfo is null, except getServices, which returns null.
 */
package cn.galvizo.acg.data.config;

import androidx.annotation.NonNull;

import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.db.DatabaseHelper;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public enum DynamicConfig {
	INSTANCE;

	/**
	 * Null until loadConfigInfo or a successful update runs; replaced as a whole object, never
	 * edited field by field here.
	 */
	private DynamicConfigInfo configInfo;

	public static DynamicConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * Any read or parse failure returns null after a health-check message.
	 */
	private static DynamicConfigInfo readFromDefault() {
		DynamicConfigInfo config;
		try {
			config = JSON.parseObject(FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), "config_dynamic.json"), DynamicConfigInfo.class);
			return config;
		} catch (Exception e) {
			e.printStackTrace();
			Util.showHealthCheckMsg("SystemConfig Default:" + e.getMessage());
			return null;
		}
	}

	private static DynamicConfigInfo readFromDownloadFile() {
		DatabaseHelper dbHelper = Util.getDBHelper();
		// For uid 42 the key is g_key_dynamic_config_42.
		String key = String.format("g_key_dynamic_config_%s", UserManager.getInstance().getUid());
		String jsonString = dbHelper.getString(key, null);
		// The common key is tried only when the per-user entry is empty; if the per-user text
		// exists but fails to parse, the common entry is not tried.
		if (Util.isEmpty(jsonString)) {
			jsonString = Util.getDBHelper().getString("g_key_dynamic_config_common", null);
		}
		if (Util.isNotEmpty(jsonString)) {
			try {
				return JSON.parseObject(jsonString, DynamicConfigInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
				Util.showHealthCheckMsg("SystemConfig Server File:" + e.getMessage());
			}
		}
		return null;
	}

	public DynamicConfigInfo getConfigInfo() {
		return configInfo;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it changes the live config; the
	 * fallback is a fresh empty list.
	 */
	public List<FuncBtnData> getHomeFooterFuncBtn() {

		if (configInfo != null && configInfo.home_bottom_list != null) {
			return configInfo.home_bottom_list;
		}
		return new ArrayList<>(0);
	}

	public Links getLinks() {
		if (configInfo != null && configInfo.Links != null) {
			return configInfo.Links;
		}
		// A fresh Links with every field null, so callers need not null-check the object itself.
		return new Links();
	}

	/**
	 * Null both when nothing is loaded and when the config has no services entry.
	 */
	public Services getServices() {
		if (configInfo != null) {
			return configInfo.services;
		}
		return null;
	}

	public String getVisitorAvatar(){
		if (configInfo != null && configInfo.icons != null && configInfo.icons.visitor_avatar != null) {
			return configInfo.icons.visitor_avatar;
		}
		return "";
	}

	/**
	 * The cached server copy wins over the asset; if both fail configInfo stays null and the
	 * getters use their fallbacks.
	 */
	public void loadConfigInfo() {
		configInfo = readFromDownloadFile();
		if (configInfo == null) {
			configInfo = readFromDefault();
		}
	}

	/**
	 * resultBack always gets one empty ApiResult after a response, whether or not the config
	 * changed, so it cannot tell the outcome from the value; errors from the request itself reach
	 * its onError.
	 */
	public void updateAndLoadConfigFile(final Observer<ApiResult> resultBack) {
		String domainUrl = AppContextHolder.getWebBaseUrl();
		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("Config/System");
		request.setJsonBody(new JSONObject().toJSONString());
		request.setContentType("application/json");
		RequestBuilder.requestWeb(request, domainUrl)
				.flatMap(response -> {
					try {
						// A missing response or non-zero status leaves both the cache and
						// configInfo unchanged.
						if (response == null || response.getStatusCode() != 0) {
							return Observable.just(new ApiResult());
						}
						String json = new String(response.getBody(), "UTF-8");
						JSONObject jsonObject = JSON.parseObject(json);
						// A body with no result object throws here, and the catch below absorbs
						// it, leaving the config unchanged.
						if (jsonObject.getJSONObject("result").getIntValue("code") != 0) {
							return Observable.just(new ApiResult());
						}
						String jsonString = jsonObject.getString("detail");

						if (Util.isNotEmpty(jsonString)) {
							// The text is stored under both keys before parsing, so the next
							// loadConfigInfo finds it for this user and for any user without a
							// per-user entry.
							Util.getDBHelper().putString("g_key_dynamic_config_common", jsonString);
							Util.getDBHelper().putString(String.format("g_key_dynamic_config_%s", UserManager.getInstance().getUid()), jsonString);
							DynamicConfigInfo info = JSON.parseObject(jsonString, DynamicConfigInfo.class);
							// configInfo is only swapped for a non-null parse result.
							if (info != null) {
								configInfo = info;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return Observable.just(new ApiResult());
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(resultBack);
	}

	public static class DynamicConfigInfo {
		public static final int IM_TYPE_EMIM = 1;//使用EMIM
		public static final int IM_TYPE_QQ = 2;//使用QQ

		/**
		 * Field names are the JSON keys fastjson fills, including the capitalised Links and
		 * HKStock_AD; renaming a field stops it being filled.
		 */
		public List<FuncBtnData> home_bottom_list;

		public Links Links;

		public Services services;

		public HKStockAD HKStock_AD;

		public FundConfigs fundConfigs;

		public Icons icons;

		//对外分享下载地址
		public String ShareActivityUrl;
	}

	public static class Services {
		public int imType;//客服聊天类型
		public String phone;//原自营订单定制
		public String wx_miniapp_id;//微信原始ID
		public String wx_miniapp_path;//微信小程序地址链接

		public String closeAccount_phone;//自营订单定制销户电话
		public String order_phone;//自营订单定制客服电话
		public String order_qq;//自营订单定制客服qq
		//私募基金电子合同requestUrl
		public String url;
		//私募基金电子合同 下载版请求URl
		public String suiturl;

		public String djjg_url;
	}

	public static class FuncBtnData {
		public String id;
		public String imageUrl;
		public String name;
		public String url;

		@NonNull
		@Override
		public String toString() {
			// Plain concatenation with no separators; null fields appear as the text null.
			return id + imageUrl + name + url;
		}
	}

	public static class Links {
		public String activityHub;

		public String longhu;
		public String longhuStock;
		//商城
		public String BuyZyProCommonUrl;
		//邀请办活动
		public String inviteActUrl;

		//私募基金公司详情页
		public String fundCompanyDetailLink;
	}

	public static class HKStockAD {
		public String router;
		public String label;
	}

	public static class FundConfigs {
		//长跑基金详情页_注意事项
		public String FC_ChangPao_Tips;
		//私募详情页-金牛号
		public String FC_JinNiu_Tips;
		//私募详情页-聪明Beta
		public String FC_SmartCapital_Tips;
	}

	public static class Icons {
		public String visitor_avatar;
	}
}
