/*
 * Fetches pages from "news/financing/MonetaryFund" into goodsList, the same list instance the
 * adapter was built on, so changes to it appear after notifyDataSetChanged. Each request carries
 * the direction, the server-issued viewState cursor when one is held, and sortType. initData must
 * run before any fetch, since goodsList and adapter are null until then.
 */
package cn.galvizo.acg.act.market.financial.huoqi;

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
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FinancialHuoQiViewModel extends BaseViewModel {
    public FinancialHuoQiAdapter adapter;
    private String viewState;
    private List<FinancialListGoods> goodsList;
    private int sortType = 0;


    @Override
    public void initData() {
        goodsList = new ArrayList<>();
        adapter = new FinancialHuoQiAdapter(goodsList);
    }

    /**
     * The cursor is left out of the body when it is null or empty, such as after reloadWithSort.
     */
    private Observable<HttpRequest> requestMonetaryFunds(int direction, String tag) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("news/financing/MonetaryFund");

        JSONObject bodyJson = new JSONObject();
        bodyJson.put("direction", direction);
        if (!TextUtils.isEmpty(viewState))
            bodyJson.put("viewState", viewState);
        bodyJson.put("sorttype", sortType);

        httpRequest.setJsonBody(bodyJson.toJSONString());
        httpRequest.setContentType("application/json");

        return requestWithTagThird(httpRequest, tag);
    }

    /**
     * The request and parsing run on the io scheduler. A non-zero result code becomes
     * ApiException(-1, msg), so server-side failures reach the observer's onError. appendFundList
     * runs on the main thread before the observer's onNext.
     */
    private void fetchFundList(final int direction, Observer<FundListResponse> observer) {
        requestMonetaryFunds(direction, AppContextHolder.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap((Function<HttpRequest, ObservableSource<FundListResponse>>) response -> {
                    FundListResponse newsMessagePageBizInfo = JSON.parseObject(response.getResponseBody(), FundListResponse.class);
                    if (newsMessagePageBizInfo.result.code == 0) {
                        return Observable.just(newsMessagePageBizInfo);
                    } else {
                        return Observable.error(new ApiException(-1, newsMessagePageBizInfo.result.msg));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<FundListResponse>) detail -> appendFundList(direction, detail))
                .subscribe(observer);
    }

    /**
     * Keeps the response's cursor, then clears the list on flush. Direction 1 prepends the rows
     * and any other direction appends them: 20 held rows plus a load-more page of 10 without flush
     * gives 30, with the new rows last.
     */
    private void appendFundList(int direction, FundListResponse response) throws Exception {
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

    /**
     * Clearing the cursor makes refresh send direction 0 with the new sort type and no viewState.
     */
    public void reloadWithSort(int sortType, Observer<FundListResponse> observer) {
        this.sortType = sortType;
        viewState = "";
        refresh(observer);
    }

    public void fetchLoadMore(Observer<FundListResponse> observer) {
        fetchFundList(2, observer);
    }

    public void refresh(Observer<FundListResponse> observer) {
        // Sends direction 1 when a cursor is held and 0 when there is none.
        fetchFundList(!TextUtils.isEmpty(viewState) ? 1 : 0, observer);
    }
}
