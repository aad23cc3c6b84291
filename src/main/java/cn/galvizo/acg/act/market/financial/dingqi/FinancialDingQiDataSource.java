/*
 * Loads pages of fixed-term products for one list into goodsList, which its adapter shares. Each
 * request posts JSON with a direction, the server's viewState cursor, the type and the sort type.
 * The response is parsed on an io thread and turned into an error unless its result code is 0. It
 * is then merged into goodsList on the main thread before the caller's observer receives it.
 * setType and setSortType clear the cursor, so the next refresh starts over.
 */
package cn.galvizo.acg.act.market.financial.dingqi;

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

public class FinancialDingQiDataSource extends BaseViewModel {
    /**
     * Cursor returned by the last response; empty means nothing has loaded since the last type or
     * sort change.
     */
    private String viewState;

    private int type;
    private int sortType;

    public FinancialDingQiAdapter adapter;
    private List<FinancialListGoods> goodsList;

    private Observable<HttpRequest> buildRequest(final int dir, String tag) {
        HttpRequest request = new HttpRequest<>();

        request.setUrl("news/financing/Regular");

        JSONObject json = new JSONObject();

        json.put("direction", dir);    //0：首次请求  1：更新  2：更多
        if (!TextUtils.isEmpty(this.viewState)) {
            json.put("viewState", this.viewState);
        }

        // Type 0 is sent by leaving the field out.
        if (type != 0) {
            json.put("type", type);
        }
        json.put("sorttype", sortType);

        request.setJsonBody(json.toJSONString());

        request.setContentType("application/json");

        return requestWithTagThird(request, tag);
    }

    private void loadData(final int dir, Observer<FundListResponse> observer) {
        buildRequest(dir, AppContextHolder.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<HttpRequest, Observable<FundListResponse>>() {
                    @Override
                    public Observable<FundListResponse> apply(HttpRequest goo) throws Exception {
                        FundListResponse result = JSON.parseObject(goo.getResponseBody(), FundListResponse.class);
                        // Any non-zero code becomes an ApiException carrying the server message,
                        // which is delivered to the observer's onError.
                        if (result.result.code == 0) {
                            return Observable.just(result);
                        }
                        return Observable.error(new ApiException(-1, result.result.msg));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<FundListResponse>() {
                    @Override
                    public void accept(FundListResponse r) throws Exception {
                        handleResponse(dir, r);
                    }
                })
                .subscribe(observer);
    }

    private void handleResponse(final int dir, FundListResponse resp) throws Exception {
        viewState = resp.result.viewState;

        // A response with flush set drops all rows first. Without flush, an update (direction 1)
        // prepends and the others append: with 20 rows, an update bringing 3 puts them at
        // positions 0-2, for 23 in total.
        if (resp.detail.flush) {
            goodsList.clear();
        }
        if (dir == 1) {
            goodsList.addAll(0, resp.detail.list);
        } else {
            goodsList.addAll(resp.detail.list);
        }

        adapter.notifyDataSetChanged();
    }

    public void loadMore(Observer<FundListResponse> observer) {
        loadData(2, observer);
    }

    public void refresh(Observer<FundListResponse> observer) {
        // Direction 0 when there is no cursor and 1 (update) otherwise. After setType or
        // setSortType the cursor is "", so refresh sends 0.
        int d = 0;

        if (!TextUtils.isEmpty(viewState)) {
            d = 1;
        }

        loadData(d, observer);
    }

    public void setType(int t) {
        viewState = "";
        type = t;
    }

    public void setSortType(int t) {
        viewState = "";
        sortType = t;
    }

    @Override
    public void initData() {
        // The adapter wraps this same list, so edits in handleResponse appear after
        // notifyDataSetChanged; the adapter is null until initData runs.
        goodsList = new ArrayList<>();
        adapter = new FinancialDingQiAdapter(goodsList);
    }
}
