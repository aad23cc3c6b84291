/*
 * Loads a lecturer's course schedule from the web API in pages of 20 into a course adapter.
 * initData reads subTagId from the bundle's default_tag entry and sets loading to true.
 * loadCourses sends subTagId with lastDate as a date cursor and parses the reply on an io thread.
 * handleCourses then fills the adapter on the main thread and passes a LoadState code to the
 * caller's observer. loading is set while a request runs and cleared on error or completion.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseResponse;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KankanLecturerVideoViewModel extends BaseViewModel {
	public ObservableBoolean loading;
	public KankanLecturerVideoAdapter adapter;

	private String subTagId;

	/**
	 * Date cursor taken from the last page that had items; it is sent as the date parameter of the
	 * next request.
	 */
	public String lastDate;


	public KankanLecturerVideoViewModel(Bundle param) {
		super(param);
	}

	@Override
	public void onInitialized() {
		super.onInitialized();
	}

	private ApiResult handleCourses(boolean isLoadMore, DailyCourseResponse result) throws Exception {
		ApiResult res = new ApiResult(0);
		List<DailyCourseInfo> list = result.detail.list;
		if (isLoadMore) {
			adapter.getData().clear();
			res.code = LoadState.HAS_MORE;
		} else if (Util.lengthEx(list) < 20) {
			res.code = LoadState.NO_MORE;
		} else {
			res.code = LoadState.HAS_MORE;
		}

		// An empty page leaves lastDate unchanged, so the next request reuses the same cursor.
		if (Util.lengthEx(list) > 0) {
			adapter.getData().addAll(list);
			lastDate = result.detail.lastDate;
		}
		adapter.notifyDataSetChanged();
		return res;
	}

	private void onLoadError(Throwable throwable) throws Exception {
		loading.set(false);
	}

	private void onLoadComplete() throws Exception {
		loading.set(false);
	}

	public void loadCourses(Observer<ApiResult> observer, boolean isLoadMore) {
		// Without a subTagId no request is sent, and the observer gets an ApiException with code
		// -1 at once.
		if (subTagId == null) {
			observer.onError(new ApiException(-1));
			return;
		}

		lastDate = isLoadMore ? "" : lastDate;

		final JSONObject param = new JSONObject();
		param.put("date", lastDate);
		param.put("tagId", "teacher");
		param.put("subTagId", subTagId);
		param.put("limit", 20);
		param.put("ver", 1);

		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("SmartInvestment/Learning/CourseSchedule");
		request.setJsonBody(param.toJSONString());
		request.setContentType("application/json");

		String tag = AppContextHolder.getRequestTag();
		// Set before subscribing; onLoadError or onLoadComplete clears it.
		loading.set(true);
		requestWithTagThird(request, tag).observeOn(Schedulers.io())
				.flatMap(apiResult -> Util.parseWebResponse(apiResult, DailyCourseResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.map(dailyCourseResponse -> handleCourses(isLoadMore, dailyCourseResponse))
				.doOnError(this::onLoadError)
				.doOnComplete(this::onLoadComplete)
				.subscribe(observer);
	}

	@Override
	public void initData() {
		lastDate = "";
		adapter = new KankanLecturerVideoAdapter(new ArrayList<>());
		loading = new ObservableBoolean(true);
		subTagId = getBundle().getString("default_tag");
	}
}
