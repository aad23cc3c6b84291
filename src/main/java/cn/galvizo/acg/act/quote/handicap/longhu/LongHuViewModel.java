/*
 * Loads a stock's record from the stock/security/abnormalgrab endpoint and spreads it over
 * observable fields and lists that the page layout binds to. loadLongHu sends the request and
 * parses the body into a LongHuResponse. It then switches to the main thread and lets
 * handleLongHuResponse fill the fields and turn the outcome into an ApiResult code for the page.
 * initData must run before any load, since it creates every observable the handler writes to.
 */
package cn.galvizo.acg.act.quote.handicap.longhu;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.LongHuResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LongHuViewModel extends BaseViewModel {
	public int goodsId;
	/**
	 * Starts empty and keeps the last non-empty id, because a response with an empty id does not
	 * overwrite it.
	 */
	public String topBuyDepartId = "";
	public ObservableField<String> reason;
	public ObservableField<String> tradeDate;
	public ObservableField<Spanned> netBuySum;
	public ObservableInt buyDepartCount;
	public ObservableField<String> topBuyDepartName;
	public ObservableArrayList<LongHuResponse.BuyTop5> buyTop5;
	public ObservableArrayList<LongHuResponse.SellTop5> sellTop5;

	public LongHuViewModel(Bundle bundle) {
		super(bundle);
	}

	private HttpRequest buildAbnormalGrabRequest() {
		HttpRequest request = new HttpRequest();
		request.setProtocolId("stock/security/abnormalgrab");
		JSONObject object = new JSONObject();
		object.put("stockid", goodsId);
		request.setContentType("application/json");
		request.setJsonBody(object.toJSONString());
		return request;
	}

	private Observable<ApiResult> handleLongHuResponse(LongHuResponse response) throws Exception {
		ApiResult apiResult = new ApiResult();
		// Result codes are 0 when the server code is 0 and detail is present, -2 when detail is
		// null, and -1 for any non-zero server code.
		if (response.result.code == 0) {
			LongHuResponse.Detail detail = response.detail;
			if (detail != null) {
				apiResult.code = 0;

				setReason(response.detail.infoType);

				setTradeDate(response.detail.tradeDate);

				setNetBuySum(response.detail.totalBuySum, response.detail.totalBuySumRate);

				buyDepartCount.set(response.detail.y1Count);

				// An empty name or id leaves the previous value in place.
				if (!TextUtils.isEmpty(response.detail.y1MaxBuyDepartName)) {
					topBuyDepartName.set(response.detail.y1MaxBuyDepartName);
				}
				if (!TextUtils.isEmpty(response.detail.y1MaxBuyDepartId)) {
					topBuyDepartId = response.detail.y1MaxBuyDepartId;
				}

				addBuyTop5(response.detail.buyTop5);

				addSellTop5(response.detail.sellTop5);
			} else {
				apiResult.code = -2;
			}
		} else {
			apiResult.code = -1;
		}

		return Observable.just(apiResult);
	}

	/**
	 * 买入前5席位信息
	 */
	private void addBuyTop5(List<LongHuResponse.BuyTop5> buyTop5List) {
		if (buyTop5List == null || buyTop5List.size() <= 0) {
			return;
		}
		buyTop5.addAll(buyTop5List);
	}

	private void setReason(String inputReason) {
		if (!TextUtils.isEmpty(inputReason)) {
			// Only a non-empty reason is shown, prefixed with a fixed label; otherwise the field
			// keeps its previous text.
			reason.set("上榜理由：" + inputReason);
		}
	}

	/**
	 * 卖出前5席位信息
	 */
	private void addSellTop5(List<LongHuResponse.SellTop5> sellTop5List) {
		if (sellTop5List == null || sellTop5List.size() <= 0) {
			return;
		}
		sellTop5.addAll(sellTop5List);
	}

	/**
	 * Builds an HTML string of font-tagged pieces and turns it into a Spanned with Html.fromHtml.
	 * The label and the unit use the theme's t colour; the amount and the rate are each coloured
	 * by their own sign.
	 */
	private void setNetBuySum(long nbs, int nbsr) {
		String dst = "";
		//净买入金额前缀
		String prefix = "净买入金额";
		//使用指定颜色显示前缀
		dst += String.format("<font color=\"%s\">%s</font>", ThemeUtil.getTheme().t, prefix);
		String sumVal = "";
		// Divides by 10e7, which is 100,000,000, as a double and then rounds. An nbs of
		// 250,000,000 gives 2.5 and shows 3, while -250,000,000 gives -2.5 and shows -2, because
		// Math.round rounds halves upward.
		sumVal += Math.round(nbs / 10e7);
		if (nbs >= 0) {
			dst += String.format("<font color=\"%s\">%s</font>", ThemeUtil.getTheme().z, sumVal);
		} else {
			dst += String.format("<font color=\"%s\">%s</font>", ThemeUtil.getTheme().B, sumVal);
		}
		dst += String.format("<font color=\"%s\">%s</font>", ThemeUtil.getTheme().t, "万元");
		String rateVal = "(" + DataUtils.formatSumRate(nbsr) + ")";
		if (nbsr >= 0) {
			dst += String.format("<font color=\"%s\">%s</font>", ThemeUtil.getTheme().z, rateVal);
		} else {
			dst += String.format("<font color=\"%s\">%s</font>", ThemeUtil.getTheme().B, rateVal);
		}
		Spanned netBuyStr = Html.fromHtml(dst);
		netBuySum.set(netBuyStr);
	}

	private void setTradeDate(long mTradeDate) {
		tradeDate.set(DateUtils.mFormatDayY_M_D.format(mTradeDate));
	}

	public void loadLongHu(Observer<ApiResult> observer) {
		String tag = AppContextHolder.getRequestTag();
		// Unlike the list page, a non-zero server code is not turned into an error here;
		// handleLongHuResponse reports it as code -1 through onNext.
		requestWithTagThird(buildAbnormalGrabRequest(), tag).flatMap(httpResponse -> Observable.just((LongHuResponse) JSON.parseObject(httpResponse.getBody(), LongHuResponse.class)))
		.observeOn(AndroidSchedulers.mainThread()).flatMap(response -> handleLongHuResponse(response)).subscribe(observer);

	}

	@Override
	public void initData() {
		Bundle bundle = getBundle();
		// goodsId stays 0 when the bundle has no goodsID key.
		if(bundle != null && bundle.containsKey("goodsID")) {
			goodsId = bundle.getInt("goodsID");
		}
		reason = new ObservableField<>();
		tradeDate = new ObservableField<>();
		netBuySum = new ObservableField<>();
		buyDepartCount = new ObservableInt();
		topBuyDepartName = new ObservableField<>();
		buyTop5 = new ObservableArrayList<>();
		sellTop5 = new ObservableArrayList<>();
	}

}
