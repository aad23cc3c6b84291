/*
 * Pages a VIP list into the list its adapter displays, carrying the server's viewState from each
 * reply into the next request. loadVipList parses the reply on an io thread, then on the main
 * thread merges the items by direction, sets the adapter's load-more state and emits an ApiResult
 * with code 0 when the reply had result and detail, else -1.
 */
package cn.galvizo.acg.act.focus;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveVipItem;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveVipResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveVipFragment extends BaseViewModel {

	public List<LiveVipItem> vipItems;

	public LiveVipAdapter adapter;

	/**
	 * Cursor from the last applied reply; left out of the request while empty.
	 */
	private String viewState;

	public ObservableBoolean emptyFlag;

	@Override
	public void initData() {
		vipItems = new ArrayList<>();
		adapter = new LiveVipAdapter(vipItems);

		emptyFlag = new ObservableBoolean( false);
	}


	/**
	 * 加载VIP
	 */
	public void loadVipList(int direction, Observer<ApiResult> observer) {

		emptyFlag.set(false);

		String token = AppContextHolder.getToken();
		RequestBuilder.requestWeb(buildVipRequest(direction), token)
				.observeOn(Schedulers.io())
				.flatMap(result -> Util.parseWebResponse(result, LiveVipResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(result -> handleVipResponse(direction, result))
				.subscribe(observer);
	}

	private HttpRequest buildVipRequest(int direction) {
		HttpRequest r = new HttpRequest();
		r.setProtocolId("SmartInvestment/KanDian/GetLargeV");

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("direction", direction);
		if (!TextUtils.isEmpty(viewState)) {
			jsonObject.put("viewState", viewState);
		}

		r.setJsonBody(jsonObject.toJSONString());
		r.setContentType("application/json");
		return r;
	}

	private Observable handleVipResponse(int direction, LiveVipResponse response) throws Exception {
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;
		// When result or detail is missing, viewState and the list stay as they were.
		if (response.result != null && response.detail != null) {
			apiResult.code = 0;
			viewState = response.result.viewState;
			applyVipDetail(response.detail, direction);
		}
		return Observable.just(apiResult);
	}

	private void applyVipDetail(LiveVipResponse.Detail detail, int direction) {
		// With flush set, the page replaces the whole list instead of merging into it.
		if (detail.flush) {
			vipItems.clear();
		}
		if (detail.list != null && detail.list.size() > 0) {
			// Direction 1 prepends and any other value appends. Example: list [a, b] with page [c]
			// gives [c, a, b] for direction 1 and [a, b, c] for direction 2.
			if (direction == 1) {
				vipItems.addAll(0, detail.list);
			} else {
				vipItems.addAll(detail.list);
			}
		}
		// end marks the last page for the adapter; otherwise it is told this load completed so
		// another page can be requested.
		if (detail.end) {
			adapter.loadMoreEnd();
		} else {
			adapter.loadMoreComplete();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Loads only set emptyFlag to false, so this must run after a load to show the empty state.
	 */
	public void updateEmptyFlag(){
		if (vipItems == null || vipItems.size() == 0) {
			emptyFlag.set(true);
		} else {
			emptyFlag.set(false);
		}
	}
}
