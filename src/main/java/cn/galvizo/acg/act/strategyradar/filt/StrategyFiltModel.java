package cn.galvizo.acg.act.strategyradar.filt;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.config.StrategyConfig;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.StrategySelectionRequest;
import nano.StrategySelectionResponse;

/**
 * The strategy filter page's state: the four choice rows (bands, indicator groups, periods, cpx)
 * with their adapters, a fifth row of the header, the goods found, the unlocked flag, the load
 * state and the sort. The fields exist from construction, since the page uses them before init.
 */
public class StrategyFiltModel extends BaseViewModel {
    public final ObservableArrayList<FilterItem> bandItems = new ObservableArrayList<>();
    public final ObservableArrayList<FilterItem> indicatorGroups = new ObservableArrayList<>();
    public final ObservableArrayList<FilterItem> periodItems = new ObservableArrayList<>();
    public final ObservableArrayList<FilterItem> cpxItems = new ObservableArrayList<>();
    public final ObservableArrayList<FilterItem> itemsFive = new ObservableArrayList<>();
    public final StrategyBandAdapter bandAdapter = new StrategyBandAdapter(bandItems);
    public final StrategyBandAdapter indicatorAdapter = new StrategyBandAdapter(indicatorGroups);
    public final StrategyBandAdapter periodAdapter = new StrategyBandAdapter(periodItems);
    public final StrategyBandAdapter cpxAdapter = new StrategyBandAdapter(cpxItems);
    public final StrategyBandAdapter adapterFive = new StrategyBandAdapter(itemsFive);

    public final ObservableArrayList<Goods> goodsList = new ObservableArrayList<>();
    public final StrategyFiltAdapter goodsAdapter = new StrategyFiltAdapter(goodsList);
    public final ObservableBoolean unlocked = new ObservableBoolean();
    public final ObservableInt loadState = new ObservableInt(LoadState.IDLE);

    public List<FieldModel> fieldModels;
    public FieldModel sortField;
    public int sortState;

    /** Quote fields the rows show: price, change, change over the period. */
    private static final int[] GOODS_FIELDS = {6, 84, 85, 90};
    /**
     * The row range last asked for. refresh reuses it, and firstRows reads visibleEnd.
     */
    private int visibleStart = 0;
    private int visibleEnd = 0;

    /**
     * The choice rows: "all" first in the strategy and indicator rows (value 0), then the radar
     * strategies of StrategyConfig; an indicator group's children are its stock pools (the ids the
     * selection answers with). Period and cpx choices are not given in the tree: days 1/3/5/10, and
     * one CPX chip (value 1) that may be cleared. Filled by the constructor: the base runs initData
     * before the fields above exist.
     */
    public StrategyFiltModel() {
        bandItems.add(item("全部", 0, true));
        // In the band row "全部" starts chosen, but in the indicator row it does not.
        indicatorGroups.add(item("全部", 0, false));
        List<StrategyGroupInfo> groups = StrategyConfig.getInstance().getList();
        if (groups != null) {
            for (StrategyGroupInfo group : groups) {
                bandItems.add(item(group.strategyName, group.strategyId, false));
                FilterItem indicator = item(group.strategyName, group.strategyId, false);
                indicator.children = new ArrayList<>();
                if (group.stockPoolList != null) {
                    for (StockPoolInfo pool : group.stockPoolList) {
                        indicator.children.add(item(pool.stockPoolName, pool.stockPoolId, false));
                    }
                }
                indicatorGroups.add(indicator);
            }
        }
        int[] days = {1, 3, 5, 10};
        for (int day : days) {
            // The 10-day period is the only one chosen at the start.
            periodItems.add(item(day + "日", day, day == 10));
        }
        cpxItems.add(item("CPX", 1, false));
    }

    @Override
    public void initData() {
    }

    private static FilterItem item(String name, int value, boolean selected) {
        FilterItem item = new FilterItem();
        item.name = name;
        item.value = value;
        item.selected = selected;
        return item;
    }

