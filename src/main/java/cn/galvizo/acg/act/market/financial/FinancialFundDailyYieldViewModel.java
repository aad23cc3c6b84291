/*
 * Fetches the daily-yield trend of the fund held in detail and keeps a formatted calculation date
 * for display. updateGoods supplies the fund and sets detail and dateText together. loadTrend
 * posts that fund's fundId and the current trendType, checks the reply on an io thread, and hands
 * it to the caller's observer on the main thread without storing it. initData creates every field
 * used here and must run before either call.
 */
package cn.galvizo.acg.act.market.financial;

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

public class FinancialFundDailyYieldViewModel extends BaseViewModel {
    public ObservableField<FinancialFundGoods> detail;
    /**
     * Starts at 3 in initData and is read each time a request is built, so setting it before
     * loadTrend changes the type that is sent.
     */
    public ObservableInt trendType;
    public ObservableInt rangeIndex;
    public ObservableInt selectedTab;
    public ObservableInt tabIndex;
    public ObservableField<String> dateText;

    private SimpleDateFormat dateFormat;

    public void loadTrend(Observer<FinancialFundTrendResponse> observer) {
        // Without goods there is no fundId to send, so the call returns silently and the observer
        // is never notified.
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
                            // A non-zero code becomes an ApiException carrying "code:msg", which
                            // reaches the observer's onError instead of onNext.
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
        // goods must be non-null because its fundCalDate is read at once, after detail.set, and
        // formatted with the yyyy-MM-dd pattern in the device's default zone.
        dateText.set(dateFormat.format(new Date(detail.get().fundCalDate)));
    }

    @Override
    public void initData() {
        detail = new ObservableField<>();
        dateText = new ObservableField<>("");
        // Created once here and reused by every updateGoods call.
        dateFormat = DateUtils.getFormat("yyyy-MM-dd");
        tabIndex = new ObservableInt(0);
        selectedTab = new ObservableInt(0);
        rangeIndex = new ObservableInt(0);
        trendType = new ObservableInt(3);
    }
}
