package cn.galvizo.acg.act.market.financial.fundcahrt;

import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerYieldAchievement;
import cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundYieldTrendResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.data.Entry;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nano.TrendLineRequest;
import nano.TrendLineResponse;

/**
 * Data of the fund chart pages: the net value of the chosen period from the fund's net value list (JZPage, by
 * dataType), the period's accumulated yield beside the category average and the CSI 300 (YieldPage), and the day's
 * estimated net value from the quote trend line (JZImputedPage).
 */
public class FundJzViewModel extends BaseViewModel {
    /** Days of net values asked for each period (1 近1月 … 5 近3年). */
    private static final int[] PERIOD_SIZES = {22, 66, 130, 250, 750};

    public ObservableInt selectedPeriod;
    /** 0 unit net value, 1 accumulated yield, 2 accumulated net value. */
    public ObservableInt dataType;
    public ObservableField<JzPoint> selectedPoint;
    public ObservableBoolean highlighted;
    public ObservableBoolean loading;
    public JzPoint defaultPoint;
    public List<String> periods;

    /** Estimate: the last net value the day's change is taken against, the session's points and their count. */
    public float baseNetValue;
    public int pointCount;
    public List<TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint> points;

    public ObservableField<FundItemSimple> fundItem;

    @Override
    public void initData() {
        selectedPeriod = new ObservableInt(0);
        dataType = new ObservableInt(0);
        // selectedPoint and defaultPoint are both reset to the newest point whenever a line is
        // loaded.
        selectedPoint = new ObservableField<>();
        highlighted = new ObservableBoolean(false);
        loading = new ObservableBoolean(false);
        periods = Arrays.asList("近1月", "近3月", "近6月", "近1年", "近3年");
        pointCount = 241;
        points = new ArrayList<>();
        // fundItem starts non-null so the request builders can read fundType and fundId before
        // setFundItem. Until then they hold whatever a new FundItemSimple holds.
        fundItem = new ObservableField<>(new FundItemSimple());
    }

    public void setFundItem(FundItemSimple item) {
        fundItem.set(item);
    }

    /** The value a point shows under the page's data type, as the value axis writes it. */
    public static String formatByType(int type, JzPoint point) {
        if (point == null) return "";
        if (type == 1) return DataUtils.formatRatio100Keep2(point.price);
        if (type == 2) return DataUtils.formatFundUnitNV(point.price * 100);
        return DataUtils.formatFundUnitNV(point.price);
    }

    /** The net value line of the selected period, by dataType. */
    public void observeChartData(Observer<SparseArray<List<Entry>>> observer) {
        loadNavYield().subscribe(observer);
    }

