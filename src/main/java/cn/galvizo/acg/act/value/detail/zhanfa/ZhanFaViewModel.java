/*
 * Loads the tactic list for a strategy and holds it together with the adapter and load state that
 * the page binds to. loadList posts the strategy id and parses the reply on an io thread. It then
 * refills list on the main thread, while state goes from LOADING back to IDLE through the caller's
 * observer.
 */
package cn.galvizo.acg.act.value.detail.zhanfa;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaResponse;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ZhanFaViewModel extends BaseViewModel {
	public ObservableArrayList<ZhanfaInfo> list;
	public ZhanFaAdapter adapter;
	public int strategyId;
	public boolean isValue;
	public ObservableInt state;

	private HttpRequest buildRequest() {
		HttpRequest request = new HttpRequest();
		request.setProtocolId("SmartInvestment/StrategyNews/GetZhanFaList");
		JSONObject jsonBody = new JSONObject();
		// The request body is a single JSON object; for strategy 12 it is {"strategyID":12}.
		jsonBody.put("strategyID", strategyId);
		request.setJsonBody(jsonBody.toJSONString());
		return request;
	}


	public void loadList(Observer<ApiResult> observer) {

		state.set(LoadState.LOADING);
		String userId = AppContextHolder.getUserId();

		requestWithTagThird(buildRequest(), userId).observeOn(Schedulers.io()).flatMap(new io.reactivex.functions.Function<HttpRequest, ObservableSource<ZhanfaResponse>>() {

			@Override
			public ObservableSource<ZhanfaResponse> apply(HttpRequest apiResult) {
				ZhanfaResponse response = JSON.parseObject(apiResult.getBody(), ZhanfaResponse.class);
				// A nonzero result code becomes an ApiException, which skips the list update and
				// goes to the observer's onError.
				if (response.result.code != 0) {
					return Observable.error(new ApiException(-1, "NewsListResponse error"));
				}
				return Observable.just(response);
			}
		}).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<ZhanfaResponse, ObservableSource<ApiResult>>() {

			@Override
			public ObservableSource<ApiResult> apply(ZhanfaResponse response) throws Exception {
				// The list is cleared before the check, so a null or empty detail leaves it empty
				// and the empty view shows.
				list.clear();
				if (response != null) {
					if (Util.isNotEmpty(response.detail)) {
						list.addAll(response.detail);
					}
				}
				// Emits one placeholder ApiResult, after which the stream completes and the
				// observer's onComplete runs.
				return Observable.just(new ApiResult());
			}
		}).subscribe(observer);
	}


	@Override
	public void initData() {
		state = new ObservableInt(LoadState.IDLE);
		list = new ObservableArrayList<>();
		// The adapter wraps this same list, so positions in the adapter and in list match.
		adapter = new ZhanFaAdapter(list);

	}
}
