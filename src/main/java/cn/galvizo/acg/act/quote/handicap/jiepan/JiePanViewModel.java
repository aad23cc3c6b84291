/*
 * Fetches a stock's list over HTTP and pushes it into an observable list that it shares with a
 * JiePanAdapter. initData must run first: it reads goodsId from the bundle and creates items and
 * adapter, which the request and the response handler both use.
 */
package cn.galvizo.acg.act.quote.handicap.jiepan;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.galvizo.acg.data.protocol.webapi.jiepan.JiePanResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class JiePanViewModel extends BaseViewModel {
	public int goodsId;
	public ObservableList<JiePanResponse.JiePanItem> items;
	public ObservableField<JiePanAdapter> adapter;

	public JiePanViewModel(Bundle bundle) {
		super(bundle);
	}

	/**
	 * Builds a JSON request whose body is {"stockid": goodsId} and passes it with the given tag to
	 * requestWithTagThird.
	 */
	private Observable<HttpRequest> requestJiePan(String tag) {
		HttpRequest request = new HttpRequest();
		request.setProtocolId("stock/security/jiepan");
		JSONObject object = new JSONObject();
		object.put("stockid", goodsId);
		request.setJsonBody(object.toJSONString());
		request.setContentType("application/json");
		return requestWithTagThird(request, tag);
	}

	private Observable handleJiePanResponse(JiePanResponse response) throws Exception {
		ApiResult apiResult = new ApiResult();
		List<JiePanResponse.JiePanItem> jiePanItems = response.detail.list;
		// Rows are replaced only when the response has at least one entry. A null or empty list
		// leaves the previous rows on screen and does not set code to 0.
		if (jiePanItems != null && jiePanItems.size() > 0) {
			apiResult.code = 0;
			items.clear();
			items.addAll(response.detail.list);
			adapter.get().notifyDataSetChanged();
		}
		return Observable.just(apiResult);
	}

	public void loadJiePan(Observer observer) {
		String tag = AppContextHolder.getRequestTag();

		// A non-zero result code becomes an ApiException carrying the server message, so
		// handleJiePanResponse only sees successful responses. The switch to the main thread
		// before that handler is needed because it edits the adapter's list and calls
		// notifyDataSetChanged.
		requestJiePan(tag).flatMap(httpResponse -> {
			JiePanResponse response = JSON.parseObject(httpResponse.getBody(), JiePanResponse.class);
			if (response.result.code == 0) {
				return Observable.just(response);
			} else {
				return Observable.error(new ApiException(-1, response.result.msg));
			}
		}).observeOn(AndroidSchedulers.mainThread()).flatMap(response -> handleJiePanResponse(response))
		.subscribe(observer);

	}

	@Override
	public void initData() {
		Bundle bundle = getBundle();
		// With no goodsID key, goodsId stays 0 and 0 is sent as the stock id.
		if(bundle != null && bundle.containsKey("goodsID")) {
			goodsId = bundle.getInt("goodsID");
		}
		items = new ObservableArrayList();
		adapter = new ObservableField<>(new JiePanAdapter(items));

	}

}
