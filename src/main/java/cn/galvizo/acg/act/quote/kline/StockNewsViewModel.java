/*
 * Holds the observable state for one stock's news tip and non-trade reason, both fetched from web
 * endpoints through the base view model's request helper. initData must run first, because every
 * field stays null until it creates them. requestNewsTip sends the stored last tip id, so
 * applyDianpingInfo publishes only a tip whose id differs. requestNonTradeReason publishes the
 * returned text and stamps lastDate with today's date.
 */
package cn.galvizo.acg.act.quote.kline;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.quote.xt.cursor.CursorModel;
import cn.galvizo.acg.act.quote.xt.cursor.KLineDataStore;
import cn.galvizo.acg.act.quote.xt.cursor.SectorState;
import cn.galvizo.acg.data.protocol.webapi.StringResponse;
import cn.galvizo.acg.data.protocol.webapi.stock.QuoteDianPingResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StockNewsViewModel extends BaseViewModel {

	public CursorModel dianpingRepo;

	public KLineDataStore reasonRepo;

	public SectorState newsRepo;

	public ObservableField <QuoteDianPingResponse.DianpingInfo> dianpingInfo;
	public ObservableField <String> nonTradeReason; // 非交易原因
	public ObservableInt status;
	/**
	 * Set only by applyNonTradeReason, as the integer from getTodayDate; stays 0 until the first
	 * reason arrives.
	 */
	public int lastDate; // 记录查询消息的日期

	@Override
	public void initData() {
		dianpingRepo = new CursorModel();
		reasonRepo = new KLineDataStore();
		newsRepo = new SectorState();
		dianpingInfo = new ObservableField <> ();
		nonTradeReason = new ObservableField <> ();
		status = new ObservableInt(0);
	}


	// 点评信息 start
	public void requestNewsTip(Goods goods, Observer<ApiResult> observer){
		if(goods == null){
			return;
		}

		// The last seen id is stored per goods id, so each stock compares against its own history;
		// a stock with no stored id sends an empty lastId.
		String key = "key_quote_dianping_last_ids:" + goods.getGoodsId();
		String lastId = Util.getDBHelper("DB_QUOTE_DIANPING:").getString(key,"");
		com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
		jsonObject.put("stockId", goods.getGoodsId());
		jsonObject.put("lastId", lastId);
		HttpRequest request = new HttpRequest <>();
		request.setProtocolId("news/stocknews/tip");
		request.setJsonBody(jsonObject.toJSONString());
		request.setContentType("application/json");
		// observeOn comes before flatMap here, so both parsing and applyDianpingInfo run on the
		// main thread.
		requestWithTagThird(request, AppContextHolder.get())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(response -> Util.<QuoteDianPingResponse>parseWebResponse(response, QuoteDianPingResponse.class))
				.map((QuoteDianPingResponse response) -> applyDianpingInfo(lastId, response))
				.subscribe(observer);

	}

	private ApiResult applyDianpingInfo(String lastId, QuoteDianPingResponse response)throws Exception{
		ApiResult result = new ApiResult(0);
		// A missing detail, or one whose id equals the id sent in the request, leaves dianpingInfo
		// unchanged; result code 0 is returned in every case.
		if (response.detail != null && !lastId.equals(response.detail.id)){
			dianpingInfo.set(response.detail);
		}
		return result;
	}
	// 点评信息 end




	public void requestNonTradeReason(int stockId, Observer<StringResponse> observer) {
		HttpRequest request = new HttpRequest();
		request.setProtocolId("News/StockNews/GetNonTradeReason");
		com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
		jsonObject.put("exchange", stockId);
		request.setJsonBody(jsonObject.toString());
		// Unlike requestNewsTip, parsing runs before the switch to the main thread, so only
		// applyNonTradeReason and the observer run there.
		requestWithTagThird(request, AppContextHolder.get())
				.flatMap(response -> Util.<StringResponse>parseWebResponse(response, StringResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(this::applyNonTradeReason)
				.subscribe(observer);
	}

	private void applyNonTradeReason(StringResponse response) throws Exception {
		nonTradeReason.set(response.detail);
		lastDate = getTodayDate();
	}

	/**
	 * Returns today as an eight-digit integer, year then month then day, so later dates compare
	 * greater; 0 is passed to parseInt as the fallback.
	 */
	public int getTodayDate(){
		long timestampFixed = DateUtils.getTimestampFixed();
		String date = DateUtils.formatInfoDate(timestampFixed, "yyyyMMdd");
		return Util.parseInt(date, 0);
	}

}
