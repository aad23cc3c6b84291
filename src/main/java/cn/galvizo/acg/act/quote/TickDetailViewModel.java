/*
 * Fetches trade ticks for the bound goods and keeps at most 300 of them in items, which
 * TickDetailAdapter shows. requestTickDetail asks for records from the newest held index and
 * parses them on an io thread. On the main thread, hasNewData then drops stale responses,
 * convertToItems builds items, and mergeItems inserts them at the head and notifies the adapter.
 * initData must create items and adapter, and setGoods must run before any request.
 */
package cn.galvizo.acg.act.quote;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.TradeDataRequest;
import nano.TradeDataResponse;

/**
 * 成交明细
 * 每次请求最多300条数据
 * 倒序排列，first下标为最大
 * 新数据插入到列表头部，最多保留300条
 */
public class TickDetailViewModel extends BaseViewModel {

    public ObservableInt color;
    public ObservableBoolean loading;
    public ObservableArrayList<TickDetailItem> items;
    public TickDetailAdapter adapter;

    private Goods goods;



    /**
     * Treats the last array element as the newest tick. With the head index at 1050, a response
     * ending at 1050 is dropped and one ending at 1060 passes. An empty list lets any non-empty
     * response through.
     */
    private boolean hasNewData(TradeDataResponse.TradeData_Response response) throws Exception {
        TradeDataResponse.TradeData_Response.TradeData[] tds = response.outputParams;

        if (tds == null || tds.length == 0) {
            return false;
        }

        TradeDataResponse.TradeData_Response.TradeData td = tds[tds.length - 1];
        return items.size() <= 0 || td.getIndex() > items.get(0).index;
    }

    //获取有新数据并转化为指定bean对象
    private Observable<List<TickDetailItem>> convertToItems(TradeDataResponse.TradeData_Response response) throws Exception {
        List<TickDetailItem> rst;
        TradeDataResponse.TradeData_Response.TradeData[] tds = response.outputParams;

        if (!Util.isEmpty(tds)) {
            rst = new ArrayList<>(tds.length);
            for (int i = 0; i < tds.length; i++) {
                // Each item is coloured against the response's close price and stamped with its
                // last date.
                TickDetailItem item = buildItem(tds[i], response.getClosePrice(), response.getLastDate());
                rst.add(item);
            }

            //返回满300条且区间内还有更多数据时清空旧数据
             if(rst.size() == 300 && rst.size() < response.getIntervalSize() ) {
                 items.clear();
            }
        } else {
            rst = null;
        }

        return Observable.just(rst);
    }

    private Observable<ApiResult> mergeItems(List<TickDetailItem> list) throws Exception {
        ApiResult rst = new ApiResult();
        rst.code = 0;

        if (!Util.isEmpty(list)) {
            // Must be read before addAll: an empty list gets a full refresh, and a filled one gets
            // ranged notifications.
            int stateChanged = items.size() == 0 ? 0 : 1;
            // New records go to the head in the order the response gave them.
            items.addAll(0, list);

            //超出长度则截断
            int length = items.size();
            // Example: 280 held plus 50 new gives 330, and indices 300 to 329 are removed.
            if (length > 300) {
                items.subList(300, length).clear();
            }

            switch (stateChanged) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    adapter.notifyItemRangeInserted(0, list.size());
                    // Counted after truncation: with 300 rows and 50 new, rows 50 to 299 are
                    // marked changed.
                    adapter.notifyItemRangeChanged(list.size(), items.size() - list.size());
                    break;
            }
        }

        return Observable.just(rst);
    }

    @NonNull
    private TickDetailItem buildItem(TradeDataResponse.TradeData_Response.TradeData td, int closePrice, int lastDate) {
        TickDetailItem item = new TickDetailItem();

        item.index = td.getIndex();
        item.time = td.getTime();
        item.number = td.getNumber();
        item.price = td.getPrice();
        item.volume = td.getVolume();
        item.lastDate = lastDate;
        item.direction = td.getDirection();
        item.color = FontUtils.getColorByPrice(closePrice, td.getPrice());
        item.exchange = goods.exchange;
        item.category = goods.category;

        return item;
    }


    public Goods getGoods() {
        return goods;
    }

    public void requestTickDetail(Observer<ApiResult> o) {
        TradeDataRequest.TradeData_Request r = new TradeDataRequest.TradeData_Request();
        r.setGoodsId(goods.getGoodsId());
        //首次请求从0开始，后续从当前最新一条的索引开始
        if (items.size() == 0) {
            r.setBeginIndex(0);
        } else {
            r.setBeginIndex(items.get(0).index);
        }

        r.setEndIndex(0);
        r.setLimitSize(-300);

        HttpRequest hr = new HttpRequest();
        hr.applyConfig(ProtocolIDs.Normal.QUOTE_TICK_DETAIL);
        hr.setContentType("application/x-protobuf-v3");
        hr.setProtobufBody(r);

        Observable<TradeDataResponse.TradeData_Response> flow = requestWithTag(hr, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io()).flatMap(response -> {
                    try {
                        BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(response.getBody());
                        if (baseResponse.result.getCode() == 0) {
                            TradeDataResponse.TradeData_Response td = TradeDataResponse.TradeData_Response.parseFrom(baseResponse.detail.getValue());
                            if (td != null) {
                                return Observable.just(td);
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "tickdetail base response error"));
                    }
                    return Observable.error(new ApiException(-1, "tickdetail base response code error"));
                });

        //过滤掉不需要更新的包，防止取到旧的数据
        flow.observeOn(AndroidSchedulers.mainThread()).filter(response -> hasNewData(response)).observeOn(AndroidSchedulers.mainThread()).flatMap(response -> convertToItems(response))
                .observeOn(AndroidSchedulers.mainThread()).flatMap(items -> mergeItems(items)).subscribe(o);
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    @Override
    public void initData() {
        color = new ObservableInt(LoadState.DEFAULT);
        loading = new ObservableBoolean(false);
        items = new ObservableArrayList<>();

        // The adapter wraps this same list, so mergeItems edits it directly and only sends
        // notifications.
        adapter = new TickDetailAdapter(items);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

}
