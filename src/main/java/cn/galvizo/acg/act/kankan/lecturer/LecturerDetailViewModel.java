/*
 * Holds the state for the lecturer detail screen: the id and course code from the arguments,
 * observable flags for loading and for the intro's expand state, and the fetched lecturer.
 * requestInfo posts lecturerId to LecturerInfo, parses the reply on io, wraps its detail in a
 * LecturerItem on the main thread, and reports code 0. isHidden and isOwnLecturer are derived from
 * the loaded lecturer and the signed-in user.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kankan.KankanLecturerInfoResponse;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LecturerDetailViewModel extends BaseViewModel {

	public int lecturerId;
	public String courseCode;

	public ObservableBoolean isLoading;
	public ObservableBoolean isLoaded;
	public ObservableField<LecturerItem> lecturer;
	public ObservableBoolean introExpandable;
	public ObservableBoolean introExpanded;

	public LecturerDetailViewModel(Bundle arguments) {
		super(arguments);
	}

	public boolean isOwnLecturer() {
		// True only when the current user is a kankan lecturer and their lecturer id equals this
		// page's lecturerId.
		return UserManager.getInstance().isKankanLecturer.get() && UserManager.getInstance().getKankanLecturerInfo().lecturerId == lecturerId;
	}

	/**
	 * A lecturer whose info came back empty shows the hidden notice instead of the profile.
	 */
	public boolean isHidden() {
		// Safe to call before initData. It returns true only after a response has set an item
		// whose lecturer is null.
		LecturerItem item = lecturer != null ? lecturer.get() : null;
		return item != null && item.lecturer == null;
	}

	@Override
	public void initData() {
		Bundle bundle = getBundle();
		if (bundle != null && bundle.containsKey("lecturer_id")) {
			// The id arrives as a string in the Bundle and is converted with
			// DataUtils.convertToInt.
			lecturerId = DataUtils.convertToInt(bundle.getString("lecturer_id"));
		}
		if (bundle != null && bundle.containsKey("course_code")) {
			courseCode = bundle.getString("course_code");
		}

		// The observables are created here, in initData, not in the field declarations.
		isLoading = new ObservableBoolean(false);
		isLoaded = new ObservableBoolean(false);
		lecturer = new ObservableField<>();
		introExpandable = new ObservableBoolean(false);
		introExpanded = new ObservableBoolean(false);
	}

	public void requestInfo(Observer<ApiResult> listener) {
		JSONObject data = new JSONObject();
		data.put("lecturerId", lecturerId);
		HttpRequest request = new HttpRequest();
		request.setProtocolId("kankan/kankan/LecturerInfo");
		request.setJsonBody(data.toJSONString());
		request.setContentType("application/json");

		// The response is parsed on io; lecturer is set on the main thread so bound views
		// update there.
		requestWithTagThird(request, AppContextHolder.getContext())
			.observeOn(Schedulers.io())
			.flatMap(s -> Util.parseWebResponse(s, KankanLecturerInfoResponse.class))
			.observeOn(AndroidSchedulers.mainThread())
			.map(this::applyInfo)
			.subscribe(listener);
	}

	private ApiResult applyInfo(KankanLecturerInfoResponse response) throws Exception {
		// response.detail may be null; LecturerItem accepts null, and isHidden then reports the
		// lecturer as hidden.
		LecturerItem lecturer = new LecturerItem(response.detail);
		this.lecturer.set(lecturer);
		return new ApiResult(0);
	}
}
