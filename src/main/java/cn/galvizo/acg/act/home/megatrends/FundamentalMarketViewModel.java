/*
 * Loads the Jbmds web data, keeps its cangWeiModel and remarkUrl, refreshes quotes for the listed
 * market goods and shows those rows in marketAdapter. loadJbmds parses the reply on an IO thread,
 * then loadMarketGoods stores the fields and hands the collected goods to
 * GoodsUtil.updateGoodsInfo together with the response. bindMarketList then fills the adapter on
 * the main thread. refreshGoods updates the single goods field and calls notifyChange. initData
 * must run first, because it creates the adapter and the field.
 */
package cn.galvizo.acg.act.home.megatrends;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.megatrends.CangWeiModel;
import cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel;
import cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsResponse;
import cn.galvizo.acg.data.protocol.webapi.megatrends.JiBenMianModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FundamentalMarketViewModel extends BaseViewModel {
	public FundamentalMarketAdapter marketAdapter;

	public CangWeiModel cangWeiModel;

	public String remarkUrl;

	public ObservableField<Goods> goods;

	/**
	 * Passed to both GoodsUtil.updateGoodsInfo calls.
	 */
	private final int[] marketGoodsIds = {84, 85, 6};

	/**
	 * Runs on the IO thread, so cangWeiModel and remarkUrl are set before the list is bound. An
	 * empty or missing market list gives an empty goods list. The response itself is handed to
	 * updateGoodsInfo, whose JbmdsResponse source feeds bindMarketList.
	 */
	private ObservableSource<JbmdsResponse> loadMarketGoods(JbmdsResponse response) throws Exception {

		JiBenMianModel detail = response.detail;

		cangWeiModel = detail.jbmds;

		remarkUrl = detail.remarkUrl;

		List<Goods> goodsList = new ArrayList<>();

		if (Util.isNotEmpty(response.detail.market)) {
			for (JbmdsMarketModel model : response.detail.market) {
				goodsList.add(model.stock.localGoods);
			}
		}

		return GoodsUtil.updateGoodsInfo(this, goodsList, marketGoodsIds, AppContextHolder.newRequestTag(), response);
	}

	/**
	 * Replaces the whole list instead of appending, so repeated loads do not duplicate rows. It
	 * relies on the preceding observeOn to run on the main thread.
	 */
	private void bindMarketList(JbmdsResponse response) throws Exception {
		marketAdapter.getData().clear();
		marketAdapter.getData().addAll(response.detail.market);
		marketAdapter.notifyDataSetChanged();
	}

	/**
	 * The goods reference in the field is not replaced here, so this explicit notification is what
	 * makes bound views re-read it.
	 */
	private void notifyGoodsChanged(ApiResult result) throws Exception {
		goods.notifyChange();
	}

	public void loadJbmds(Observer observer) {

		HttpRequest httpRequest = new HttpRequest();
		httpRequest.setPath("SmartInvestment/Momentum/Jbmds");
		httpRequest.setBody("");
		requestWithTagThird(httpRequest, AppContextHolder.newRequestTag())
			.observeOn(Schedulers.io())
			.flatMap(httpResponse ->
				Util.parseWebResponse(httpResponse, JbmdsResponse.class))
			.flatMap(jbmdsResponse ->
				loadMarketGoods(jbmdsResponse))
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(jbmdsResponse ->
				bindMarketList(jbmdsResponse))
			.subscribe(observer);
	}

	public void refreshGoods(Observer<ApiResult> observer) {
		List<Goods> goodsList = new ArrayList<>();
		goodsList.add(goods.get());

		// Any emission from the update is mapped to code 0, after which the field notifies its
		// observers on the main thread.
		GoodsUtil.updateGoodsInfo(this, goodsList, marketGoodsIds, AppContextHolder.newRequestTag())
			.observeOn(AndroidSchedulers.mainThread())
			.map(updatedGoods -> new ApiResult(0))
			.doOnNext(result -> notifyGoodsChanged(result))
			.subscribe(observer);
	}

	@Override
	public void initData() {
		marketAdapter = new FundamentalMarketAdapter(new ArrayList<>());

		// Default goods with id 1 and the name and code shown, refreshed later through
		// refreshGoods.
		goods = new ObservableField<>(new Goods(1, "上证指数", "000001",
			0, 1));
	}

}
