/*
 * Keeps a list of stock items for each of the five tabs in tabTypeIndex, fetched through the
 * longhu/stock/index protocol and shown by a GeGuAdapter. selectTab serves a tab from tabCache or
 * calls requestList. The response is parsed and given Goods data on an io thread, then merged into
 * the cache on the main thread. Each request remembers the tab and tradeTime it was sent with, and
 * it is dropped if either has changed by the time it returns. The adapter holds a sorted copy of
 * the cached list, so sortAndNotify can restore the cache order at any time.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.longhubang.GeGuListResponse;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 龙虎榜个股列表 ViewModel。
 * <p>
 * 管理 5 个 tab（全部/机构/国家队/敢死队/庄家围猎），请求龙虎榜个股数据。
 */
public class SuspensionLonghuViewModel extends BaseViewModel {
    public ObservableField<String> dateText;
    /**
     * Trade date sent as tradeDay. While it is 0, no date is sent and the server's choice is used;
     * applyResponse then sets it to the returned date.
     */
    public long tradeTime;
    /**
     * Trade date of the latest applied response whose request was sent with tradeTime 0.
     */
    public long latestTradeDate;
    public ObservableField<String> topCount;
    /**
     * Must be one of the tabTypeIndex keys, because requestList looks up the tab's tabType there.
     */
    public String currentTab;
    public ObservableBoolean loading;
    public GeGuAdapter adapter;

    /**
     * Items for each tab in arrival order. The adapter gets copies of these lists, never the lists
     * themselves, so sorting the adapter leaves this order intact.
     */
    private ConcurrentHashMap<String, List<GeGuListResponse.GeGuItem>> tabCache;
    /**
     * Sort column: 0 uses Goods value 85, 1 uses netSum and 2 uses hot. Any other value leaves the
     * order unchanged.
     */
    private int sortField;
    /**
     * A value of 1 sorts ascending, 4 restores the cache order, and any other value sorts
     * descending.
     */
    private int sortDirection;

    public static final SimpleDateFormat dateFormat = DateUtils.getFormat("yyyy-MM-dd");

    // 显示名称 -> 接口 tabType
    private static final Map<String, Integer> tabTypeIndex = new HashMap<>();
    static {
        tabTypeIndex.put("全部", 0);
        tabTypeIndex.put("机构", 1);
        tabTypeIndex.put("国家队", 2);
        tabTypeIndex.put("敢死队", 3);
        tabTypeIndex.put("庄家围猎", 4);
    }

    /**
     * Field ids passed to GoodsUtil.updateGoodsInfo each time Goods data for the items is
     * requested.
     */
    private final int[] fieldIds = {
            1,
            0,
            85,
            107,
            6
    };

    @Override
    public void initData() {
        // 默认显示前一天
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(DateUtils.BEIJI_TIMEZONE);
        calendar.setTimeInMillis(DateUtils.getTimestampFixed());
        // Only the displayed text starts one day back. tradeTime stays 0, so the first request
        // lets the server pick the date.
        calendar.add(Calendar.DATE, -1);
        dateText = new ObservableField<>(dateFormat.format(calendar.getTime()));
        tradeTime = 0L;
        // The defaults sort by netSum, descending. For netSum 5 and 3, compare returns -1, so 5 is
        // listed first.
        sortDirection = 2;
        sortField = 1;
        topCount = new ObservableField<>("");
        adapter = new GeGuAdapter(new ArrayList<>());
        tabCache = new ConcurrentHashMap<>();
        loading = new ObservableBoolean(false);
    }

    /**
     * currentTab is set first because requestList reads it. A cached non-empty tab is shown sorted
     * with no request, and the observer goes unused. Otherwise the list is blanked and a request
     * for the new tab is sent.
     */
    public void selectTab(String tab, Observer<GeGuListResponse> observer) {
        currentTab = tab;
        if(Util.isNotEmpty(tabCache.get(tab))){
            adapter.getData().clear();
            adapter.getData().addAll(tabCache.get(tab));
            sortAndNotify();
            loading.set(false);
        }else {
            loading.set(false);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            requestList(observer);
        }

    }

    public void setTradeDate(Date date) {
        if (date == null) return;
        tradeTime = date.getTime();
        dateText.set(dateFormat.format(date));
    }

