/*
 * Fetches a fund's daily-yield trend for the goods held in detail, and keeps a formatted date and
 * a weekly-yield flag in step with those goods. updateGoods sets detail first, then derives
 * dateText and hasWeeklyYield from it. loadTrend posts fundId and trendType, checks the reply on
 * an io thread, and passes it to the caller's observer on the main thread without storing it.
 * initData must run before updateGoods, because it creates dateText, dateFormat and
 * hasWeeklyYield.
 */
package cn.galvizo.acg.act.market.financial;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundTrendResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 基金收益走势 ViewModel，拉取 news/financing/DailyYield。
 */
public class FinancialFundTrendViewModel extends BaseViewModel {

    public ObservableField<FinancialFundGoods> detail;
    public ObservableField<String> dateText;
    private SimpleDateFormat dateFormat;

    /**
     * Created at construction rather than in initData, so it already holds 3 before initData runs,
     * and initData does not reset it.
     */
    public ObservableInt trendType = new ObservableInt(3);

    public ObservableBoolean hasWeeklyYield;

    @Override
    public void initData() {
        detail = new ObservableField<>();
        dateText = new ObservableField<>("");
        dateFormat = DateUtils.getFormat("yyyy-MM-dd");
        // detail was created empty on the line before, so the flag always starts false;
        // updateGoods recomputes it.
        hasWeeklyYield = new ObservableBoolean(computeHasWeeklyYield());
    }

    public void loadTrend(Observer<FinancialFundTrendResponse> observer) {
        // With no goods there is no fundId to send, so the call returns silently without notifying
        // the observer.
        if (detail == null || detail.get() == null) {
            return;
        }
        requestTrend(AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(
                        request -> {
                            FinancialFundTrendResponse response =
                                    JSON.parseObject(
                                            request.getBody(),
                                            FinancialFundTrendResponse.class);
                            // A non-zero code becomes an ApiException with message "code:msg",
                            // sent to onError.
                            if (response.result.code != 0) {
                                return Observable.error(
                                        new ApiException(
                                                -1,
                                                response.result.code + ":"
                                                        + response.result.msg));
                            }
                            return Observable.just(response);
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private Observable<HttpRequest> requestTrend(String tag) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("news/financing/DailyYield");
        JSONObject body = new JSONObject();
        body.put("fundId", detail.get().fundId);
        body.put("type", trendType.get());
        request.setJsonBody(body.toJSONString());
        return requestWithTagThird(request, tag);
    }

    public void updateGoods(FinancialFundGoods goods) {
        detail.set(goods);
        // goods must be non-null because its fundCalDate is read directly; the date is formatted
        // with the yyyy-MM-dd pattern.
        dateText.set(dateFormat.format(new Date(detail.get().fundCalDate)));
        // Recomputed after detail.set, so it reflects the new goods' type and weekly yield.
        hasWeeklyYield.set(computeHasWeeklyYield());
    }

    private boolean computeHasWeeklyYield() {
        // True only for type 5 or 6 with a non-null latestWeeklyYield, e.g. type 5 with a null
        // yield gives false, and type 1 with a yield also gives false. The leading null checks let
        // initData call it before any goods exist.
        return detail != null
                && detail.get() != null
                && FinancialUtils.isWeeklyYieldType(detail.get().fundType)
                && detail.get().latestWeeklyYield != null;
    }
}
