/*
 * Loads one of two stock lists into `items`, chosen by `mode`. Mode 0 sends an empty protobuf
 * market-changes request; any other mode posts the watchlist ids as JSON to the stock-monitor
 * endpoint. Each request carries a tag, and the parse step rejects a reply whose tag no longer
 * equals the current mode, so a late reply after a mode switch ends in an error and does not
 * overwrite the list. Parsed rows are grouped by date into header, stock and bottom items, swapped
 * into `items` on the main thread, and the observer then gets an empty ApiResult. initData must
 * run first because it creates every observable field and the adapter.
 */
package cn.galvizo.acg.act.strategyradar.marketmove;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.data.config.StrategyConfig;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.strategy.MarketYDOptionInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.MarketYDOptionResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.MarketChangesRequest;
import nano.MarketChangesResponse;
import nano.StrategySelectionResponse;

public class StrategyRadarMoveViewModel extends BaseViewModel {
    public ObservableInt state;
    public ObservableArrayList<MultiItemEntity> items;
    public ObservableInt mode;
    public MarketYDAdapter adapter;

    /**
     * Maps stock-pool id to pool name. loadPoolNames fills it once and never rebuilds it after it
     * is set.
     */
    private SparseArray<String> mPoolNames;

    /**
     * Comma-joined goods ids set by loadWatchlistIds; an empty value makes requestStockMonit fail
     * at once.
     */
    private String mStockIds; // 行情异动自选

    /**
     * Decodes the outer Base_Response, then the inner MarketChanges_Response from detail bytes,
     * but only for result code 0 and a matching tag. A non-zero code or a stale tag gives
     * ApiException -1; bytes that are not valid protobuf give -200001.
     */
    private Observable parseMarketChangesResponse(HttpRequest request) throws Exception {
        //parse BaseResponse
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(request.getBody());
            int code = response.result.getCode();
            // Example: the request goes out with tag "0"; if mode became 1 before the reply, "1"
            // does not equal "0" and the error branch runs.
            if (code == 0 && String.valueOf(mode.get()).equals(
                    request.getTag())) {
                //output
                MarketChangesResponse.MarketChanges_Response res =
                        MarketChangesResponse.MarketChanges_Response.parseFrom(
                                response.detail.getValue());
                return Observable.just(buildItemsFromSelection(res.outputParam));
            } else {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }
    }

    /**
     * Runs after observeOn(mainThread) because `items` feeds the bound adapter. A null list keeps
     * the rows already shown.
     */
    private Observable setMarketChangeItems(List<MultiItemEntity> items) throws Exception {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        return Observable.just(new ApiResult());
    }

    private Observable parseStockMonitResponse(HttpRequest request) throws Exception {
        MarketYDOptionResponse response = JSON.parseObject(request.getBody(), MarketYDOptionResponse.class);

        if (response.result.code == 0 && String.valueOf(mode.get()).equals(
                request.getTag())) {
            return Observable.just(buildItemsFromOptions(response.detail));
        } else {
            return Observable.error(new ApiException(-1, "parseWebResponse error"));
        }
    }

    private Observable setMonitItems(List<MultiItemEntity> items) throws Exception {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        return Observable.just(new ApiResult());
    }

