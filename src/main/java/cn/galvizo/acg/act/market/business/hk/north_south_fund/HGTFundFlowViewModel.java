/*
 * Loads and holds the rows for one detail tab of a cross-border fund-flow screen, with the tab and
 * the market taken from the launch bundle. initData must run first because it reads the bundle and
 * creates every observable field and list that the other methods touch. loadData then sends one
 * protobuf request chosen by tabType, parses the reply, and turns it into FundFlowItem rows. On
 * the main thread it fills the shared items list, which goodsAdapter also holds, and emits a
 * single ApiResult with code 0. Tabs 2, 3 and 5 keep three ranged lists, and selectRange copies
 * one of them into items and re-sorts it by net amount.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.TopBuyRequest;
import nano.TopBuyResponse;
import nano.TopIndustryRequest;
import nano.TopIndustryResponse;
import nano.TopSellRequest;
import nano.TopSellResponse;
import nano.TopShareRequest;
import nano.TopShareResponse;
import nano.TopTenRequest;
import nano.TopTenResponse;

public class HGTFundFlowViewModel extends BaseViewModel {

    /**
     * Trade date sent in both top-ten request entries; it stays 0 unless set from outside this
     * class.
     */
    public int requestDate = 0;
    /**
     * Filled by buildTopTenItems from the server's calendar list in reverse order, and cleared for
     * each exchange group, so only the last group's calendar remains.
     */
    public List<Integer> calendarDays = new ArrayList<>();

    /**
     * 沪股通/深股通
     */
    private int fundType;
    /**
     * 详情类型
     */
    public int tabType;

    /**
     * Which ranged list is shown: 0 is latestItems, 1 is recentItems, and any other value is
     * historyItems.
     */
    public ObservableInt rangeIndex;
    public String[] rangeLabels;
    /**
     * Rows for the three ranges, rebuilt by the apply*Response methods and copied into items by
     * selectRange; they are never shown directly.
     */
    private List<FundFlowItem> latestItems;
    private List<FundFlowItem> recentItems;
    private List<FundFlowItem> historyItems;
    /**
     * The list the screen displays, and the same instance given to goodsAdapter, so each clear and
     * addAll here changes what the adapter shows.
     */
    public ObservableArrayList<FundFlowItem> items;
    public HGTFundFlowGoodsAdapter goodsAdapter;
    /**
     * The last sort direction, kept so selectRange can sort a newly chosen range the same way; 2
     * puts the larger net amount first on every tab except tab 3.
     */
    public int sortMode;
    public ObservableInt displayDate;
    public ObservableField<String> updateTime;
    public ObservableBoolean rangeVisible;

    public HGTFundFlowViewModel(Bundle args) {
        super(args);
    }

    private String formatUpdateTime(int date) {
        // Turns a yyyyMMdd integer into month and day text followed by the after-close update
        // suffix, as used in the header row and in updateTime.
        return DateUtils.convert("" + date, "yyyyMMdd", "M月d日盘后更新");
    }

    private String[] buildRangeLabels() {
        // Only the buy, sell and industry tabs have day ranges; the same three tab values drive
        // rangeVisible in initData.
        if (tabType == 2 ||
                tabType == 3 ||
                tabType == 5) {
            return new String[]{"当日", "5日", "10日"};
        } else {
            return new String[0];
        }
    }

    private HttpRequest buildTopTenRequest() {
        // Asks for two exchange directions in one request: fundType 0 sends 50 and 51, and any
        // other fundType sends 5 and 15, which are the four codes exchangeName knows.
        TopTenRequest.TopTen_Request.TopTenExchange[] params = new TopTenRequest.TopTen_Request.TopTenExchange[2];
        TopTenRequest.TopTen_Request.TopTenExchange param1 = new TopTenRequest.TopTen_Request.TopTenExchange();
        param1.setTradeDirection(fundType == 0 ? 50 : 5);
        param1.setTradeDate(requestDate);
        params[0] = param1;
        TopTenRequest.TopTen_Request.TopTenExchange param2 = new TopTenRequest.TopTen_Request.TopTenExchange();
        param2.setTradeDirection(fundType == 0 ? 51 : 15);
        param2.setTradeDate(requestDate);
        params[1] = param2;
        TopTenRequest.TopTen_Request request = new TopTenRequest.TopTen_Request();
        request.requestData = params;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Normal.HGT_TOP_TEN);
        httpRequest.setProtobufBody(request);
        // The body is a protobuf message, so this content type is set next to the body itself.
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    public static String formatTitle(int day) {
        // Day 0 means no date is known yet, so the month, day and weekday slots are filled with
        // blank markers instead of being parsed.
        if (day == 0) {
            return MessageFormat.format("以下活跃股数据{0}（{1}）盘后更新",
                    " 月 日", "周 ");
        } else {
            // The int is read back as yyyyMMdd text to get the Chinese month-day form and the
            // weekday label.
            String date = String.valueOf(day);
            return MessageFormat.format("以下活跃股数据{0}（{1}）盘后更新",
                    DateUtils.formatInfoDate(date, DateUtils.mFormatDay, DateUtils.mFormatDayM_D_Han),
                    DateUtils.dateToWeek(date, "yyyyMMdd", "周"));
        }
    }

    private List<FundFlowItem> buildTopTenItems(TopTenResponse.TopTen_Response.ExchangeTopTen[] data) {
        // An empty response gives an empty list with no placeholder row, unlike the other
        // builders, which add a type 30 row.
        if (Util.isEmpty(data)) {
            return new ArrayList<>();
        }
        List<FundFlowItem> newData = new ArrayList<>();
        for (TopTenResponse.TopTen_Response.ExchangeTopTen exchangeTopTen : data) {
            // Each exchange group starts with a type 21 header row titled from its trade
            // direction; an unknown direction gives an empty title.
            FundFlowItem item = new FundFlowItem();
            item.setItemType(21);
            item.setTitle(exchangeName(exchangeTopTen.getTradeDirection()));
            item.fundName = "";
            newData.add(item);
            calendarDays.clear();
            for (int date : exchangeTopTen.calendarList) {
                calendarDays.add(0, date);
            }
            // Set once per group, so after the loop it holds the trade date of the last group.
            displayDate.set(exchangeTopTen.getTradeDate());
            if (Util.isNotEmpty(exchangeTopTen.stockList)) {
                for (TopTenResponse.TopTen_Response.ExchangeTopTen.TopDetail top : exchangeTopTen.stockList) {
                    Goods goods = new Goods(top.getId(),
                            top.getName(),
                            top.getCode(),
                            top.getExchange(),
                            top.getCategory());
                    // Buy, sale and net values are stored on the Goods as strings under three
                    // fixed keys that the row layout reads.
                    goods.setValue(-40001, String.valueOf(top.getBuy()));
                    goods.setValue(-40002, String.valueOf(top.getSale()));
                    goods.setValue(-40003, String.valueOf(top.getNet()));
                    FundFlowItem flowItem = new FundFlowItem();
                    flowItem.setItemType(11);
                    flowItem.setGoods(goods);
                    newData.add(flowItem);
                }
            } else {
                // A group with no stocks still gets its header plus one type 30 row, so each
                // exchange shows an empty state of its own.
                FundFlowItem flowItem = new FundFlowItem();
                flowItem.setItemType(30);
                newData.add(flowItem);
            }
        }
        return newData;
    }

    private List<FundFlowItem> buildTopBuyItems(TopBuyResponse.TopBuy_Response.TopBuyData.TopDetail[] data) {
        List<FundFlowItem> newData = new ArrayList<>();
        // A null or empty range yields a single type 30 row, so selecting that range shows an
        // empty state rather than nothing.
        if (Util.isEmpty(data)) {
            FundFlowItem item = new FundFlowItem();
            item.setItemType(30);
            newData.add(item);
        } else {
            for (TopBuyResponse.TopBuy_Response.TopBuyData.TopDetail top : data) {
                FundFlowItem item = new FundFlowItem();
                // Type 12 rows carry the buy figures: sum in netAmount, share in status, the two
                // percentages in index and period, and the top-days count in level.
                item.setItemType(12);
                item.netAmount = top.getSum();
                item.status = top.getShare();
                item.index = top.getIncreasePercent();
                item.period = top.getTotalPercent();
                item.level = top.getTopDays();
                Goods goods = new Goods(top.getId(),
                        top.getName(),
                        top.getCode(),
                        top.getExchange(),
                        top.getCategory());
                item.setGoods(goods);
                newData.add(item);
            }
        }
        return newData;
    }

    private List<FundFlowItem> buildTopIndustryItems(TopIndustryResponse.TopIndustry_Response.TopBuyIndustryData.TopDetail[] data) {
        List<FundFlowItem> newData = new ArrayList<>();
        if (Util.isEmpty(data)) {
            FundFlowItem item = new FundFlowItem();
            item.setItemType(30);
            newData.add(item);
        } else {
            for (TopIndustryResponse.TopIndustry_Response.TopBuyIndustryData.TopDetail top : data) {
                FundFlowItem item = new FundFlowItem();
                // Type 15 rows hold a second Goods built from the *Sec fields, and the net value
                // goes into the timestamp field.
                item.setItemType(15);
                item.netAmount = top.getSum();
                item.level = top.getTopDays();
                item.timestamp = top.getNet();
                Goods goods = new Goods(top.getId(),
                        top.getName(),
                        top.getCode(),
                        top.getExchange(),
                        top.getCategory());
                item.setGoods(goods);
                Goods subGoods = new Goods(top.getIdSec(),
                        top.getNameSec(),
                        top.getCodeSec(),
                        top.getExchangeSec(),
                        top.getCategorySec());
                item.setSubGoods(subGoods);
                newData.add(item);
            }
        }
        return newData;
    }

    private List<FundFlowItem> buildTopSellItems(TopSellResponse.TopSell_Response.TopSellData.TopDetail[] data) {
        List<FundFlowItem> newData = new ArrayList<>();
        if (Util.isEmpty(data)) {
            FundFlowItem item = new FundFlowItem();
            item.setItemType(30);
            newData.add(item);
        } else {
            for (TopSellResponse.TopSell_Response.TopSellData.TopDetail top : data) {
                FundFlowItem item = new FundFlowItem();
                // Filled like the buy rows but tagged 13, which is also the tab where
                // compareFundFlow flips the order.
                item.setItemType(13);
                item.netAmount = top.getSum();
                item.status = top.getShare();
                item.index = top.getIncreasePercent();
                item.period = top.getTotalPercent();
                item.level = top.getTopDays();
                Goods goods = new Goods(top.getId(),
                        top.getName(),
                        top.getCode(),
                        top.getExchange(),
                        top.getCategory());
                item.setGoods(goods);
                newData.add(item);
            }
        }
        return newData;
    }

    private List<FundFlowItem> buildTopShareItems(TopShareResponse.TopShare_Response.TopShareData data) {
        List<FundFlowItem> newData = new ArrayList<>();
        // The type 24 header is always added first, even when the list is empty, and carries the
        // update text in fundCode; data must not be null because its date is read here.
        FundFlowItem header = new FundFlowItem();
        header.setItemType(24);
        header.setTitle("沪深股通持股榜");
        header.fundCode = formatUpdateTime(data.getDate());
        newData.add(header);
        if (Util.isEmpty(data.list)) {
            FundFlowItem item = new FundFlowItem();
            item.setItemType(30);
            newData.add(item);
        } else {
            for (TopShareResponse.TopShare_Response.TopShareData.TopDetail top : data.list) {
                FundFlowItem item = new FundFlowItem();
                // Holding rows put the value in turnover and the ratio in count; they have no
                // netAmount, so sortItems has nothing to order them by.
                item.setItemType(14);
                item.turnover = top.getValue();
                item.count = top.getRatio();
                Goods goods = new Goods(top.getId(),
                        top.getName(),
                        top.getCode(),
                        top.getExchange(),
                        top.getCategory());
                item.setGoods(goods);
                newData.add(item);
            }
        }
        return newData;
    }

    // Orders by net amount; the sell tab reverses the direction
    private int compareFundFlow(int sortMode, FundFlowItem arg0, FundFlowItem arg1) {
        // Equal amounts return 0, and Collections.sort is stable, so such rows keep the order the
        // server sent.
        if (arg0.netAmount == arg1.netAmount) {
            return 0;
        }
        // Example with amounts 8 and 5 and sortMode 2: comparing 5 to 8 gives tag times 1, so on
        // tab 2 the result is 1 and the list becomes 8 then 5; on tab 3 tag is -1, the result is
        // -1, and the list becomes 5 then 8.
        int tag = 1;
        if (tabType == 3) {
            tag = -1;
        }
        if (arg0.netAmount > arg1.netAmount) {
            return tag * (sortMode == 2 ? -1 : 1);
        } else {
            return tag * (sortMode == 2 ? 1 : -1);
        }
    }

    private ObservableSource<ApiResult> applyTopTenResponse(TopTenResponse.TopTen_Response topTenResponse) throws Exception {
        List<FundFlowItem> listItems = buildTopTenItems(topTenResponse.output);
        // Runs after observeOn, so the items list bound to the adapter is changed on the Android
        // main thread.
        items.clear();
        items.addAll(listItems);
        // The observer gets success as one ApiResult with code 0; request or parse errors come
        // through the stream's error path instead.
        ApiResult errorResponse = new ApiResult();
        errorResponse.code = 0;
        return Observable.just(errorResponse);
    }

    private void applyTopBuyResponse(TopBuyResponse.TopBuy_Response buyResponse
    ) throws Exception {
        // Runs in doOnNext, before the delay and the main-thread switch, so only the private range
        // lists and updateTime change here, not items.
        updateTime.set(formatUpdateTime(buyResponse.output.getDate()));
        latestItems = buildTopBuyItems(buyResponse.output.latest);
        recentItems = buildTopBuyItems(buyResponse.output.recent);
        historyItems = buildTopBuyItems(buyResponse.output.history);
    }

    private ObservableSource<ApiResult> refreshTopBuy(TopBuyResponse.TopBuy_Response subResponse) throws Exception {
        // The parsed response is ignored; the stored range lists are reapplied for the current
        // rangeIndex, which also sorts them by the saved sortMode.
        selectRange(rangeIndex.get());
        ApiResult errorResponse = new ApiResult();
        errorResponse.code = 0;
        return Observable.just(errorResponse);
    }

    private void applyTopIndustryResponse(TopIndustryResponse.TopIndustry_Response industryResponse
    ) throws Exception {
        updateTime.set(formatUpdateTime(industryResponse.output.getDate()));
        latestItems = buildTopIndustryItems(industryResponse.output.latest);
        recentItems = buildTopIndustryItems(industryResponse.output.recent);
        historyItems = buildTopIndustryItems(industryResponse.output.history);
    }

    private ObservableSource<ApiResult> refreshTopIndustry(TopIndustryResponse.TopIndustry_Response subResponse) throws Exception {
        // As in refreshTopBuy, this reapplies the current range of industry rows from the lists
        // filled in doOnNext.
        selectRange(rangeIndex.get());
        ApiResult errorResponse = new ApiResult();
        errorResponse.code = 0;
        return Observable.just(errorResponse);
    }

    private void applyTopSellResponse(TopSellResponse.TopSell_Response sellResponse
    ) throws Exception {
        updateTime.set(formatUpdateTime(sellResponse.output.getDate()));
        latestItems = buildTopSellItems(sellResponse.output.latest);
        recentItems = buildTopSellItems(sellResponse.output.recent);
        historyItems = buildTopSellItems(sellResponse.output.history);
    }

    private ObservableSource<ApiResult> refreshTopSell(TopSellResponse.TopSell_Response subResponse
    ) throws Exception {
        // Reapplies the current range of sell rows; the sort is reversed here because tabType is
        // 3.
        selectRange(rangeIndex.get());
        ApiResult errorResponse = new ApiResult();
        errorResponse.code = 0;
        return Observable.just(errorResponse);
    }

    private ObservableSource<ApiResult> applyTopShareResponse(TopShareResponse.TopShare_Response shareResponse
    ) throws Exception {
        List<FundFlowItem> listItems = buildTopShareItems(shareResponse.output);
        // The holding list has no ranges, so the built rows replace items directly and are not
        // sorted.
        items.clear();
        items.addAll(listItems);
        ApiResult errorResponse = new ApiResult();
        errorResponse.code = 0;
        return Observable.just(errorResponse);
    }

    private void loadTopTen(Observer<ApiResult> observer) {
        String requestTag = AppContextHolder.getRequestTag();
        // Every request carries the current request tag from AppContextHolder; each reply waits
        // DataModule.G_DELAY_REQ_TIME milliseconds before it is applied on the main thread.
        requestWithTag(buildTopTenRequest(), requestTag)
                .flatMap(o -> Util.parsePbResponse(o, TopTenResponse.TopTen_Response.class))
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(topTenResponse -> applyTopTenResponse(topTenResponse))
                .subscribe(observer);
    }

    private void loadTopBuy(Observer<ApiResult> observer) {
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.HGT_TOP_BUY);
        TopBuyRequest.TopBuy_Request topBuyRequest = new TopBuyRequest.TopBuy_Request();
        // The buy request asks with days -1 and fundType as market, so all three ranges come back
        // in one reply.
        topBuyRequest.setDays(-1);
        topBuyRequest.setMarket(fundType);
        request.setProtobufBody(topBuyRequest);
        Observable<ApiResult> buyObserver = requestWithTag(request, AppContextHolder.getRequestTag())
                .flatMap(o -> Util.parsePbResponse(o, TopBuyResponse.TopBuy_Response.class))
                .doOnNext(buyResponse -> applyTopBuyResponse(buyResponse))
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(subResponse -> refreshTopBuy(subResponse));
        buyObserver.subscribe(observer);
    }

    private void loadTopIndustry(Observer<ApiResult> observer) {
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.HGT_TOP_INDUSTRY);
        TopIndustryRequest.TopIndustry_Request industryRequest = new TopIndustryRequest.TopIndustry_Request();
        // Unlike the buy and sell requests, the industry request sends days 0 and sets no market,
        // so fundType does not affect it.
        industryRequest.setDays(0);
        request.setProtobufBody(industryRequest);
        Observable<ApiResult> buyObserver = requestWithTag(request, AppContextHolder.getRequestTag())
                .flatMap(o -> Util.parsePbResponse(o, TopIndustryResponse.TopIndustry_Response.class))
                .doOnNext(industryResponse -> applyTopIndustryResponse(industryResponse))
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(subResponse -> refreshTopIndustry(subResponse));
        buyObserver.subscribe(observer);
    }

    private void loadTopSell(Observer<ApiResult> observer) {
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.HGT_TOP_SELL);
        TopSellRequest.TopSell_Request sellRequest = new TopSellRequest.TopSell_Request();
        // Uses the same days and market values as the buy request, with the sell protocol ID.
        sellRequest.setDays(-1);
        sellRequest.setMarket(fundType);
        request.setProtobufBody(sellRequest);
        Observable<ApiResult> sellObserver = requestWithTag(request, AppContextHolder.getRequestTag())
                .flatMap(o -> Util.parsePbResponse(o, TopSellResponse.TopSell_Response.class))
                .doOnNext(sellResponse -> applyTopSellResponse(sellResponse))
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(subResponse -> refreshTopSell(subResponse));
        sellObserver.subscribe(observer);
    }

    private void loadTopShare(Observer<ApiResult> observer) {
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.HGT_TOP_SHARE);
        TopShareRequest.TopShare_Request shareRequest = new TopShareRequest.TopShare_Request();
        // The holding request sends fundType as its only field.
        shareRequest.setMarketType(fundType);
        request.setProtobufBody(shareRequest);
        requestWithTag(request, AppContextHolder.getRequestTag())
                .flatMap(o -> Util.parsePbResponse(o, TopShareResponse.TopShare_Response.class))
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(shareResponse -> applyTopShareResponse(shareResponse))
                .subscribe(observer);
    }

    public void sortItems(int type) {
        sortMode = type;
        // Sorts a copy and then swaps it back in with clear and addAll, so the observable list
        // sends two bulk changes instead of one per moved row.
        List<FundFlowItem> listItems = new ArrayList<>(items);
        Collections.sort(listItems, (arg0, arg1) -> compareFundFlow(type, arg0, arg1));
        items.clear();
        items.addAll(listItems);
    }

    @Override
    public void initData() {
        final Bundle args = getBundle();
        // Each key is optional; a missing key leaves fundType or tabType at 0, and a tabType of 0
        // matches no branch in loadData.
        if (args != null && args.containsKey("key_fund_type")) {
            fundType = args.getInt("key_fund_type");
        }
        if (args != null && args.containsKey("key_tab_type")) {
            tabType = args.getInt("key_tab_type");
        }

        rangeLabels = buildRangeLabels();
        // The default sort is 2, which shows the largest net amount first on the buy and industry
        // tabs.
        sortMode = 2;
        rangeIndex = new ObservableInt(0);
        latestItems = new ArrayList<>();
        recentItems = new ArrayList<>();
        historyItems = new ArrayList<>();
        items = new ObservableArrayList<>();
        // The adapter gets the same list instance, so items must be created here before the
        // adapter and must not be swapped for a new list later.
        goodsAdapter = new HGTFundFlowGoodsAdapter(items, fundType);
        displayDate = new ObservableInt(0);
        updateTime = new ObservableField<>("");
        rangeVisible = new ObservableBoolean(tabType == 2 ||
                tabType == 3 ||
                tabType == 5);
    }

    public void loadData(Observer<ApiResult> observer) {
        // Any tabType outside 1 to 5 matches no branch, so nothing is subscribed and the observer
        // gets no events at all.
        if (tabType == 1) {
            loadTopTen(observer);
        } else if (tabType == 2) {
            loadTopBuy(observer);
        } else if (tabType == 3) {
            loadTopSell(observer);
        } else if (tabType == 4) {
            loadTopShare(observer);
        } else if (tabType == 5) {
            loadTopIndustry(observer);
        }
    }

    public void selectRange(int position) {
        // Any index other than 0 or 1 falls through to historyItems, so a value outside the three
        // labels still shows the history list.
        rangeIndex.set(position);
        items.clear();
        if (rangeIndex.get() == 0) {
            items.addAll(latestItems);
        } else if (rangeIndex.get() == 1) {
            items.addAll(recentItems);
        } else {
            items.addAll(historyItems);
        }
        // The rows are sorted again on every range change, so a new range follows the direction
        // the user last picked.
        sortItems(sortMode);
    }

    private String exchangeName(int direction) {
        // Maps the four direction codes used in buildTopTenRequest to section titles; any other
        // code gives an empty string.
        if (direction == 50) {
            return "沪股通十大成交活跃股";
        } else if (direction == 51) {
            return "深股通十大成交活跃股";
        } else if (direction == 5) {
            return "港股通(沪)十大成交活跃股";
        } else if (direction == 15) {
            return "港股通(深)十大成交活跃股";
        } else {
            return "";
        }
    }
}
