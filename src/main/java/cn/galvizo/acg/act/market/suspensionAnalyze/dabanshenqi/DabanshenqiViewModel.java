/*
 * Fetches one trading day's board data for the selected filter, turns it into statistics and list
 * rows, and keeps them sorted for the page. requestData posts the date and filterIndex + 1, parses
 * the reply on an io thread, turns a reply whose tag no longer matches filterIndex into an error,
 * fetches quotes through GoodsUtil, sorts, and applies the result on the main thread.
 * refreshGoodsInfo repeats only the quote update and re-sort for rows already loaded, skipping
 * while the list scrolls. initData must run before use, because it creates every observable, the
 * eight field groups and the adapter.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.dabanshenqi;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.FieldItem;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.DescriptionTag;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.KnockBoardResponse;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.KnockBoardStock;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.KnockBoardTreasureEntity;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 大板神奇   ViewModel
 */
public class DabanshenqiViewModel extends BaseViewModel {

    /**
     * Indexes groups and is sent to the server as filterId = filterIndex + 1, so tab 0 requests 1
     * and tab 7 requests 8.
     */
    public int filterIndex; // 筛选条件index，0 ~ 7
    public String selectedLabel; // 标签
    // 交易日选择
    public ObservableLong selectedDate;
    // 列表数据为空？
    public ObservableBoolean isListEmpty;

    /**
     * Quote field ids passed to GoodsUtil.updateGoodsInfo both when a list loads and on each auto
     * refresh.
     */
    private final int[] fieldIds = new int[]{6, 84, 85, 86, -48, -49, -51, 89, -52};

    // 滚动状态
    private int scrollState;

    // 统计
    public ObservableField<BoardStatistics> statisticsField;

    // field相关
    public FieldModel sortField;  // 当前排序参数
    /**
     * Direction code converted by HeaderStyler.toSortType; selectGroup overwrites it with the
     * group's defaultSpanCount, which initGroups sets to 2 for every group.
     */
    public int sortOrder = 2; // 当前排序
    /**
     * Read by convertToData for each row's fields, so it must already match filterIndex when a
     * reply is parsed.
     */
    public FieldItem currentGroup; // 当前指标组
    public List<FieldItem> groups;  // 指标组

    // 列表
    public ObservableArrayList<DescriptionItem> stockList;
    /**
     * Holds the same Goods objects as the rows; emptied on a tab or date change and updated by
     * refreshGoodsInfo.
     */
    public ArrayList<Goods> goodsItems;
    public DabanshenqiAdapter adapter;