    public void requestList(Observer<GeGuListResponse> observer) {
        // Tab and date are captured now so isCurrentRequest can drop the response if the user
        // switched tab or date in the meantime.
        String tab = currentTab;
        long time = tradeTime;

        HttpRequest request = new HttpRequest();
        request.setProtocolId("longhu/stock/index");
        JSONObject object = new JSONObject();
        if (tradeTime > 0) {
            object.put("tradeDay", DateUtils.formatInfoDate(tradeTime, "yyyy-MM-dd"));
        }
        object.put("tabType", tabTypeIndex.get(tab));
        request.setJsonBody(object.toJSONString());

        // Parsing and Goods filling run on the io scheduler. Filtering and applying switch back to
        // the main thread because they change the adapter and the observable fields.
        requestWithTagThird(request, AppContextHolder.getPageTag())
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .flatMap(raw -> Util.parseWebResponse(raw, GeGuListResponse.class))
                .flatMap(result -> fillGoodsInfo(result))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> isCurrentRequest(tab, time, result))
                .doOnNext(result -> applyResponse(time, tab, result))
                .doOnError(e -> onRequestError(e))
                .subscribe(observer);
    }

    /**
     * Gathers the Goods of every row currently in the adapter, in display order.
     */
    private List<Goods> collectGoods() {
        List<Goods> goodsList = new ArrayList<>();
        for (GeGuListResponse.GeGuItem item : adapter.getData()) {
            goodsList.add(item.goods);
        }
        return goodsList;
    }

    /**
     * Builds a Goods for each item from its stockInfo and passes them to
     * GoodsUtil.updateGoodsInfo, whose observable carries the response on. An empty item list
     * skips the lookup.
     */
    private Observable<GeGuListResponse> fillGoodsInfo(GeGuListResponse result) throws Exception {
        if (Util.isEmpty(result.detail.tabTypeList)) {
            return Observable.just(result);
        }
        List<Goods> tmp = new ArrayList<>();
        for (GeGuListResponse.GeGuItem item : result.detail.tabTypeList) {
            item.goods = GoodsUtil.parseStockInfo(item.stockInfo);
            tmp.add(item.goods);
        }
        return GoodsUtil.updateGoodsInfo(this, tmp, fieldIds,
                System.currentTimeMillis() + "", result);
    }

    /**
     * True only when both currentTab and tradeTime still equal the values captured when the
     * request was built.
     */
    private boolean isCurrentRequest(String tab, long time, GeGuListResponse result) throws Exception {
        if (!tab.equals(currentTab)) return false;
        if (time != tradeTime) return false;
        return true;
    }

    private void applyResponse(long time, String tab, GeGuListResponse result) throws Exception {
        // Only a request sent without a date shows the server's default trade date, so only that
        // case records it.
        if (time == 0) {
            latestTradeDate = result.detail.tradeDate;
        }

        List<GeGuListResponse.GeGuItem> list = tabCache.get(tab);
        if (list == null) {
            list = new ArrayList<>();
            tabCache.put(tab, list);
        }
        // New items go ahead of cached ones, and flush empties the cache first. A tab holding [A]
        // that receives [B] shows [B, A], or just [B] when flush is set.
        if (result.detail.flush) list.clear();
        if (Util.isNotEmpty(result.detail.tabTypeList)) {
            list.addAll(0, result.detail.tabTypeList);
        }
        // The adapter receives a copy, so sorting it keeps the cached order.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        sortAndNotify();

        // This also updates tradeTime, so later requests for other tabs send this date explicitly.
        setTradeDate(new Date(result.detail.tradeDate));
        topCount.set(result.detail.numberTop + "");
        loading.set(false);
    }

    private void onRequestError(Throwable e) throws Exception {
        loading.set(false);
    }

    /**
     * Empties every tab and sets tradeTime back to 0, so the next request lets the server pick the
     * date. dateText is left unchanged.
     */
    public void reset() {
        tabCache.clear();
        topCount.set("");
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        tradeTime = 0;
    }

    public void setSort(int field, int direction) {
        sortField = field;
        sortDirection = direction;
        sortAndNotify();
    }

    /**
     * Sorts the adapter's list in place by the current field and direction. It always notifies the
     * adapter, including when the list is empty.
     */
    private void sortAndNotify() {
        if (Util.isEmpty(adapter.getData())) {
            adapter.notifyDataSetChanged();
            return;
        }
        // 4：恢复为缓存中的原始顺序
        if (sortDirection == 4) {
            List<GeGuListResponse.GeGuItem> origin = tabCache.get(currentTab);
            adapter.getData().clear();
            // Copies the cached list back, undoing any earlier sort.
            adapter.getData().addAll(origin);
            adapter.notifyDataSetChanged();
            return;
        }
        Collections.sort(adapter.getData(), new Comparator<GeGuListResponse.GeGuItem>() {
            @Override
            public int compare(GeGuListResponse.GeGuItem o1, GeGuListResponse.GeGuItem o2) {
                if (sortField == 0) {
                    // Missing Goods, or a value that is not a number, counts as equal.
                    // Collections.sort is stable, so such rows keep their relative order.
                    if (o1.goods == null || o2.goods == null) return 0;
                    try {
                        long sum1 = Long.parseLong(o1.goods.getValue(85));
                        long sum2 = Long.parseLong(o2.goods.getValue(85));
                        // With direction 1 the larger value goes last. Any other direction puts
                        // the larger value first.
                        if (sum1 == sum2) return 0;
                        else if (sum1 > sum2) return sortDirection == 1 ? 1 : -1;
                        else return sortDirection != 1 ? 1 : -1;
                    } catch (Exception e) {
                        return 0;
                    }
                } else if (sortField == 1) {
                    if (o1.netSum == o2.netSum) return 0;
                    else if (o1.netSum > o2.netSum) return sortDirection == 1 ? 1 : -1;
                    else return sortDirection != 1 ? 1 : -1;
                } else if (sortField == 2) {
                    // Null or empty hot text sorts as an empty string. Strings are compared with a
                    // Chinese-locale Collator, and the result is reversed unless direction is 1.
                    String s1 = Util.isEmpty(o1.hot) ? "" : o1.hot;
                    String s2 = Util.isEmpty(o2.hot) ? "" : o2.hot;
                    Collator instance = Collator.getInstance(Locale.CHINA);
                    int compare = instance.compare(s1, s2);
                    if (sortDirection != 1) return -compare;
                    return compare;
                }
                return 0;
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests Goods data again for the rows on screen under the current page tag, then re-sorts
     * so the order follows the updated values.
     */
    public void refreshGoodsInfo() {
        String pageId = AppContextHolder.getPageTag();
        GoodsUtil.updateGoodsInfo(this, collectGoods(), fieldIds, pageId)
                .subscribe(new SimpleObserver<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> goods) {
                        sortAndNotify();
                    }
                });
    }
}
