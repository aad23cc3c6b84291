/*
 * Loads order lists for one order type into a shared adapter. fetchOrders sets loadState for the
 * direction and sends a "buy/shop/QueryOrderList" request built by buildRequest. The body is
 * parsed on an io thread. On the main thread, handleResponse edits the adapter's list and
 * load-more state and then emits an ApiResult whose code tells the page whether any rows came
 * back. The viewState from each response is echoed in the next request. initData creates
 * loadState, orders and adapter, so it must run before fetchOrders.
 */
package cn.galvizo.acg.act.my.orders;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.orderlist.OrderInfo;
import cn.galvizo.acg.data.protocol.webapi.orderlist.OrdersListResponse;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MyOrdersListViewModel extends BaseViewModel {
    public int orderType = 0; // 订单类型
    public ObservableArrayList<OrderInfo> orders;
    public MyOrdersListAdapter adapter;
    /**
     * Server-supplied view state, replaced by every parsed response and sent back only when
     * non-empty.
     */
    private String viewState;
    public ObservableInt loadState;

    /**
     * Runs on the main thread because it edits adapter data. A flush flag clears the list first;
     * direction 0 then replaces, 2 appends and 1 prepends. Example: 10 rows shown and a refresh
     * returning 3 leaves 13, with the 3 new rows on top.
     */
    private Observable handleResponse(int direction, OrdersListResponse response) throws Exception {

        viewState = response.result.viewState;
        if (response.detail.flush) {
            adapter.getData().clear();
        }

        if (direction == 0) {
            adapter.getData().clear();
            adapter.getData().addAll(response.detail.list);
        } else if (direction == 2) {
            adapter.getData().addAll(response.detail.list);
        } else if (direction == 1) {
            adapter.getData().addAll(0, response.detail.list);
        }

        adapter.notifyDataSetChanged();

        // At the end of data the footer shows "no more". For a first load or refresh, load-more is
        // also turned off when the rows do not fill the screen.
        if (response.detail.end) {
            adapter.loadMoreEnd();

            if (direction == 0 || direction == 1) {
                adapter.disableLoadMoreIfNotFullPage();
            }
        } else {
            adapter.loadMoreComplete();
        }

        ApiResult apiResult = new ApiResult();
        // 0 for a non-empty list and -1 for an empty one; MyOrdersListPage enables pull-down
        // refresh only on 0.
        apiResult.code = Util.isNotEmpty(response.detail.list) ? 0 : -1;

        return Observable.just(apiResult);
    }

    private HttpRequest buildRequest(int direction) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("buy/shop/QueryOrderList");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", orderType);

        if (Util.isNotEmpty(viewState)) {
            jsonObject.put("viewState", viewState);
        }

        // 首次加载时按已加载条数请求，保证已有数据不丢失
        int pageSize = 15;
        // orders is the list the adapter was built with, so its size is the number of rows shown.
        // Example: 40 rows loaded gives pageSize 40 on the next first load, while 10 rows gives
        // the default 15.
        if (direction == 0 && Util.isNotEmpty(orders) && orders.size() > 15) {
            pageSize = orders.size();
        }
        jsonObject.put("pageSize", pageSize);

        jsonObject.put("direction", direction);
        request.setJsonBody(jsonObject.toJSONString());
        return request;
    }

    /**
     * 获取订单
     *
     * @param direction 0 首次加载，1 下拉刷新，2上拉加载更多
     */
    public void fetchOrders(Observer<ApiResult> observer, int direction) {
        // Any other direction leaves loadState unchanged.
        if (direction == 0) {
            loadState.set(LoadState.LOADING);
        } else if (direction == 1) {
            loadState.set(LoadState.REFRESHING);
        } else if (direction == 2) {
            loadState.set(LoadState.LOADING_MORE);
        }
        String tag = AppContextHolder.getRequestTag();
        requestWithTagThird(buildRequest(direction), tag)
                .observeOn(Schedulers.io())
                .flatMap(s -> {
                    OrdersListResponse response = JSON.parseObject(s.getBody(), OrdersListResponse.class);
                    if (response.result.code == 0) {
                        return Observable.just(response);
                    }
                    return Observable.error(new ApiException(-1, "NewsListResponse error"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<OrdersListResponse, ObservableSource<ApiResult>>() {
                    @Override
                    public ObservableSource apply(OrdersListResponse response) throws Exception {
                        return handleResponse(direction, response);
                    }
                }).subscribe(observer);
    }

    @Override
    public void initData() {
        // Creates the adapter over the same orders list that buildRequest measures for its
        // first-load page size.
        loadState = new ObservableInt(LoadState.IDLE);
        orders = new ObservableArrayList<>();
        adapter = new MyOrdersListAdapter(orders);
    }
}