    /** The yield lines of the selected period: the fund's (0), its category average (1) and the CSI 300 (2). */
    public void subscribeData(Observer<SparseArray<List<Entry>>> observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("Fund/Financing/FundYieldTrend"); // path not given in the tree
        JSONObject body = new JSONObject();
        body.put("fundType", fundItem.get().fundType);
        body.put("fundId", fundItem.get().fundId);
        body.put("period", selectedPeriod.get());
        request.setJsonBody(body.toString());
        // The map runs before observeOn, so defaultPoint and selectedPoint are set on the thread
        // that delivers the response, before the observer's onNext.
        requestWithTagThird(request, AppContextHolder.getRequestTag())
                .flatMap(r -> Util.parseWebResponse(r, FundYieldTrendResponse.class))
                .map(this::toYieldEntries)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The yields come in millionths: 12345 becomes 0.012345. Every series uses the row index i as
     * x, so a value missing from one series leaves a gap at that x instead of shifting later
     * points.
     */
    private SparseArray<List<Entry>> toYieldEntries(FundYieldTrendResponse response) {
        List<Entry> fund = new ArrayList<>(), category = new ArrayList<>(), index = new ArrayList<>();
        List<FundManagerYieldAchievement> items = response.detail == null ? new ArrayList<>() : response.detail;
        JzPoint last = null;
        for (int i = 0; i < items.size(); i++) {
            FundManagerYieldAchievement item = items.get(i);
            if (item.yieldItSelf != null) {
                float v = item.yieldItSelf / 1_000_000f;
                // Only the fund's own line carries a JzPoint, with the yield as both of its
                // values.
                last = new JzPoint(v, v, DateUtils.getCalendar(item.date).getTimeInMillis());
                fund.add(new Entry(i, v, last));
            }
            if (item.yieldCategoryAvg != null) category.add(new Entry(i, item.yieldCategoryAvg / 1_000_000f));
            if (item.yieldHs300 != null) index.add(new Entry(i, item.yieldHs300 / 1_000_000f));
        }
        // The newest fund point, or null when the fund has no value at all.
        defaultPoint = last;
        selectedPoint.set(last);
        SparseArray<List<Entry>> result = new SparseArray<>(3);
        // Without any fund value the result is empty, even if the category or CSI 300 lines had
        // values.
        if (!fund.isEmpty()) {
            result.put(0, fund);
            result.put(1, category);
            result.put(2, index);
        }
        return result;
    }

    private Observable<SparseArray<List<Entry>>> loadNavYield() {
        int period = Math.max(1, Math.min(PERIOD_SIZES.length, selectedPeriod.get()));
        HttpRequest request = new HttpRequest();
        request.setProtocolId("Fund/Financing/FundNavYieldList");
        JSONObject body = new JSONObject();
        body.put("fundType", fundItem.get().fundType);
        body.put("fundId", fundItem.get().fundId);
        body.put("direction", 0);
        body.put("size", PERIOD_SIZES[period - 1]);
        request.setJsonBody(body.toString());
        return requestWithTagThird(request, AppContextHolder.getRequestTag())
                .flatMap(r -> Util.parseWebResponse(r, FundNavYieldResponse.class))
                .map(this::toEntries)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private SparseArray<List<Entry>> toEntries(FundNavYieldResponse response) {
        List<FundNavYieldItemModel> items = new ArrayList<>();
        if (response.detail != null && response.detail.list != null) items.addAll(response.detail.list);
        // The list comes newest first; the chart runs from the oldest day.
        Collections.sort(items, (a, b) -> Long.compare(a.endDate, b.endDate));
        List<Entry> entries = new ArrayList<>();
        JzPoint last = null;
        for (FundNavYieldItemModel item : items) {
            // endDate is a time in milliseconds and yield a ratio (0.0091 = 0.91%), as the history rows read them.
            Double v = dataType.get() == 1 ? item.yield : dataType.get() == 2 ? item.unitAccNv : item.unitNv;
            // Days missing the chosen value are skipped. Because x is entries.size(), the points
            // stay consecutive with no gaps.
            if (v == null) continue;
            // The point keeps the shown value and the day's yield, using 0 when the yield is
            // missing, whatever the dataType.
            last = new JzPoint(v.floatValue(), item.yield == null ? 0f : item.yield.floatValue(), item.endDate);
            entries.add(new Entry(entries.size(), v.floatValue(), last));
        }
        defaultPoint = last;
        selectedPoint.set(last);
        SparseArray<List<Entry>> result = new SparseArray<>(1);
        // An empty result (no key 0) means there is no line to draw.
        if (!entries.isEmpty()) result.put(0, entries);
        return result;
    }

    /** The day's estimate: code 0 when points and baseNetValue hold the latest trend line. */
    public void subscribeResult(Observer<ApiResult> observer) {
        TrendLineRequest.TrendLine_Request body = new TrendLineRequest.TrendLine_Request();
        body.setGoodsId((int) fundItem.get().fundId);
        HttpRequest<TrendLineRequest.TrendLine_Request> request = new HttpRequest<>();
        request.setProtobufBody(body);
        request.applyConfig(ProtocolIDs.Normal.TREND_LINE);
        request.setContentType("application/x-protobuf-v3");
        requestWithTag(request, AppContextHolder.getRequestTag())
                .flatMap(r -> Util.parsePbResponse(r, TrendLineResponse.TrendLine_Response.class))
                .map(r -> {
                    ApiResult result = new ApiResult();
                    // -2 marks a response without lastData. baseNetValue and points then keep
                    // their previous values.
                    result.code = r.lastData == null ? -2 : 0;
                    if (r.lastData != null) {
                        // The close price goes through Util.uint2long and is divided by 10000, so
                        // 12345 becomes 1.2345.
                        baseNetValue = Util.uint2long(r.lastData.getClosePrice()) / 10000f;
                        // Arrays.asList returns a fixed-size list backed by the array, so nothing
                        // may be added to or removed from points.
                        points = r.lastData.trendLines == null ? new ArrayList<>() : Arrays.asList(r.lastData.trendLines);
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
