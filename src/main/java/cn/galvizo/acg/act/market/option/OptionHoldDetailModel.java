/*
 * View model for one holding's detail screen. initData looks the holding up by the KEY_HOLD_ID
 * bundle value in HoldRepository, or else builds a fund or stock position from the fund list or
 * the watchlist. When the holding exists it fills amountText and rateText via formatValues.
 * loadValue then fetches a quote for hold type 0 or the latest net value otherwise, updating
 * holdItem and reporting an ApiResult code. initData must run before loadValue, since both loaders
 * read holdItem.
 */
package cn.galvizo.acg.act.market.option;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.account.api.FundHelper;
import app.account.api.FundListStore;

import cn.galvizo.acg.act.market.option.hold.FundHoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.market.option.hold.StockHoldPosition;
import cn.galvizo.acg.data.protocol.webapi.fund.FundDailyValueResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.option.OptionHoldModel;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OptionHoldDetailModel extends BaseViewModel {
    public ObservableField<String> amountText;
    public ObservableField<String> rateText;
    public HoldPosition holdItem;
    /**
     * Field list passed to GoodsUtil.updateGoodsInfo for the quote request.
     */
    private final int[] fieldIds = new int[]{1, 0, 84, 85, 6, 106};

    public OptionHoldDetailModel(@Nullable Bundle bundle) {
        super(bundle);

    }

    /**
     * Applies only the first entry and only when its fundId matches the holding; it returns
     * ApiResult(0) in every case, so the observer sees success even when nothing was applied.
     */
    private ApiResult applyFundValue(FundDailyValueResponse response) throws Exception {
        if (Util.isNotEmpty(response.detail)) {
            OptionHoldModel.FundValue model = response.detail.get(0);
            if (model.fundId == holdItem.getGoodsId()) {
                ((FundHoldPosition) holdItem).updateFundValue(model.unitNv
                        , model.exUnitNv
                        , model.lastUnitNv
                        , model.lastExUnitNv
                        , model.yieldDay1
                        , model.yieldYear1
                        , model.endDate);

            }
        }

        return new ApiResult(0);
    }

    private void loadFundValue(Observer<ApiResult> observer) {
        JSONObject jsonObject = new JSONObject();
        // Requests a single fund: the JSON body's fundIds array holds only this holding's id.
        jsonObject.put("fundIds", new int[]{holdItem.getGoodsId()});
        HttpRequest request = new HttpRequest();
        request.setProtocolId("Fund/Value/GetLatestValues");
        request.setContentType("application/json");
        request.setJsonBody(jsonObject.toJSONString());
        String requestId = AppContextHolder.generateTag();
        // The response is parsed before the switch; applyFundValue then runs on the main thread
        // before the observer gets the result.
        RequestBuilder.requestWeb(request, requestId)
                .flatMap(response -> Util.parseWebResponse(response, FundDailyValueResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> applyFundValue(response))
                .subscribe(observer);

    }

    /**
     * Wraps the single goods in a list for GoodsUtil; a non-empty result maps to code 0 and an
     * empty one to -1, on whichever thread the updater emits.
     */
    private void loadGoodsValue(Observer<ApiResult> observer) {
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(holdItem.getGoods());
        String requestId = AppContextHolder.generateTag();
        GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, requestId)
                .map(data -> {
                    ApiResult handle = new ApiResult(-1);
                    if (Util.isNotEmpty(data)) {
                        handle.code = 0;
                    }
                    return handle;
                })
                .subscribe(observer);
    }

    /**
     * Hold type 0 formats the price with mDecimalFormat3 and type 1 with mDecimalFormat4, while
     * the amount uses mDecimalFormat1_max for both. The price is parsed as a float and widened
     * before formatting. Empty input leaves the current text untouched, and any other hold type
     * changes nothing.
     */
    public void formatValues(String numberText, String priceText) {
        if (holdItem.getHoldType() == 0) {
            String theValue;
            if (Util.isNotEmpty(numberText)) {
                double theDouble = DataUtils.convertToDouble(numberText);
                theValue = DataUtils.mDecimalFormat1_max.format(theDouble);
                amountText.set(theValue);
            }
            if (Util.isNotEmpty(priceText)) {
                double thePrice = DataUtils.convertToFloat(priceText);
                theValue = DataUtils.mDecimalFormat3.format(thePrice);
                rateText.set(theValue);
            }
        } else if (holdItem.getHoldType() == 1) {
            String theValue;
            if (Util.isNotEmpty(numberText)) {
                double theDouble = DataUtils.convertToDouble(numberText);
                theValue = DataUtils.mDecimalFormat1_max.format(theDouble);
                amountText.set(theValue);
            }
            if (Util.isNotEmpty(priceText)) {
                double thePrice = DataUtils.convertToFloat(priceText);
                theValue = DataUtils.mDecimalFormat4.format(thePrice);
                rateText.set(theValue);
            }
        }

    }

    /**
     * Hold type 0 takes the goods quote path; every other type takes the fund value path.
     */
    public void loadValue(Observer<ApiResult> observer) {
        if (holdItem.getHoldType() == 0) {
            loadGoodsValue(observer);
        } else {
            loadFundValue(observer);
        }
    }

    @Override
    public void initData() {
        amountText = new ObservableField<>("");
        rateText = new ObservableField<>("");
        Bundle argument = getBundle();

        // The repository is checked first; number and price are turned into strings by
        // concatenation before formatting.
        int holdId = argument.getInt("KEY_HOLD_ID", 0);
        holdItem = HoldRepository.getInstance().findHold(holdId);
        if (holdItem != null) {
            formatValues(holdItem.number + "", holdItem.price + "");
        } else {
            // When the holding is not found, a position is built from the fund list or the
            // watchlist, falling back to an item with only the id, and both text fields stay
            // empty.
            if (FundHelper.isFundGoodsId(holdId)) {
                FundListItem item = FundListStore.getInstance().getItem(holdId);
                if (item != null) {
                    holdItem = new FundHoldPosition(item);
                } else {
                    holdItem = new FundHoldPosition(new FundListItem(holdId));
                }
            } else {
                Goods item = OptionGoodsManager.getInstance().findGoods(holdId);
                if (item != null) {
                    holdItem = new StockHoldPosition(item);
                } else {
                    holdItem = new StockHoldPosition(new Goods(holdId));
                }
            }
        }
    }

    @Override
    public void onInitialized() {
    }
}
