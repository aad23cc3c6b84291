/*
 * Fetches pages of the fund list and keeps them in goodsList, the list FinancialFundAdapter shows.
 * Every request carries type, period, sorttype and a direction, plus the server's viewState once
 * one has been received. The setters reset viewState, so changed filters start over. Responses are
 * parsed on an IO thread, applied to the list on the main thread, and then passed to the caller's
 * observer.
 */
package cn.galvizo.acg.act.market.financial.fund;

import android.text.TextUtils;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FundListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FundListViewModel extends BaseViewModel {
    /**
     * Created in initData on the same goodsList instance, so changes to goodsList appear after
     * notifyDataSetChanged.
     */
    public FinancialFundAdapter adapter;

    private List<FinancialListGoods> goodsList;

    /**
     * Paging cursor taken from the last response's result.viewState. While it is empty or null,
     * requests go without it and refresh uses direction 0.
     */
    private String viewState;
    private int type;           //0位全部， 1为股票型，2为混合型，3为债券型， 4为指数型， 5为货币型，6为理财型，7为QDII型
    private int period;         //0 : 日, 1 : 周, 2 : 月, 3 : 季, 4 : 年, 5 : 今年
    private int sortType;

    private Observable<HttpRequest> buildRequest(int direction, final String tag) {
        final HttpRequest request = new HttpRequest();
        request.setProtocolId("news/financing/Fund");

        JSONObject content = new JSONObject();
        content.put("direction", direction);        //1向上拉取，2为向下加载

        // Left out of the first request and of any request after a setter resets it to an empty
        // string.
        if (!TextUtils.isEmpty(viewState)) {
            content.put("viewState", viewState);        //第一次不传
        }

        content.put("period", period);
        content.put("type", type);
        content.put("sorttype", sortType);

        String body = content.toJSONString();
        request.setJsonBody(body);
        request.setContentType("application/json");

        return requestWithTagThird(request, tag);
    }

    /**
     * Any exception from parsing, the result check or handleResponse reaches the observer's
     * onError. doOnNext runs on the main thread before the observer's onNext, so the list and
     * adapter are already updated when the page sees the response.
     */
    private void fetchFundList(int direction, Observer<FundListResponse> observer) {
        buildRequest(direction, AppContextHolder.getRequestTag())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<HttpRequest, Observable<FundListResponse>>() {
                    @Override
                    public Observable<FundListResponse> apply(HttpRequest httpRequest) throws Exception {
                        FundListResponse response = JSON.parseObject(httpRequest.getBody(), FundListResponse.class);
                        // A non-zero result.code becomes an ApiException with code -1 that carries
                        // the server message, so it is delivered as an error rather than as data.
                        if (response.result.code == 0) {
                            return Observable.just(response);
                        } else {
                            return Observable.error(new ApiException(-1, response.result.msg));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<FundListResponse>() {
                    @Override
                    public void accept(FundListResponse response) throws Exception {
                        handleResponse(direction, response);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Stores the new cursor and clears the list when detail.flush is set. It then prepends the
     * rows for direction 1 and appends them for 0 and 2. For example, a first load with flush
     * false appends its rows after any already shown.
     */
    private void handleResponse(int direction, FundListResponse response) throws Exception {
        viewState = response.result.viewState;

        if (response.detail.flush) {
            goodsList.clear();
        }

        if (direction == 1) {
            goodsList.addAll(0, response.detail.list);
        } else {
            goodsList.addAll(response.detail.list);
        }

        adapter.notifyDataSetChanged();
    }

    public int getPeriod() {
        return period;
    }

    public int getType() {
        return type;
    }

    /**
     * Direction 2 appends the returned rows to the end of the list.
     */
    public void loadMore(Observer<FundListResponse> observer) {
        fetchFundList(2, observer);
    }

    public void refresh(Observer<FundListResponse> observer) {
        // Uses 0 when no cursor is held, so a first or reset load appends. Otherwise it uses 1, so
        // the rows of a pull-down refresh go to the top.
        int direction = TextUtils.isEmpty(viewState) ? 0 : 1;
        fetchFundList(direction, observer);
    }

    /**
     * Each setter clears viewState, so the next request starts without a cursor.
     */
    public void setPeriod(int period) {
        viewState = "";
        this.period = period;
    }

    public void setSortType(int sortType) {
        viewState = "";
        this.sortType = sortType;
    }

    public void setType(int type) {
        viewState = "";
        this.type = type;
    }

    @Override
    public void initData() {
        goodsList = new ArrayList<>();
        adapter = new FinancialFundAdapter(goodsList);
    }

}
