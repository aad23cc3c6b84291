/*
 * Holds the state behind a candlestick analysis screen and publishes it to the view as
 * KlineSnapshot objects through pageData. That state is the main candle series, an optional
 * secondary series matched to it by time, and indicator lines keyed by name. loadKline builds a
 * protobuf candle request and runs it through RxJava, then checks the reply against requestToken
 * and the current candle edges. It merges the reply into klineAtoms and indicatorData and, when
 * secondaryGoods is set, fetches and aligns the secondary series before publishing. The low four
 * bits of a request mode pick the kind of load: 1 starts over, 2 adds older candles in front, and
 * 3 refreshes and extends the newest end. initData must run before the instance methods, since it
 * creates the observable fields they read.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.R;
import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.act.multistock.response.ProtoResponseMapper;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.component.QuoteChartTabs;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.BasePaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.TxtPaintData;
import cn.galvizo.acg.act.quote.xt.drawing.PaintManager;
import cn.galvizo.acg.act.quote.xt.drawing.TextTool;
import cn.galvizo.acg.act.quote.xt.overlay2.OverlayController;
import cn.galvizo.acg.act.quote.xt.cursor.CursorModel;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.ind.CalcIndicatorModel;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import nano.CandleStickRequest;
import nano.CandleStickResponse;
import nano.CandleStickWithIndexExResponse;
import nano.CandleStickWithIndexRequest;
import nano.IndexCalcExResponse;
import nano.IndexCalcRequest;

public class KAnalysisViewModel extends BaseViewModel {
    /**
     * Upper bound on candles per page request; getLimitSize returns it for older-data loads and
     * uses it as the cap for loads starting at time 0.
     */
    private static final int MAX_DATA_COUNT = 400;
    /**
     * Extra candles added on top of the longest MA or volume period when sizing a load that starts
     * at time 0.
     */
    private static final int INDICATOR_EXTRA_PADDING = 100;
    public ObservableArrayList<Goods> goodsList;
    public ObservableInt indicatorPosition;
    public ObservableField<Goods> currentGoods;
    public ObservableField<Goods> goodsSnapshot;
    public ObservableField<Goods> tradeGoods;
    public ObservableField<Goods> secondaryGoods;
    public ObservableField<QuoteChartTabs.ChartTab> periodType;
    public ObservableField<KlineSnapshot> pageData;
    public ObservableBoolean isLoading;
    public ObservableBoolean isIndexVisible;
    public ObservableInt lineColor;
    public ObservableInt lineWidth;
    public ObservableBoolean showMarker;
    public ObservableInt fontSize;
    public ObservableBoolean isPaintMode;
    public ObservableBoolean indexLoading;
    public ObservableBoolean isEnabled;
    public boolean paintEnabled;
    public ObservableField<Goods> selectedGoods;
    public ObservableField<Goods> compareGoods;
    public ObservableField<String> hintText;
    public ObservableInt sortMode;
    public ObservableInt selectedIndex;
    public Goods defaultGoods = new Goods();
    public Goods placeholderGoods = new Goods();
    public TextTool chartLayer;
    public PaintManager klineController;
    /**
     * Main candle series held in ascending time order; checkResponseMatch, the edge merge in
     * applyKlineResponse and the time matching in applyAlignedResponse all rely on that order.
     */
    public List<ColumnarAtom> klineAtoms = new ArrayList<>();
    /**
     * Candles of secondaryGoods, merged with edge rules like those of klineAtoms but not yet
     * matched to them by time.
     */
    public List<ColumnarAtom> alignedAtoms = new ArrayList<>();
    /**
     * Indicator lines keyed by indicator name, each list holding one IndicatorData per output
     * line; every snapshot built here copies the whole map.
     */
    public Map<String, List<IndicatorData>> indicatorData = new HashMap<>();
    /**
     * Names of the chosen indicators, which may repeat or be empty; calcIndicators reads it by
     * position.
     */
    public List<String> indicatorNames = new ArrayList<>();
    public OverlayController paintController;
    public CursorModel dataCache;
    public List<PopupListMenu.ListItem> tabItems;
    /**
     * Field ids passed to GoodsUtil.updateGoodsInfo on each refresh of goods details.
     */
    private final int[] fieldIds = new int[]{1, 0, 84, 85, 106, 6, 107};
    /**
     * "0" means no request is in flight; any other value is the tag of the one candle or index
     * request whose replies are used.
     */
    private String requestToken = "0";

    /**
     * Converts server output lines into IndicatorData, keeping each line's name and shape and
     * scaling every raw value down by 1000, so 12345 becomes 12.345.
     */
    private List<IndicatorData> toIndicatorLines(IndexCalcExResponse.IndexCalcEx_Response.outputline[] outputlines) {
        List<IndicatorData> list = new ArrayList<>();
        for (IndexCalcExResponse.IndexCalcEx_Response.outputline source : outputlines) {
            IndicatorData target = new IndicatorData();
            target.title = source.getLineName();
            target.rowCount = source.getLineShape();

            // One float is added per raw point, so the value list has the same length and order as
            // lineData.
            for (int i = 0; i < source.lineData.length; i++) {
                // Long.MIN_VALUE marks a missing point
                float value = Float.NaN;
                if (source.lineData[i] != Long.MIN_VALUE) {
                    value = (float) (source.lineData[i] / 1.0E3);
                }
                target.values.add(value);
            }

            list.add(target);
        }
        return list;
    }

    /**
     * Turns raw candles into ColumnarAtom objects in the given order. Prices are fixed point with
     * four decimals, so an open of 123400 becomes 12.34, while amount, volume and shares pass
     * through unscaled. Returns an empty list when Util.isNotEmpty rejects the array.
     */
    private List<ColumnarAtom> toColumnarAtoms(CandleStickResponse.CandleStick_Response.CandleStick[] sticks) {
        List<ColumnarAtom> atoms = new ArrayList<>();
        if (!Util.isNotEmpty(sticks)) {
            return atoms;
        }

        for (int i = 0; i < sticks.length; i++) {
            CandleStickResponse.CandleStick_Response.CandleStick stick = sticks[i];
            float open = (float) stick.getOpen() / 10000.0f;
            float high = (float) stick.getHigh() / 10000.0f;
            float close = (float) stick.getClose() / 10000.0f;
            float low = (float) stick.getLow() / 10000.0f;
            long amount = stick.getAmount();
            long volume = stick.getVolume();
            long shares = stick.getShares();
            int datetime = stick.getDatetime();
            ColumnarAtom atom = new ColumnarAtom(open, high, close, low, amount, volume, shares);
            // The time is what the edge checks, the alignment and the next request's begin
            // position are based on.
            atom.mTime = datetime;
            atoms.add(atom);
        }
        return atoms;
    }

    /**
     * Decides whether a candle reply may be merged. It rejects empty replies and replies for a
     * period other than the current one. A mode 1 reply is then accepted, while modes 2 and 3 need
     * held candles and a one-candle overlap at the joining edge.
     */
    private boolean checkResponseMatch(int markOptions, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response payload) {
        if (payload == null || payload.kLines == null || payload.kLines.length == 0) {
            return false;
        }

        if (payload.requestParams.candleRequest.getDataPeriod() != periodType.get().value) {
            return false;
        }

        if (markOptions == 1) {
            return true;
        }

        if (klineAtoms.size() <= 0) {
            return false;
        }

        // For older data, the newest fetched candle must share its time with the oldest held one,
        // e.g. fetched times 5..9 against held times 9..20.
        if (markOptions == 2) {
            return payload.kLines[payload.kLines.length - 1].getDatetime() == klineAtoms.get(0).mTime;
        }

        // Any other mode is treated as a tail refresh: the first fetched candle must share its
        // time with the newest held one.
        return payload.kLines[0].getDatetime() == klineAtoms.get(klineAtoms.size() - 1).mTime;
    }

    /**
     * Replaces one indicator's lines with the server reply and copies every stored indicator into
     * target; an empty reply leaves both untouched.
     */
    private void applyIndexResponse(KlineSnapshot target, IndexCalcExResponse.IndexCalcEx_Response payload, String indicatorName) {
        if (payload == null || payload.lineValue == null || payload.lineValue.length == 0) {
            return;
        }

        indicatorData.put(indicatorName, toIndicatorLines(payload.lineValue));
        target.indicatorLines.putAll(indicatorData);
    }

    /**
     * Merges a checked candle reply into klineAtoms and indicatorData, recomputes local indicators
     * over the whole series and fills target with the result. Candles are merged before the local
     * calculations so those see the full series.
     */
    private void applyKlineResponse(KlineSnapshot target, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response payload, int markOptions) {
        KlineSnapshot fetchedSnapshot = new KlineSnapshot();
        fetchedSnapshot.candles = toColumnarAtoms(payload.kLines);

        // Indicator data in the reply is read only when the reply brought candles.
        if (fetchedSnapshot.candles.size() > 0) {
            Map<String, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine> indexDatas = payload.indexDatas;
            if (indexDatas != null) {
                for (Map.Entry<String, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine> entry : indexDatas.entrySet()) {
                    // The "CPX" entry is not stored as an indicator line. Its first output line
                    // carries one integer per candle, stored as that candle's mBSFlag, stopping at
                    // the shorter of the two lengths.
                    if (entry.getKey().equals("CPX")) {
                        long[] cpxLine = entry.getValue().lineValue[0].lineData;
                        if (cpxLine != null) {
                            for (int i = 0; i < cpxLine.length && i < fetchedSnapshot.candles.size(); i++) {
                                fetchedSnapshot.candles.get(i).mBSFlag = (int) cpxLine[i];
                            }
                        }
                    } else {
                        fetchedSnapshot.indicatorLines.put(entry.getKey(), toIndicatorLines(entry.getValue().lineValue));
                    }
                }
            }
        }

        // The fetched batch overlaps the held series by one candle, so that held candle is dropped
        // before joining. Older data: held 9..20 and fetched 5..9 give 5..20 with a single 9. Tail
        // refresh: the held last candle gives way to its fresh copy, followed by any newer ones.
        if (klineAtoms.size() > 0) {
            // A one-candle batch for older data holds only the overlap, so the series is left as
            // it is.
            if (markOptions == 2 && fetchedSnapshot.candles.size() > 1) {
                klineAtoms.remove(0);
                klineAtoms.addAll(0, fetchedSnapshot.candles);
            } else if (markOptions == 3 && fetchedSnapshot.candles.size() > 0) {
                klineAtoms.remove(klineAtoms.size() - 1);
                klineAtoms.addAll(fetchedSnapshot.candles);
            }
        } else {
            // With nothing held, as after clearData, the batch is taken whole.
            klineAtoms.addAll(fetchedSnapshot.candles);
        }

        // Server indicator lines are joined at the same edge as the candles: one value is dropped
        // from the matching end and the fetched values are added there. Each fetched line list is
        // read at the same index as the stored one, so both must hold the same number of lines.
        // Names not yet stored are put in as they came.
        for (Map.Entry<String, List<IndicatorData>> item : fetchedSnapshot.indicatorLines.entrySet()) {
            if (indicatorData.containsKey(item.getKey())) {
                List<IndicatorData> existing = indicatorData.get(item.getKey());
                for (int i = 0; i < existing.size(); i++) {
                    if (markOptions == 2) {
                        existing.get(i).values.remove(0);
                        existing.get(i).values.addAll(0, item.getValue().get(i).values);
                    } else {
                        existing.get(i).values.remove(existing.get(i).values.size() - 1);
                        existing.get(i).values.addAll(item.getValue().get(i).values);
                    }
                }
            } else {
                indicatorData.put(item.getKey(), item.getValue());
            }
        }

        // MA is computed here over the merged candles on every merge, replacing any stored copy.
        indicatorData.put("MA", Indicator.calcIndicator("MA", klineAtoms).mIndLineData);
        // Each distinct chosen name that IndicatorConfig.isSupportedInd rejects, and that is
        // allowed for this goods and period, is computed locally. "VOL" in any letter case is
        // looked up under the key "成交量", while the result is stored under the chosen name.
        for (String indicatorName : new HashSet<>(indicatorNames)) {
            if (Util.isNotEmpty(indicatorName)
                    && !IndicatorConfig.isSupportedInd(indicatorName)
                    && !IndicatorConfig.isIndNotSupported(indicatorName, currentGoods.get().exchange, currentGoods.get().category, getDataPeriod())) {
                String key = "VOL".equalsIgnoreCase(indicatorName) ? "成交量" : indicatorName;
                CalcIndicatorModel result = Indicator.calcIndicator(key, klineAtoms);
                indicatorData.put(indicatorName, result.mIndLineData);
            }
        }

        // target receives the whole merged series, not just the fetched batch.
        target.candles.addAll(klineAtoms);
        target.indicatorLines.putAll(indicatorData);
    }

    /**
     * Merges secondary candles into alignedAtoms and fills target.extraCandles. Unlike the main
     * series, the edge candle is dropped only when its time really matches, since the secondary
     * reply is not checked beforehand.
     */
    private void applyAlignedResponse(KlineSnapshot target, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response payload, int markOptions) {
        List<ColumnarAtom> fetchedAtoms = toColumnarAtoms(payload.kLines);
        if (alignedAtoms.size() > 0) {
            if (markOptions == 2 && fetchedAtoms.size() > 1) {
                if (fetchedAtoms.get(fetchedAtoms.size() - 1).mTime == alignedAtoms.get(0).mTime) {
                    alignedAtoms.remove(0);
                }
                alignedAtoms.addAll(0, fetchedAtoms);
            } else if (markOptions == 3 && fetchedAtoms.size() > 0) {
                if (alignedAtoms.get(alignedAtoms.size() - 1).mTime == fetchedAtoms.get(0).mTime) {
                    alignedAtoms.remove(alignedAtoms.size() - 1);
                }
                alignedAtoms.addAll(fetchedAtoms);
            }
        } else {
            alignedAtoms.addAll(fetchedAtoms);
        }

        // Equal sizes are copied as they stand, without comparing times. With different sizes,
        // main times 1,2,3,4 against secondary times 2,4,5 give null, s2, null, s4: secondary
        // candles with no main match are skipped, and main candles past the secondary end get
        // null.
        if (klineAtoms.size() != alignedAtoms.size()) {
            // Match the secondary candles to the main candles by time; gaps become null
            List<ColumnarAtom> aligned = new ArrayList<>(klineAtoms.size());
            int leftIndex = 0;
            int rightIndex = 0;
            while (leftIndex < klineAtoms.size() && rightIndex < alignedAtoms.size()) {
                if (klineAtoms.get(leftIndex).mTime < alignedAtoms.get(rightIndex).mTime) {
                    aligned.add(null);
                    leftIndex++;
                } else if (klineAtoms.get(leftIndex).mTime == alignedAtoms.get(rightIndex).mTime) {
                    aligned.add(alignedAtoms.get(rightIndex));
                    leftIndex++;
                    rightIndex++;
                } else {
                    rightIndex++;
                }
            }

            for (int i = leftIndex; i < klineAtoms.size(); i++) {
                aligned.add(null);
            }

            target.extraCandles.clear();
            target.extraCandles.addAll(aligned);
        } else {
            target.extraCandles.clear();
            target.extraCandles.addAll(alignedAtoms);
        }
    }

    /**
     * Start time for a candle request: the newest held candle's time for a tail refresh, the
     * oldest for older data, and 0 otherwise, which includes an empty series.
     */
    private int getBeginPosition(int requestMode) {
        if (requestMode == 3 && klineAtoms.size() > 0) {
            return klineAtoms.get(klineAtoms.size() - 1).mTime;
        }

        if (requestMode == 2 && klineAtoms.size() > 0) {
            return klineAtoms.get(0).mTime;
        }

        return 0;
    }

    /**
     * Requests one indicator over the held range, starting at the newest candle's time and sized
     * to the held count. klineAtoms must not be empty, which calcIndicators checks before calling.
     * requestTag lets handleIndexResult drop stale replies.
     */
    private HttpRequest buildIndexRequest(String indicatorName, String requestTag) {
        IndexCalcRequest.IndexCalc_Request payload = new IndexCalcRequest.IndexCalc_Request();
        payload.indexSource = new CandleStickRequest.CandleStick_Request();
        payload.indexSource.setGoodsId(currentGoods.get().getGoodsId());
        payload.indexSource.setBeginPosition(klineAtoms.get(klineAtoms.size() - 1).mTime);
        payload.indexSource.setLimitSize(klineAtoms.size());
        payload.indexSource.setDataPeriod(getDataPeriod());
        // Same flag rule as the candle requests: 0 when UserSetting.forwardRighStatus is 1,
        // otherwise 1.
        payload.indexSource.setExFlag(UserSetting.forwardRighStatus == 1 ? 0 : 1);
        payload.setIndexName(indicatorName);
        payload.indexParam = IndicatorConfig.getParamStrings(indicatorName);
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.INDEX_CALC_V2);
        request.setProtobufBody(payload);
        request.setContentType("application/x-protobuf-v3");
        request.setTag(requestTag);
        return request;
    }

    /**
     * Builds one IndexInfo per name, in list order, each carrying the parameters that
     * IndicatorConfig gives for that name.
     */
    private CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[] buildIndexInfos(List<String> indicatorNames) {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[] infos = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[indicatorNames.size()];
        for (int i = 0; i < indicatorNames.size(); i++) {
            CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo info = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo();
            info.setIndexName(indicatorNames.get(i));
            info.indexParam = IndicatorConfig.getParamStrings(indicatorNames.get(i));
            infos[i] = info;
        }
        return infos;
    }

    /**
     * Builds the main candle request for the current goods and period, asking for indicator lines
     * alongside the candles. It stores a new requestToken as the tag, so any reply to an earlier
     * request then fails the tag check in handleKlineResult.
     */
    private HttpRequest buildCandleRequest(int requestMode) {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request payload = new CandleStickWithIndexRequest.CandleStickWithIndex_Request();
        CandleStickRequest.CandleStick_Request candleRequest = new CandleStickRequest.CandleStick_Request();
        candleRequest.setGoodsId(currentGoods.get().getGoodsId());
        candleRequest.setDataPeriod(periodType.get().value);
        candleRequest.setExFlag(UserSetting.forwardRighStatus == 1 ? 0 : 1);
        int beginPosition = getBeginPosition(requestMode);
        candleRequest.setBeginPosition(beginPosition);
        candleRequest.setLimitSize(getLimitSize(requestMode, beginPosition));
        candleRequest.setLastVolume(getLastVolume(requestMode));
        if (periodType.get().value == 10000) {
            candleRequest.setReqFhsp(true);
            candleRequest.setReqHisShares(true);
        }
        payload.candleRequest = candleRequest;

        // Drops empty names, duplicates and names not allowed for this goods' exchange and
        // category and this period. IndicatorConfig.filterSupportedInds then narrows the list
        // before it goes into the request.
        List<String> supportedIndicators = new ArrayList<>();
        for (int i = 0; i < indicatorNames.size(); i++) {
            String indicatorName = indicatorNames.get(i);
            if (Util.isNotEmpty(indicatorName)
                    && !IndicatorConfig.isIndNotSupported(indicatorName, currentGoods.get().exchange, currentGoods.get().category, getDataPeriod())
                    && !supportedIndicators.contains(indicatorName)) {
                supportedIndicators.add(indicatorName);
            }
        }
        payload.indexRequest = buildIndexInfos(IndicatorConfig.filterSupportedInds(supportedIndicators));
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.CANDLE_STICK_V3);
        request.setProtobufBody(payload);
        request.setContentType("application/x-protobuf-v3");
        // The current time in milliseconds gives a token that differs from "0" and from tokens
        // made at a different millisecond.
        requestToken = System.currentTimeMillis() + "";
        request.setTag(requestToken);
        return request;
    }

    /**
     * A tail refresh sends the newest held candle's volume with its request; every other case
     * sends 0.
     */
    private long getLastVolume(int requestMode) {
        if (requestMode == 3 && klineAtoms.size() > 0) {
            return klineAtoms.get(klineAtoms.size() - 1).mVolume;
        }
        return 0;
    }

    /**
     * Candle count for a request. Older data uses MAX_DATA_COUNT. A request starting at time 0
     * takes the longest MA or volume period in UserSetting.indMap, at least 100, adds
     * INDICATOR_EXTRA_PADDING and clamps to MAX_DATA_COUNT, e.g. a longest period of 320 gives 420
     * and then 400. A tail refresh from a known time gets -MAX_DATA_COUNT.
     */
    private int getLimitSize(int requestMode, int beginPosition) {
        if (requestMode == 2) {
            return MAX_DATA_COUNT;
        }

        if (beginPosition == 0) {
            int maxIndicatorPeriod = 100;
            for (String indicatorKey : new String[]{"MA", "成交量"}) {
                int[] indicatorPeriods = UserSetting.indMap.get(indicatorKey);
                if (!CollectionUtils.isEmpty(indicatorPeriods)) {
                    for (int period : indicatorPeriods) {
                        maxIndicatorPeriod = Math.max(period, maxIndicatorPeriod);
                    }
                }
            }
            return Math.min(Math.max(MAX_DATA_COUNT, maxIndicatorPeriod + INDICATOR_EXTRA_PADDING), MAX_DATA_COUNT);
        }

        return -MAX_DATA_COUNT;
    }

    /**
     * Right padding in pixels for a chart type: 0 and 2 each pick their own dimension, and any
     * other value gets the candle chart padding.
     */
    public static int getPaddingByType(int paddingType) {
        if (paddingType == 0) {
            return ResUtil.getRDimensionPixelSize(R.dimen.data_cross_padding_right);
        }

        if (paddingType == 2) {
            return ResUtil.getRDimensionPixelSize(R.dimen.data_trend_padding_right);
        }

        return ResUtil.getRDimensionPixelSize(R.dimen.data_kline_padding_right);
    }

    /**
     * Builds the secondary goods request over the span of the main series, putting a begin time in
     * the begin position and an end time in the limit field. It carries no tag, so its reply is
     * never checked against requestToken; klineAtoms must not be empty.
     */
    private HttpRequest buildAlignRequest(int requestMode) {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request payload = new CandleStickWithIndexRequest.CandleStickWithIndex_Request();
        CandleStickRequest.CandleStick_Request candleRequest = new CandleStickRequest.CandleStick_Request();
        candleRequest.setGoodsId(secondaryGoods.get().getGoodsId());
        candleRequest.setDataPeriod(periodType.get().value);
        candleRequest.setExFlag(UserSetting.forwardRighStatus == 1 ? 0 : 1);

        // Mode 1 spans the whole main range. A tail refresh starts from the newest secondary
        // candle, or the oldest main one when none is held. Older data ends at the oldest
        // secondary candle, or the newest main one when none is held. Any other mode leaves both
        // fields unset.
        if (requestMode == 1) {
            candleRequest.setBeginPosition(klineAtoms.get(0).mTime);
            candleRequest.setLimitSize(klineAtoms.get(klineAtoms.size() - 1).mTime);
        } else if (requestMode == 3) {
            int beginPosition = alignedAtoms.size() > 0 ? alignedAtoms.get(alignedAtoms.size() - 1).mTime : klineAtoms.get(0).mTime;
            candleRequest.setBeginPosition(beginPosition);
            candleRequest.setLimitSize(klineAtoms.get(klineAtoms.size() - 1).mTime);
        } else if (requestMode == 2) {
            candleRequest.setBeginPosition(klineAtoms.get(0).mTime);
            int limitSize = alignedAtoms.size() > 0 ? alignedAtoms.get(0).mTime : klineAtoms.get(klineAtoms.size() - 1).mTime;
            candleRequest.setLimitSize(limitSize);
        }

        payload.candleRequest = candleRequest;
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.CANDLE_STICK_V3);
        request.setProtobufBody(payload);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    /**
     * Builds the period menu in a fixed order and starts periodType on the tab whose item type
     * equals QuoteHomeAct.enterChart, falling back to the day tab. periodType is created only
     * here, so it is null until initData has run.
     */
    private void initPeriodTabs() {
        tabItems = new ArrayList<>();
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.dayKTab.value, QuoteChartTabs.dayKTab.label, QuoteChartTabs.dayKTab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.weekKTab.value, QuoteChartTabs.weekKTab.label, QuoteChartTabs.weekKTab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.monthKTab.value, QuoteChartTabs.monthKTab.label, QuoteChartTabs.monthKTab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.min1Tab.value, QuoteChartTabs.min1Tab.label, QuoteChartTabs.min1Tab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.min5Tab.value, QuoteChartTabs.min5Tab.label, QuoteChartTabs.min5Tab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.min15Tab.value, QuoteChartTabs.min15Tab.label, QuoteChartTabs.min15Tab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.min30Tab.value, QuoteChartTabs.min30Tab.label, QuoteChartTabs.min30Tab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.min60Tab.value, QuoteChartTabs.min60Tab.label, QuoteChartTabs.min60Tab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.min120Tab.value, QuoteChartTabs.min120Tab.label, QuoteChartTabs.min120Tab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.quarterKTab.value, QuoteChartTabs.quarterKTab.label, QuoteChartTabs.quarterKTab));
        tabItems.add(new PopupListMenu.ListItem(QuoteChartTabs.yearKTab.value, QuoteChartTabs.yearKTab.label, QuoteChartTabs.yearKTab));

        QuoteChartTabs.ChartTab activeTab = null;
        for (PopupListMenu.ListItem item : tabItems) {
            if (item.type == QuoteHomeAct.enterChart) {
                activeTab = (QuoteChartTabs.ChartTab) item.tag;
                break;
            }
        }
        if (activeTab == null) {
            activeTab = QuoteChartTabs.dayKTab;
        }
        periodType = new ObservableField<>(activeTab);
    }

    /**
     * Merges a secondary reply only when the request reports priority 0 and carries a payload;
     * otherwise the snapshot is returned as it came.
     */
    private KlineSnapshot handleAlignResult(KlineSnapshot snapshot, int resultCode, HttpRequest request) throws Exception {
        if (request.getPriority() == 0 && request.getPayload() != null) {
            applyAlignedResponse(snapshot, (CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response) request.getPayload(), resultCode & 0x0F);
        }
        return snapshot;
    }

    /**
     * Turns a candle reply into the snapshot for pageData. A reply whose tag is not requestToken,
     * or that fails checkResponseMatch, yields an empty snapshot and leaves the held data alone.
     * When secondaryGoods is set, the merged snapshot waits for the secondary request and goes
     * with resultCode to LoadPaintDataFunction on the main thread.
     */
    private ObservableSource handleKlineResult(int resultCode, HttpRequest request) throws Exception {
        KlineSnapshot snapshot = new KlineSnapshot();
        if (request.getTag() == null || !request.getTag().equals(requestToken)) {
            return Observable.just(snapshot);
        }

        int requestMode = resultCode & 0x0F;
        if (!checkResponseMatch(requestMode, (CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response) request.getPayload())) {
            return Observable.just(snapshot);
        }

        applyKlineResponse(snapshot, (CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response) request.getPayload(), requestMode);
        if (secondaryGoods.get() != null) {
            return requestAlignKline(resultCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new LoadPaintDataFunction(this, snapshot, resultCode));
        }
        return Observable.just(snapshot);
    }

    /**
     * Builds a snapshot with the held candles. If the tag still matches requestToken, the reply is
     * applied and the stored indicators are added; a stale reply gives candles only.
     */
    private ObservableSource handleIndexResult(String indicatorName, HttpRequest request) throws Exception {
        KlineSnapshot snapshot = new KlineSnapshot();
        snapshot.candles.addAll(klineAtoms);
        snapshot.extraCandles.addAll(alignedAtoms);
        if (request.getTag() == null || !request.getTag().equals(requestToken)) {
            return Observable.just(snapshot);
        }

        applyIndexResponse(snapshot, (IndexCalcExResponse.IndexCalcEx_Response) request.getPayload(), indicatorName);
        return Observable.just(snapshot);
    }

    /**
     * Fires a change on goodsSnapshot after each goods refresh so bound views read it again.
     */
    private void notifyDataChanged(List goodsChanges) throws Exception {
        goodsSnapshot.notifyChange();
    }

    /**
     * Drops all held candles, aligned candles and indicators, and resets requestToken to idle so a
     * new load can start. A reply still pending then fails the tag check, since its tag is no
     * longer the token.
     */
    public void clearData() {
        klineAtoms.clear();
        alignedAtoms.clear();
        indicatorData.clear();
        requestToken = "0";
        // The published snapshot's lists are emptied in place as well, so views holding that
        // object see no old candles.
        if (pageData.get() != null) {
            pageData.get().candles.clear();
            pageData.get().extraCandles.clear();
            pageData.get().indicatorLines.clear();
        }
    }

    /**
     * Undo and redo go to the drawing controller, so klineController must be set before either is
     * called.
     */
    public void resetChart() {
        klineController.undo();
    }

    public void refreshView() {
        klineController.redo();
    }

    /**
     * periodType must have been set up by initData, or this throws.
     */
    public int getDataPeriod() {
        return periodType.get().value;
    }

    /**
     * The index reply is decoded and merged on the computation scheduler, and the snapshot is
     * delivered on the main thread.
     */
    private Observable<KlineSnapshot> requestIndex(String indicatorName, String requestTag) {
        String deviceId = AppContextHolder.getDeviceId();
        HttpRequest request = buildIndexRequest(indicatorName, requestTag);
        return requestWithTag(request, deviceId)
                .observeOn(Schedulers.computation())
                .flatMap(new ProtoResponseMapper<>(IndexCalcExResponse.IndexCalcEx_Response.class))
                .flatMap(value -> handleIndexResult(indicatorName, (HttpRequest) value))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Without a secondary goods or main candles, this emits a new empty HttpRequest instead of
     * calling the network, so the caller's chain still produces a snapshot.
     */
    private Observable<HttpRequest<CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response>> requestAlignKline(int requestModeFlag) {
        if (secondaryGoods.get() == null || klineAtoms.size() == 0) {
            return Observable.just(new HttpRequest());
        }

        String deviceId = AppContextHolder.getDeviceId();
        HttpRequest request = buildAlignRequest(requestModeFlag & 0x0F);
        return requestWithTag(request, deviceId)
                .observeOn(Schedulers.computation())
                .flatMap(new ProtoResponseMapper<>(CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.class));
    }

    /**
     * The candle reply is decoded off the main thread; loadKline switches back before handling it.
     */
    private Observable<HttpRequest<CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response>> requestKline(int requestModeFlag) {
        // The low four bits of the flag select the load mode
        HttpRequest request = buildCandleRequest(requestModeFlag & 0x0F);
        String deviceId = AppContextHolder.getDeviceId();
        return requestWithTag(request, deviceId)
                .observeOn(Schedulers.computation())
                .flatMap(new ProtoResponseMapper<>(CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.class));
    }

    /**
     * Starts a candle load. Mode 1 in the low four bits first clears everything. The call is then
     * skipped when there is no goods, the goods id is 0, or a request is still in flight. The
     * spinner shows when any high-nibble bit is set or nothing is held yet, so refreshes over
     * existing data stay silent.
     */
    public void loadKline(int requestMode) {
        if ((requestMode & 0x0F) == 1) {
            clearData();
        }

        if (currentGoods.get() == null || currentGoods.get().getGoodsId() == 0 || !requestToken.equals("0")) {
            return;
        }

        if ((requestMode & 0xF0) != 0 || klineAtoms.size() == 0) {
            isLoading.set(true);
        }

        requestKline(requestMode)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(value -> handleKlineResult(requestMode, (HttpRequest) value))
                .subscribe(new Observer<KlineSnapshot>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(KlineSnapshot klineSnapshot) {
                        isLoading.set(false);
                        // The chart is not replaced while the user touches it or the drawing layer
                        // is visible; the merged data stays in klineAtoms for the next published
                        // snapshot. Empty snapshots from stale or rejected replies are published
                        // too. Clearing the token lets the next loadKline through.
                        if (!klineController.isTouching() && !paintController.getLayer().isVisible()) {
                            pageData.set(klineSnapshot);
                        }
                        requestToken = "0";
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The token is cleared on failure as well; otherwise every later loadKline
                        // would return early.
                        isLoading.set(false);
                        requestToken = "0";
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Forgets the stored lines for one indicator; indicatorNames and pageData are left as they
     * are.
     */
    public void removeIndex(String indicatorName) {
        indicatorData.remove(indicatorName);
    }

    /**
     * Linear scan of indicatorNames by exact string match.
     */
    public boolean containsIndex(String indicatorName) {
        for (int i = 0; i < indicatorNames.size(); i++) {
            if (indicatorNames.get(i).equals(indicatorName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the currently selected drawing, if any, by its index.
     */
    public void refreshPaint() {
        if (klineController.selectedObservable.get() != null) {
            klineController.removeShape(klineController.selectedObservable.get().index);
        }
    }

    /**
     * Updates the indicators at the given positions in indicatorNames; negative positions are
     * skipped, and nothing happens while no candles are held. Names that
     * IndicatorConfig.isSupportedInd rejects are computed at once, and each publishes a new
     * snapshot. The rest are requested from the server one after another.
     */
    public void calcIndicators(int... indicatorPositions) {
        if (klineAtoms.size() == 0) {
            return;
        }

        List<String> indexNames = new ArrayList<>(indicatorPositions.length);
        for (int position : indicatorPositions) {
            if (position >= 0) {
                String indicatorName = indicatorNames.get(position);
                if (Util.isNotEmpty(indicatorName)) {
                    if (!IndicatorConfig.isSupportedInd(indicatorName)) {
                        String key = "成交量".equals(indicatorNames.get(position)) ? "成交量" : indicatorName;
                        CalcIndicatorModel result = Indicator.calcIndicator(key, klineAtoms);
                        indicatorData.put(indicatorName, result.mIndLineData);
                        KlineSnapshot snapshot = new KlineSnapshot();
                        snapshot.candles.addAll(klineAtoms);
                        snapshot.extraCandles.addAll(alignedAtoms);
                        snapshot.indicatorLines.putAll(indicatorData);
                        pageData.set(snapshot);
                    } else {
                        indexNames.add(indicatorName);
                    }
                }
            }
        }

        if (indexNames.size() > 0) {
            // Before the server requests, cancelAll is called, the spinner is hidden and a new
            // token is set, so a candle reply already in flight fails its tag check and only these
            // index replies count.
            cancelAll();
            isLoading.set(false);
            requestToken = System.currentTimeMillis() + "";
            List<Observable<KlineSnapshot>> observables = new ArrayList<>(indexNames.size());
            for (String indicatorName : indexNames) {
                observables.add(requestIndex(indicatorName, requestToken));
            }
            // concat subscribes to each request only after the previous one completes, so each
            // emitted snapshot also holds the indicators stored before it. The token returns to
            // "0" when all finish or one fails.
            Observable.concat(observables).subscribe(new Observer<KlineSnapshot>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(KlineSnapshot klineSnapshot) {
                    pageData.set(klineSnapshot);
                }

                @Override
                public void onComplete() {
                    requestToken = "0";
                }

                @Override
                public void onError(Throwable e) {
                    requestToken = "0";
                }
            });
        }
    }

    public void setPeriodType(QuoteChartTabs.ChartTab periodType) {
        this.periodType.set(periodType);
    }

    /**
     * Keeps the given goods and stores a clone of it in goodsSnapshot; the clone, not
     * currentGoods, is what updateGoodsInfo sends. goods must not be null.
     */
    public void setGoods(Goods goods) {
        currentGoods.set(goods);
        Goods goodsSnapshot = goods.clone();
        this.goodsSnapshot.set(goodsSnapshot);
    }

    /**
     * Refreshes details for goodsSnapshot and, when set, secondaryGoods. Each result triggers
     * notifyDataChanged on the main thread before it reaches observer.
     */
    public void updateGoodsInfo(Observer observer) {
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(goodsSnapshot.get());

        if (secondaryGoods.get() != null) {
            goodsList.add(secondaryGoods.get());
        }

        GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, AppContextHolder.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::notifyDataChanged)
                .subscribe(observer);
    }

    /**
     * Creates every observable field with its starting value. initPeriodTabs runs here because
     * getDataPeriod and the request builders read periodType. paintEnabled comes from stored
     * settings and defaults to true.
     */
    @Override
    public void initData() {
        goodsList = new ObservableArrayList<>();
        indicatorPosition = new ObservableInt(0);
        currentGoods = new ObservableField<>();
        goodsSnapshot = new ObservableField<>();
        tradeGoods = new ObservableField<>();

        initPeriodTabs();
        secondaryGoods = new ObservableField<>();
        isLoading = new ObservableBoolean(false);
        dataCache = new CursorModel();
        pageData = new ObservableField<>();
        isIndexVisible = new ObservableBoolean(false);
        lineColor = new ObservableInt(0);
        lineWidth = new ObservableInt(0);
        fontSize = new ObservableInt(1);
        isPaintMode = new ObservableBoolean(false);
        indexLoading = new ObservableBoolean(false);
        isEnabled = new ObservableBoolean(true);
        showMarker = new ObservableBoolean(true);
        selectedGoods = new ObservableField<>();
        compareGoods = new ObservableField<>();
        hintText = new ObservableField<>("");
        sortMode = new ObservableInt(0);
        selectedIndex = new ObservableInt(-1);
        paintEnabled = Util.getDBHelper().getBoolean("key_userpaint_enable_show", true);
    }

    /**
     * Pushes the current color, width and font size to the drawing controller. When a shape is
     * selected, it also writes them into that shape's data and updates the shape; font size
     * applies only to text shapes.
     */
    public void applyPaintStyle() {
        klineController.setLineColor(lineColor.get());
        klineController.setLineWidth(lineWidth.get());
        klineController.setFontSize(fontSize.get());

        if (klineController.selectedObservable.get() != null) {
            int shapeType = klineController.selectedObservable.get().index;
            BasePaintData paintData = klineController.selectedObservable.get().getData();
            paintData.iLineColor = lineColor.get();
            paintData.iLineWidth = lineWidth.get();
            if (paintData instanceof TxtPaintData) {
                ((TxtPaintData) paintData).fontSize = fontSize.get();
            }

            klineController.updateShape(shapeType, paintData);
        }
    }

    /**
     * Public wrapper around handleAlignResult that rethrows any checked exception unchecked
     * through sneakyThrow, so callers need not declare it.
     */
    public KlineSnapshot processAlignResult(KlineSnapshot snapshot, int requestModeFlag, HttpRequest request) {
        try {
            return handleAlignResult(snapshot, requestModeFlag, request);
        } catch (Throwable e) {
            // sneakyThrow itself always throws; the throw here only satisfies the compiler's need
            // for a return or throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