    /**
     * Asks the strategy selection (9900) for the stocks that meet the choices and lists them; the
     * quotes of the rows on screen follow through requestGoodsData.
     */
    public void requestStocks(Observer<ApiResult> observer, int[] strategyIds, int[] indicatorIds, int period, int cpx, int type) {
        loadState.set(LoadState.LOADING);
        StrategySelectionRequest.StrategySelection_Request body = new StrategySelectionRequest.StrategySelection_Request();
        // A null array leaves the field of the request body as it is.
        if (strategyIds != null) body.value = strategyIds;
        if (indicatorIds != null) body.band = indicatorIds;
        body.setDays(period);
        body.setResonance(type);
        body.setCpx(cpx);
        HttpRequest request = new HttpRequest();
        request.setProtobufBody(body);
        request.applyConfig(ProtocolIDs.Advisor.STRATEGY_SELECTION);
        request.setContentType("application/x-protobuf-v3");
        requestWithTagSecond(request, AppContextHolder.getRequestTag())
                .map(this::parseStocks)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(list -> {
                    // The list is replaced on the main thread, before quotes for the first rows
                    // are asked for.
                    goodsList.clear();
                    goodsList.addAll(list);
                    goodsAdapter.notifyDataSetChanged();
                    return GoodsUtil.updateGoodsInfo(this, firstRows(), GOODS_FIELDS, AppContextHolder.getRequestTag());
                })
                .map(list -> {
                    // Notified again once quotes have filled in the rows.
                    goodsAdapter.notifyDataSetChanged();
                    return new ApiResult(0);
                })
                .subscribe(observer);
    }

    private List<Goods> parseStocks(HttpRequest request) throws Exception {
        BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(request.getBody());
        if (response.result.getCode() != 0) {
            throw new ApiException(-1, "ResponseError:" + response.result.getCode());
        }
        StrategySelectionResponse.StrategySelection_Response res =
                StrategySelectionResponse.StrategySelection_Response.parseFrom(response.detail.getValue());
        List<Goods> list = new ArrayList<>();
        // An empty outputParam gives an empty list, which clears the page.
        if (Util.isNotEmpty(res.outputParam)) {
            for (StrategySelectionResponse.StrategySelection_Response.Result_Detail detail : res.outputParam) {
                list.add(new Goods(detail.getId(), detail.getName(), detail.getCode(), detail.getExchange(), detail.getCategory()));
            }
        }
        return list;
    }

    private List<Goods> firstRows() {
        // At least the first 20 rows, or up to the last visible row if that is further. visibleEnd
        // 30 gives 31 rows, visibleEnd 5 gives 20, and 12 goods give 12. The copy keeps the quote
        // request apart from later changes to goodsList.
        return new ArrayList<>(goodsList.subList(0, Math.min(goodsList.size(), Math.max(visibleEnd + 1, 20))));
    }

    /** Quotes of the rows start..end (data positions) on screen. */
    public void requestGoodsData(Observer<Object> observer, int start, int end) {
        // The range is stored before the empty check, so refresh uses it even when this call
        // requested nothing.
        visibleStart = start;
        visibleEnd = end;
        // On this early return the observer is never subscribed, so it hears nothing.
        if (goodsList.isEmpty() || start >= goodsList.size()) {
            return;
        }
        // end is inclusive and cut to the list. With 15 goods, start 10 and end 19 give rows 10 to
        // 14.
        List<Goods> rows = new ArrayList<>(goodsList.subList(start, Math.min(goodsList.size(), end + 1)));
        GoodsUtil.updateGoodsInfo(this, rows, GOODS_FIELDS, AppContextHolder.getRequestTag())
                .map(list -> {
                    goodsAdapter.notifyDataSetChanged();
                    return (Object) list;
                })
                .subscribe(observer);
    }

    /** Quotes of the rows last on screen again. */
    public void refresh() {
        requestGoodsData(new cn.galvizo.acg.share.DataCallback<>(), visibleStart, visibleEnd);
    }

    /** Drops the quote requests under way (the page is paused). */
    public void stopRefresh() {
        cancelAll();
    }

    /** Drops the goods found by the last request and shows the empty list. */
    public void clearResult() {
        goodsList.clear();
        goodsAdapter.notifyDataSetChanged();
    }

    /** Back to the unsorted order: no sort field, state 0. */
    public void resetSort() {
        sortField = null;
        sortState = 0;
    }
}