    /**
     * Builds one FieldItem per tab from fixed group ids, in tab order, so groups.get(filterIndex)
     * matches the tapped tab.
     */
    private void initGroups() {
        int[] groupIds = new int[]{139, 140, 141, 142, 143, 144, 145, 146};
        groups = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int gid = groupIds[i];
            FieldItem fi = new FieldItem();
            fi.fieldList.clear();
            fi.fieldList.addAll(FieldKeyHelper.getFieldModels(gid));

            // Group 142 sorts by default on fieldList entry 3 and the others on entry 1, so those
            // lists need at least 4 and 2 entries or get throws.
            if (gid == 142) { // 默认排序指标
                fi.pendingField = fi.fieldList.get(3);
            } else {
                fi.pendingField = fi.fieldList.get(1);
            }

            fi.defaultSpanCount = 2;
            // The three widths belong to the three header columns; group 145 gets 0 for the third.
            if (gid == 145) {
                fi.widths = new int[]{3, 3, 0};
            } else {
                fi.widths = new int[]{3, 3, 3};
            }
            // apply runs only after pendingField, defaultSpanCount and widths are set.
            fi.apply();
            groups.add(fi);
        }
    }

    public DabanshenqiViewModel() {
    }

    @Override
    public void initData() {
        // Label reported in analytics until a tab is tapped.
        selectedLabel = "盘中首冲涨停";
        // 初始化交易日期
        selectedDate = new ObservableLong();
        // Starts at the current fixed timestamp, so the first load asks for the current day.
        selectedDate.set(DateUtils.getTimestampFixed());

        isListEmpty = new ObservableBoolean(false);

        // 设置指标
        initGroups();

        statisticsField = new ObservableField<>();
        stockList = new ObservableArrayList<>();
        goodsItems = new ArrayList<>();
        // The adapter wraps stockList itself, so clearing or refilling that list changes the rows
        // and must be followed by notifyDataSetChanged.
        adapter = new DabanshenqiAdapter(stockList);
    }

    /**
     * 请求数据
     */
    public void requestData(Observer<ApiResult> observer, int selectedDate) {
        // The body carries the date as an int and filterId; the tag records filterIndex at send
        // time so parseBoardResponse can reject a reply for a tab left before it arrived, e.g. tag
        // "2" while filterIndex is now 4.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("date", selectedDate);
        jsonObject.put("filterId", filterIndex + 1);

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("news/KnockBoard/Index");
        request.setContentType("application/json");
        request.setJsonBody(jsonObject.toJSONString());
        request.setTag(String.valueOf(filterIndex));
        // Parsing and the quote fetch run on the io scheduler; applyResult runs on the main thread
        // because it sets observables and notifies the adapter.
        requestWithTagThird(request, AppContextHolder.getRequestId())
                .observeOn(Schedulers.io())
                .flatMap(httpRequest -> parseBoardResponse(httpRequest))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(dabanshenqiData -> { // 更新UI
                    return applyResult(dabanshenqiData);
                })
                .subscribe(observer);
    }

    /**
     * Statistics are replaced only when present and each list only when non-empty, so an empty
     * reply keeps the rows already shown; the returned ApiResult is empty and only signals
     * completion.
     */
    private Observable<ApiResult> applyResult(DabanshenqiData data) throws Exception {
        if (data.statistics != null) {
            statisticsField.set(data.statistics);
        }

        if (Util.isNotEmpty(data.stocks)) {
            stockList.clear();
            stockList.addAll(data.stocks);
        }

        if (Util.isNotEmpty(data.goodsList)) {
            goodsItems.clear();
            goodsItems.addAll(data.goodsList);
        }

        adapter.notifyDataSetChanged();
        return Observable.just(new ApiResult());
    }

    /**
     * 根据接口数据，解析 DabanshenqiData
     */
    private Observable<DabanshenqiData> parseBoardResponse(HttpRequest httpRequest) throws Exception {

        // A result code other than 0, a tag that no longer matches filterIndex, or a null detail
        // all end in an ApiException with code -1.
        KnockBoardResponse response = JSON.parseObject(httpRequest.getBody(), KnockBoardResponse.class);
        // check data
        if (response.result.code == 0) {
            // 请求条件与当前类型想匹配 -> 后续操作
            if (String.valueOf(filterIndex).equals(httpRequest.getTag()) && response.detail != null) {
                DabanshenqiData data = convertToData(response.detail);
                return loadGoodsInfo(data);
            }
        }
        return Observable.error(new ApiException(-1, "parseWebResponse error"));
    }

    /**
     * 拉取行情数据后排序
     */
    private Observable<DabanshenqiData> loadGoodsInfo(DabanshenqiData data) {
        // With no stocks the quote call is skipped and the data passes on unsorted.
        if (Util.isEmpty(data.goodsList)) {
            return Observable.just(data);
        }

        // A fresh id from the current time registers this quote request, while refreshGoodsInfo
        // uses AppContextHolder.getRequestId.
        String registerId = System.currentTimeMillis() + "";
        return GoodsUtil.updateGoodsInfo(this, data.goodsList, fieldIds, registerId)
                .observeOn(Schedulers.io())
                .flatMap(list -> sortResult(data, list));
    }

    /**
     * 根据接口返回数据，构造本页所需的数据
     */
    private DabanshenqiData convertToData(KnockBoardTreasureEntity item) {
        DabanshenqiData data = new DabanshenqiData();

        BoardStatistics statistics = new BoardStatistics();
        statistics.cbCount = String.valueOf(item.cbs);
        statistics.fbCount = String.valueOf(item.fbs);
        statistics.fbRate = DataUtils.formatZDF(String.valueOf(item.fbl)); // 百分比处理

        // The three average-rise figures are filled only when pjzf has entries, read under keys
        // cr, 3r and zg; otherwise they stay null.
        if (Util.isNotEmpty(item.pjzf)) {
            statistics.crAvgRise = DataUtils.formatZDF(String.valueOf(item.pjzf.get("cr"))); // 百分比处理
            statistics.threeRiseAvg = DataUtils.formatZDF(String.valueOf(item.pjzf.get("3r"))); // 百分比处理
            statistics.zgAvgRise = DataUtils.formatZDF(String.valueOf(item.pjzf.get("zg"))); // 百分比处理
        }
        data.statistics = statistics;

        List<DescriptionItem> stocks = new ArrayList<>();
        List<Goods> goodsList = new ArrayList<>();
        if (Util.isNotEmpty(item.blockList)) {
            for (KnockBoardStock stock : item.blockList) {
                Goods goods = new Goods(stock.stockId, stock.stockName, stock.stockCode, stock.exchange, stock.category);
                goods.setValue(89, String.valueOf(stock.riseSpeed));
                goods.setValue(-300002, String.valueOf(stock.kbRiseRatio));
                goods.setValue(-49, String.valueOf(stock.fdRatio));
                goods.setValue(-48, String.valueOf(stock.jjRiseRatio));
                goods.setValue(-300003, String.valueOf(stock.jdRiseRatio));
                goods.setValue(-51, String.valueOf(stock.dtwme));

                goods.setValue(-50, String.valueOf(stock.ztwme));
                goods.setValue(-300001, String.valueOf(stock.fbTime));

                goods.setValue(-300005, String.valueOf(stock.hotSpot));
                goods.setValue(-300004, String.valueOf(stock.cockStockName));

                DescriptionItem dItem = new DescriptionItem();
                dItem.goods = goods;
                // Rows share the active group's field list, so the group selected at parse time
                // fixes which fields a row carries.
                dItem.fields = currentGroup.fieldList;
                // 关联个股
                dItem.marketGoods = new Goods(stock.cockStockId, stock.cockStockName, stock.cockStockCode);

                // 标签
                List<DescriptionTag> tagEntityList = new ArrayList<>();
                if (Util.isNotEmpty(stock.tags)) {
                    for (StockTagEntity p : stock.tags) {
                        tagEntityList.add(new DescriptionTag(p.name, p.getTagsColor(), false, p.getTagsColor()));
                    }
                }
                dItem.tagText = DescriptionItem.buildTagText(tagEntityList, stock.reason);

                // The same Goods object goes to goodsList and to its row, keeping both lists
                // index-aligned.
                goodsList.add(goods);
                stocks.add(dItem);
            }
        }

        data.stocks = stocks;
        data.goodsList = goodsList;

        return data;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * 根据当前排序参数，排序 stockList
     */
    public void sortStockList(List<DescriptionItem> list) {
        Collections.sort(list, new GoodsSortComparator(sortField, HeaderStyler.toSortType(sortOrder)));
    }

    public void refreshGoodsInfo(Observer<List<Goods>> observer) {
        // Returns without calling the observer when nothing is loaded or the list is not idle, so
        // a refresh during a scroll is skipped, not deferred.
        if (Util.isEmpty(goodsItems)) {
            return;
        }

        // 列表滚动时不刷新
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        String registerId = AppContextHolder.getRequestId();
        GoodsUtil.updateGoodsInfo(this, goodsItems, fieldIds, registerId)
                .observeOn(Schedulers.io())
                .flatMap(list -> {
                    // Re-sorting after new quotes keeps the order in step with changed values; the
                    // adapter is then notified on the main thread.
                    if (Util.isNotEmpty(stockList)) { // 排序
                        sortStockList(stockList);
                    }
                    return Observable.just(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> {
                    adapter.notifyDataSetChanged();
                })
                .subscribe(observer);
    }

    /**
     * 根据接口返回的数据统一处理
     *
     * @param data          DabanshenqiData
     * @param goodsInfoList 行情数据
     * @return Observable
     */
    private Observable<DabanshenqiData> sortResult(DabanshenqiData data, List<Goods> goodsInfoList) throws Exception {
        if (data.statistics != null) {

            sortStockList(data.stocks);
            return Observable.just(data);
        }

        return Observable.error(new ApiException(-1, "error"));
    }

    // 大板神奇的数据
    private class DabanshenqiData {
        BoardStatistics statistics;
        List<DescriptionItem> stocks;
        List<Goods> goodsList;
    }
}
