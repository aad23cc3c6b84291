/*
 * Fetches the chosen-stock list for the current day and hands its detail model to the caller's
 * observer on the Android main thread. A request is sent only when today's date, as a day integer,
 * equals DataModule's last market day. Otherwise the method returns before subscribing, so the
 * observer gets no callbacks at all, not even an error or completion.
 */
package cn.galvizo.acg.act.value;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenListResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StrategyChosenRepository extends BaseViewModel {

    @Override
    public void initData() {

    }

    public void fetchChosenStocks(Observer<StrategyChosenStockModel> observer) {
        // Today is formatted with the day pattern and parsed to an int. If parsing fails the value
        // is 0, which the guard below rejects, so no request is made.
        int day = Util.parseInt(DateUtils.formatInfoDate(DateUtils.getTimestampFixed(), DateUtils.mFormatDay), 0);
        // only request on the last market day
        if (day == 0 || DataModule.G_LAST_MARKET_DAY == 0 || day != DataModule.G_LAST_MARKET_DAY) {
            return;
        }
        HttpRequest<?> request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Strategy/ChosenList");
        JSONObject postBody = new JSONObject();
        postBody.put("date", day);
        request.setJsonBody(postBody.toString());

        // The raw response is parsed into ChosenListResponse, and only its detail field goes
        // downstream. Results are observed on the main thread so the observer can touch views.
        requestWithTagThird(request, AppContextHolder.get())
                .flatMap(data -> Util.parseWebResponse(data, ChosenListResponse.class))
                .map(data -> data.detail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