    /**
     * Expects details sorted so that equal getCurrent values sit together. A header opens when
     * getCurrent differs from the previous row; a row gets a divider when the next row shares its
     * getCurrent, otherwise a bottom item closes the group. Example: currents [A, A, B] give
     * Header(A), item with divider, item, Bottom, Header(B), item, Bottom.
     */
    private List<MultiItemEntity> buildItemsFromSelection(StrategySelectionResponse.StrategySelection_Response.Result_Detail[] details) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (Util.isNotEmpty(details)) {
            for (int i = 0; i < details.length; i++) {
                StrategySelectionResponse.StrategySelection_Response.Result_Detail detail = details[i];
                MarketYDStockItem item = new MarketYDStockItem();
                item.goods = new Goods(detail.getId(), detail.getName(), detail.getCode(),
                        detail.getExchange(), detail.getCategory());
                // The formatted date becomes the header text, but grouping compares the raw
                // getCurrent values.
                item.summary =
                        DateUtils.formatDateM_D(String.valueOf(detail.getCurrent()), "-");
                item.tags = joinPoolNames(detail.sid);

                if (i == 0 || detail.getCurrent() != details[i - 1].getCurrent()) {
                    items.add(new MarketYDHeaderItem(item.summary));
                }
                if (i != details.length - 1 && detail.getCurrent() == details[i + 1].getCurrent()) {
                    item.showDivider = true;
                    items.add(item);
                } else {
                    item.showDivider = false;
                    items.add(item);
                    items.add(new MarketYDBottomItem());
                }
            }
        }
        return items;
    }

    /**
     * Same grouping, but it compares formatted day strings, so different times on the same day
     * share one header. A row with a null summary opens no header (unless it is first) and gets a
     * divider when it is not last, so it joins the group before it.
     */
    private List<MultiItemEntity> buildItemsFromOptions(List<MarketYDOptionInfo> monitInfo) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (Util.isNotEmpty(monitInfo)) {
            for (int i = 0; i < monitInfo.size(); i++) {

                MarketYDOptionInfo info = monitInfo.get(i);
                MarketYDStockItem item = new MarketYDStockItem();
                // With no stock the row is still added, with goods left unset.
                if (info.stock != null) {
                    item.goods = new Goods(info.stock.id, info.stock.name, info.stock.code,
                            info.stock.exchange, info.stock.category);
                }
                item.summary = DateUtils.formatInfoDate(info.time,
                        DateUtils.mFormatDayM_D);
                item.tags = info.content;
                item.spannedTags = MarketYDStockItem.splitToSpannableTags(info.tags);

                if (i == 0 || (item.summary != null && !item.summary.equals(
                        DateUtils.formatInfoDate(monitInfo.get(i - 1).time,
                                DateUtils.mFormatDayM_D)))) {
                    items.add(new MarketYDHeaderItem(item.summary));
                }
                if (i != monitInfo.size() - 1 && (item.summary == null || item.summary.equals(
                        DateUtils.formatInfoDate(monitInfo.get(i + 1).time,
                                DateUtils.mFormatDayM_D)))) {
                    item.showDivider = true;
                    items.add(item);
                } else {
                    item.showDivider = false;
                    items.add(item);
                    items.add(new MarketYDBottomItem());
                }
            }
        }

        return items;
    }

    /**
     * Looks up each sid, skips ids without a name and joins the names with "+". Example: sids [3,
     * 7] named "X" and "Y" give "X+Y"; if 3 has no name the result is "Y". Returns "" when sids or
     * the name map is empty.
     */
    private String joinPoolNames(int[] sids) {
        StringBuffer sb = new StringBuffer();
        if (Util.isNotEmpty(sids)) {
            loadPoolNames();
            if (Util.isNotEmpty(mPoolNames)) {
                for (int sid : sids) {
                    String name = mPoolNames.get(sid);
                    if (!Util.isEmpty(name)) {
                        if (sb.length() <= 0) {
                            sb.append(name);
                        } else {
                            sb.append("+" + name);
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Builds the map only while it is null and the config list is non-empty, so an empty config at
     * the first call is retried on the next. A repeated pool id keeps the last name put.
     */
    private void loadPoolNames() {
        if (mPoolNames == null && !Util.isEmpty(StrategyConfig.getInstance().getList())) {
            mPoolNames = new SparseArray<>();
            for (StrategyGroupInfo info : StrategyConfig.getInstance().getList()) {
                if (info != null && Util.isNotEmpty(info.stockPoolList)) {
                    for (StockPoolInfo sinfo : info.stockPoolList) {
                        mPoolNames.put(sinfo.stockPoolId, sinfo.stockPoolName);
                    }
                }
            }
        }
    }

    private void requestMarketChanges(Observer<ApiResult> o) {
        String tag = AppContextHolder.getRequestTag();
        //构造http请求
        MarketChangesRequest.MarketChanges_Request req =
                new MarketChangesRequest.MarketChanges_Request();
        HttpRequest request = new HttpRequest();
        request.setProtobufBody(req);
        request.applyConfig(ProtocolIDs.Advisor.MARKET_CHANGES);
        request.setContentType("application/x-protobuf-v3");
        // Must equal the mode value that led loadData here, or parseMarketChangesResponse rejects
        // the reply.
        request.setTag(String.valueOf(0));
        //请求
        requestWithTagSecond(request, tag).flatMap((Function<HttpRequest, Observable<List<MultiItemEntity>>>) this::parseMarketChangesResponse).observeOn(
                AndroidSchedulers.mainThread()).flatMap(
                (Function<List<MultiItemEntity>, Observable<ApiResult>>) this::setMarketChangeItems).subscribe(
                o);
    }

    /**
     * With no watchlist ids it clears the list and reports an error without any network call.
     * Parsing runs on Schedulers.io and the list swap on the main thread.
     */
    private void requestStockMonit(Observer<ApiResult> o) {
        //构造http请求
        if (Util.isEmpty(mStockIds)) {
            items.clear();
            o.onError(new ApiException(-1, "no data"));
            return;
        }
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/StrategicRadar/GetStockMonitList");
        // loadData comes here for every non-zero mode, but this tag makes replies pass only while
        // mode is exactly 1.
        request.setTag(String.valueOf(1));
        JSONObject body = new JSONObject();
        body.put("stockids", mStockIds);
        request.setJsonBody(body.toJSONString());
        //请求
        requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(
                Schedulers.io()).flatMap((Function<HttpRequest, Observable<List<MultiItemEntity>>>) this::parseStockMonitResponse).observeOn(
                AndroidSchedulers.mainThread()).flatMap((Function<List<MultiItemEntity>, Observable<ApiResult>>) this::setMonitItems).subscribe(
                o);
    }

    /**
     * Index 0 is the market-changes list; other indexes tell an empty watchlist apart from a
     * watchlist with no matches.
     */
    public String getEmptyHint(int index) {
        if (index == 0) {
            return "暂无股票入选";
        }
        if (Util.isEmpty(mStockIds)) {
            return "请先添加自选";
        }
        return "自选股暂未入选";
    }

    public boolean isEmptyHintVisible(int index) {
        return index != 0 && Util.isEmpty(mStockIds);
    }

    /**
     * Call this again before loadData whenever the watchlist may have changed; initData calls it
     * only once.
     */
    public void loadWatchlistIds() {
        mStockIds = TextUtils.join(",", OptionGoodsManager.getInstance().getAllGoodsIds());
    }

    public void loadData(Observer<ApiResult> o) {
        this.state.set(LoadState.LOADING);
        if (mode.get() == 0) {
            requestMarketChanges(o);
        } else {
            requestStockMonit(o);
        }
    }

    /**
     * The adapter wraps the same `items` instance, so the clear-and-add in the set methods reaches
     * the view directly.
     */
    @Override
    public void initData() {
        items = new ObservableArrayList<>();
        adapter = new MarketYDAdapter(items);
        mode = new ObservableInt(0);
        state = new ObservableInt(LoadState.IDLE);
        loadWatchlistIds();
    }
}
