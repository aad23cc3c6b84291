/*
 * Keeps push channel options and per-message read marks in local storage. fetchOptions requests
 * config/push/GetOptions and, on the main thread, writes the response detail as JSON under
 * cacheKey; getCachedOptions and hasEnabledOption read that cache back. Read state goes through
 * InfoUtils under keys prefixed message_center_, so isMessageRead sees what markMessageRead wrote.
 */
package cn.galvizo.acg.act.message;

import cn.galvizo.acg.data.protocol.webapi.push.PushOptions;
import cn.galvizo.acg.data.protocol.webapi.push.PushOptionsResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 推送选项
 */
public class PushOptionsHelper {
	private static final Executor executor = Executors.newSingleThreadExecutor();

	private static String cacheKey = "cache_push_options";

	/**
	 * Returns an empty list when nothing is cached or when reading or parsing the cached JSON
	 * throws.
	 */
	public static List<PushOptions> getCachedOptions(){
		try {
			String jsonText = Util.getDBHelper().getString(cacheKey, "");
			if (Util.isEmpty(jsonText)) {
				return new ArrayList<>();
			}
			return JSON.parseArray(jsonText, PushOptions.class);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<>();
	}

	/**
	 * 判断是否打开了任何一个通道（无缓存时视为打开）
	 */
	public static boolean hasEnabledOption() {
		List<PushOptions> options = getCachedOptions();
		// With no cached options this returns true, which holds before any fetch has succeeded.
		if (Util.isEmpty(options)) {
			return true;
		}
		for (PushOptions item : options) {
			if (item.enable) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 查询指定消息是否已读
	 */
	public static boolean isMessageRead(String messageId) {
		return InfoUtils.isNewsRead("message_center_" + messageId);
	}

	public static Observable<PushOptionsResponse> fetchOptions() {
		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("config/push/GetOptions");
		request.setJsonBody("{}");

		return RequestBuilder.requestWeb(request, AppContextHolder.get())
			.observeOn(Schedulers.io())
			.flatMap(response -> Util.parseWebResponse(response, PushOptionsResponse.class))
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(response -> {
				// The cache changes only when a response arrives, so a failed request leaves the
				// earlier copy in place.
				Util.getDBHelper().putString(cacheKey, JSON.toJSONString(response.detail));
			});
	}

	/**
	 * 标记指定消息已读
	 */
	public static void markMessageRead(String id) {
		// 写入已读缓存
		InfoUtils.setNewsRead("message_center_" + id);
	}
}
