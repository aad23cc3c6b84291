/*
 * Keeps the candle list and indicator lines for one goods and one period, fetches them as protobuf
 * over HTTP, and publishes each merged result as a KlineSnapshot through klineData. refresh sends
 * a combined candle-plus-indicator request. Its response passes through handleCandleResponse,
 * which drops stale or mismatched payloads, and then through applyCandleResponse, which converts
 * the candles, attaches dividend and share-history records, splices the batch into atoms at the
 * front or the back, and merges indicator values. calcIndicators fills in indicators for the
 * candles already loaded, computing some locally and fetching the rest one after another. Both
 * paths share requestToken: "0" means idle, a timestamp tags the request in flight, and responses
 * whose tag no longer matches are discarded. initData must run before any other method, because it
 * creates the observable fields and lists the rest of the code uses.
 */
package cn.galvizo.acg.act.quote.kline;

import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.multistock.response.ProtoResponseMapper;
import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.ind.CalcIndicatorModel;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.FhspData;
import cn.galvizo.sky.libs.chart.layers.HisSharesData;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.CandleStickRequest;
import nano.CandleStickResponse;
import nano.CandleStickWithIndexExResponse;
import nano.CandleStickWithIndexRequest;
import nano.IndexCalcExResponse;
import nano.IndexCalcRequest;

public class KlineViewModel extends BaseViewModel {
    /**
     * Null until setGoods is called; refresh returns early while it is null or its goods id is 0.
     */
    public ObservableField<Goods> goods;
    /**
     * Receives every snapshot the loaders publish, including the empty ones handleCandleResponse
     * returns for stale or unusable candle responses.
     */
    public ObservableField<KlineSnapshot> klineData;
    /**
     * Set by refresh only when the request type has high bits set or no candles are loaded yet,
     * and cleared when that request succeeds or fails.
     */
    public ObservableBoolean loading;
    public ObservableBoolean showMa;
    public ObservableBoolean showVolume;
    public ObservableInt scrollPosition;
    public ObservableInt visibleCount;
    public ObservableBoolean isFullScreen;
    public ObservableField<String> title;
    /**
     * Replaced by setGoods for each goods; setPeriod and reset forward to it only when it exists.
     */
    public DealMarkerLoader klineLoader;
    /**
     * 历史除权除息数据
     */
    private List<FhspData> fhspList;
    /**
     * 历史股本数据
     */
    private List<HisSharesData> hisSharesList;
    /**
     * Key-story entries keyed by trade date, filled by saveKeyStoryItems; while the map is
     * non-empty, loadKeyStory skips the network.
     */
    public Map<Integer, KStoryKeyDays.KeyStoryItem> keyStoryItems = new HashMap<>();
    /**
     * When true, getLimitSize asks for batches of 400 candles instead of 200.
     */
    public ObservableBoolean isLoaded;
    public ObservableBoolean supportsKAnalysis;

    /**
     * Accepts a payload only if it has candles and was requested for the current period, so
     * responses for an old period are discarded. Type 1 (initial load) always passes. Types 2 and
     * 3 need loaded candles and exactly one candle of overlap: the new batch must end on the
     * current first candle, or start on the current last one.
     */
    private boolean isResponseUsable(final int requestType, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response response) {
        if (response == null || response.kLines == null || response.kLines.length == 0 || response.requestParams.candleRequest.getDataPeriod() != getPeriod()) {
            return false;
        }
        if (requestType == 1) {
            return true;
        }
        if (atoms.size() > 0) {
            if (requestType == 2) {
                // Example: if atoms start at time 20240105, a prepend batch must end with
                // 20240105, and applyCandleResponse removes the old copy of that candle before
                // inserting the batch.
                int lastTime = response.kLines[response.kLines.length - 1].getDatetime();
                return lastTime == atoms.get(0).mTime;
            } else {
                int firstTime = response.kLines[0].getDatetime();
                return firstTime == atoms.get(atoms.size() - 1).mTime;
            }
        }
        return false;
    }

    /**
     * Maps caller-chosen keys to indicator names. buildCandleRequest, applyCandleResponse and
     * calcIndicators read the names from here; calcIndicators receives the keys.
     */
    protected SparseArray<String> indicatorNames = new SparseArray<>();

    /**
     * The period defaults to 10000. Only that period requests dividend and share-history data and
     * gets those records attached to candles. atoms is kept in ascending time order, each
     * indicator line holds one value per candle, and requestToken is "0" while no request is
     * tracked.
     */
    public int getPeriod() {
        return period;
    }

    /**
     * k line period
     */
    private int period = 10000;

    /**
     * k line data
     */
    public List<ColumnarAtom> atoms = new ArrayList<>();
    /**
     * indicator lines
     */
    private Map<String, List<IndicatorData>> indicatorLines = new HashMap<>();
    /**
     * request token
     */
    private String requestToken = "0";

    /**
     * Rebuilds the dividend list from the response, copying each FHSP field into the FhspData
     * field of the same position, with the ex-date stored in type so findFhsp can match it against
     * candle times.
     */
    private void updateFhsp(CandleStickResponse.CandleStick_Response.FHSP[] fhspData) {
        fhspList.clear();
        for (CandleStickResponse.CandleStick_Response.FHSP fhsp : fhspData) {
            FhspData fhsp1 = new FhspData();
            fhsp1.type = fhsp.getExDate();
            fhsp1.volumeIn = fhsp.getBonus();
            fhsp1.volumeOut = fhsp.getSplitShares();
            fhsp1.amountIn = fhsp.getAddShares();
            fhsp1.amountOut = fhsp.getRights();
            fhsp1.flag = fhsp.getRightsPrice();
            fhspList.add(fhsp1);
        }
    }

    /**
     * Stores changes rather than totals, starting from the second record. Example: share counts
     * 100, 150 and 150 give two entries: +50 on the second date and 0 on the third. A single
     * record gives an empty list.
     */
    private void updateHisShares(CandleStickResponse.CandleStick_Response.HisShares[] hisSharesData) {
        hisSharesList.clear();
        for (int i = 1; i < hisSharesData.length; i++) {
            HisSharesData e = new HisSharesData();
            e.sharesType = hisSharesData[i].getHsdate();
            e.sharesCount = hisSharesData[i].getShares() - hisSharesData[i - 1].getShares();
            hisSharesList.add(e);
        }
    }

    /**
     * Converts each server output line into an IndicatorData, keeping its name and shape and
     * dividing the fixed-point values by 1000; for example, 12345 becomes 12.345.
     */
    private List<IndicatorData> toIndicatorLines(IndexCalcExResponse.IndexCalcEx_Response.outputline[] indexData) {
        List<IndicatorData> indLines = new ArrayList<>();
        for (int j = 0; j < indexData.length; j++) {
            IndicatorData indData = new IndicatorData();
            indData.title = indexData[j].getLineName();
            indData.rowCount = indexData[j].getLineShape();

            for (int k = 0; k < indexData[j].lineData.length; k++) {
                float value = Float.NaN;
                // Long.MIN_VALUE marks a missing point and becomes NaN, so the value list stays
                // aligned with the candles.
                if (indexData[j].lineData[k] != Long.MIN_VALUE) {
                    value = (float) (indexData[j].lineData[k] / 1000.0);
                }
                indData.values.add(value);
            }

            indLines.add(indData);
        }

        return indLines;
    }

    /**
     * Converts raw candles into chart atoms in the order received. Each atom gets at most one
     * dividend record and at most one share-history record from the lists that were parsed before
     * this call.
     */
    private List<ColumnarAtom> toAtoms(CandleStickResponse.CandleStick_Response.CandleStick[] candle) {
        List<ColumnarAtom> atoms = new ArrayList<>();

        if (Util.isNotEmpty(candle)) {
            for (int i = 0; i < candle.length; i++) {
                CandleStickResponse.CandleStick_Response.CandleStick c = candle[i];
                // Prices arrive scaled by 10000; for example, 123400 becomes 12.34. Amount, volume
                // and shares are kept as raw longs.
                float open = c.getOpen() / 10000f;
                float high = c.getHigh() / 10000f;
                float close = c.getClose() / 10000f;
                float low = c.getLow() / 10000f;
                long amount = c.getAmount();
                long volume = c.getVolume();
                long shares = c.getShares();
                int time = c.getDatetime();
                final ColumnarAtom atom = new ColumnarAtom(open, high, close, low, amount, volume, shares); // 成交额在前，成交量在后
                atom.mTime = time;
                // 除权除息
                // 日期相同时显示
                if (i == 0) {
                    // The first candle has no predecessor, so -1 restricts the lookup to a record
                    // dated exactly on this candle.
                    atom.fhspData = findFhsp(time, -1);
                    // 历史股本
                    atom.hisSharesData = findHisShares(time, -1);
                } else {
                    // Later candles also take a record dated strictly between the previous candle
                    // and this one, so an event on a non-trading day shows on the next candle.
                    CandleStickResponse.CandleStick_Response.CandleStick last = candle[i - 1];
                    // 日期在两个K线之间时显示
                    atom.fhspData = findFhsp(time, last.getDatetime());
                    // 历史股本
                    atom.hisSharesData = findHisShares(time, last.getDatetime());
                }

                atoms.add(atom);
            }
        }

        return atoms;
    }

    /**
     * Stores the server lines under the name that was requested, then copies every known line into
     * the snapshot. An empty or missing payload leaves the snapshot with candles only.
     */
    private void applyIndexResponse(KlineSnapshot data, IndexCalcExResponse.IndexCalcEx_Response response, String requestIndName) {
        // 指标数据
        if (response != null && response.lineValue != null && response.lineValue.length != 0) {
            indicatorLines.put(requestIndName, toIndicatorLines(response.lineValue));
            data.indicatorLines.putAll(indicatorLines);
        }
    }

    /**
     * Main merge path for candle responses. It converts the batch, splices it into atoms according
     * to requestType (1 init, 2 prepend, 3 append), merges server indicator values the same way,
     * recomputes local indicators over the whole list, and fills data with the full result.
     */
    private void applyCandleResponse(KlineSnapshot data, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response response, int requestType) {
        // Each list is replaced only when the response carries records, so otherwise the earlier
        // records stay in use for the new candles.
        if (response.fhsp != null && response.fhsp.length > 0) {
            updateFhsp(response.fhsp);
        }

        if (response.hisshares != null && response.hisshares.length > 0) {
            updateHisShares(response.hisshares);
        }

        KlineSnapshot snapshot = new KlineSnapshot();

        // k line data
        snapshot.candles = toAtoms(response.kLines);

        // Indicator data is read only when the batch has candles, so an empty batch cannot add
        // lines that are unaligned with atoms.
        if (snapshot.candles.size() > 0 && response.indexDatas != null) {
            for (Map.Entry<String, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine> item : response.indexDatas.entrySet()) {
                // The CPX entry is stored as a flag on each candle by index rather than as a line.
                // Values past the batch length are ignored.
                if (item.getKey().equals("CPX")) { // 买卖点
                    long[] datas = item.getValue().lineValue[0].lineData;
                    if (datas != null) {
                        for (int k = 0; k < datas.length; k++) {
                            if (k >= snapshot.candles.size()) {
                                break;
                            }
                            snapshot.candles.get(k).mBSFlag = (int) datas[k];
                        }
                    }
                } else { // indicator data
                    snapshot.indicatorLines.put(item.getKey(), toIndicatorLines(item.getValue().lineValue));
                }
            }
        }

        // Each splice drops the one overlapping candle that isResponseUsable checked, so it is not
        // stored twice. A prepend with only that overlapping candle changes nothing.
        if (atoms.size() > 0) { // append and prepend
            if (requestType == 2 && snapshot.candles.size() > 1) { // prepend
                atoms.remove(0); // remove invalid data at the header of list
                atoms.addAll(0, snapshot.candles);
            } else if (requestType == 3 && snapshot.candles.size() > 0) { // append
                // Replaces the last candle with the batch's first one, which repeats the same time
                // and may carry updated values.
                atoms.remove(atoms.size() - 1);
                atoms.addAll(snapshot.candles);
            }
        } else { // init
            atoms.addAll(snapshot.candles);
        }

        // merge the new indicator values into the existing lines
        for (Map.Entry<String, List<IndicatorData>> item : snapshot.indicatorLines.entrySet()) {
            // Lines are paired by index, so the new entry must have at least as many lines as the
            // stored one. Like the candles, each line drops its overlapping value before the new
            // values are added at the front or back.
            if (indicatorLines.containsKey(item.getKey())) {
                List<IndicatorData> baseLines = indicatorLines.get(item.getKey());
                for (int k = 0; k < baseLines.size(); k++) {
                    // reset the beginning of the list
                    if (requestType == 2) {
                        // Prepending: the old first value belongs to the overlapping candle and is
                        // replaced by the batch's values.
                        baseLines.get(k).values.remove(0);
                        baseLines.get(k).values.addAll(0, item.getValue().get(k).values);
                    }
                    // reset the end of the list
                    else {
                        baseLines.get(k).values.remove(baseLines.get(k).values.size() - 1);
                        baseLines.get(k).values.addAll(item.getValue().get(k).values);
                    }
                }
            } else {
                // A name seen for the first time is stored as sent, which fits the initial load
                // where atoms and the batch are the same.
                indicatorLines.put(item.getKey(), item.getValue());
            }
        }

        // 前端本地计算MA及本地支持的指标
        indicatorLines.put("MA", Indicator.calcIndicator("MA", atoms).mIndLineData);
        // MA is always recomputed locally over the full list. Indicators that are neither computed
        // on the server nor unsupported for this goods and period are then recomputed here too, so
        // they cover the newly added candles.
        for (int i = 0; i < indicatorNames.size(); i++) {
            String tmpIndName = indicatorNames.valueAt(i);
            if (Util.isEmpty(tmpIndName) || !Util.isNotEmpty(tmpIndName)
                    || IndicatorConfig.isSupportedInd(tmpIndName)
                    || IndicatorConfig.isIndNotSupported(tmpIndName, goods.get().exchange, goods.get().category, getPeriod())) {
                continue;
            }

            // The local calculator takes the name "成交量" for volume, so "VOL" is translated in any
            // letter case.
            CalcIndicatorModel indicatorModel = Indicator.calcIndicator("VOL".equalsIgnoreCase(tmpIndName) ? "成交量" : tmpIndName, atoms);
            indicatorLines.put(tmpIndName, indicatorModel.mIndLineData);
        }

        // The snapshot gets every loaded candle, not just the new batch.
        data.candles.addAll(atoms);
        data.indicatorLines.putAll(indicatorLines);
    }

    /**
     * The time to anchor a request on: the last candle when appending, the first when prepending,
     * and 0 for an initial load or when no candles are loaded.
     */
    private int getBeginPosition(int requestType) {
        int beginPosition = 0;
        if (requestType == 3 && atoms.size() > 0) {
            beginPosition = atoms.get(atoms.size() - 1).mTime; // 追加数据，beginPosition传递当前列表最后一根k线时间
        } else if (requestType == 2 && atoms.size() > 0) {
            beginPosition = atoms.get(0).mTime; // 向前加载数据，beginPosition传递当前列表第一根k线时间
        }
        return beginPosition;
    }

    // region 请求和响应转换

    private FhspData findFhsp(int candleTime, int lastCandleTime) {
        // Returns null unless the period is 10000, the only one for which the records are
        // requested. Otherwise returns the first record in list order that matches the candle date
        // or falls in the gap before it.
        if (fhspList.size() == 0) {
            return null;
        }
        if (getPeriod() != 10000) {
            return null;
        }
        for (int i = 0; i < fhspList.size(); i++) {
            int fhspTime = fhspList.get(i).type;
            if (fhspTime == candleTime) {
                return fhspList.get(i);
            }
            // Example: with previous candle 20240103 and current candle 20240108, a record dated
            // 20240106 matches. Records dated 20240103 or earlier do not.
            if (lastCandleTime != -1 && fhspTime > lastCandleTime && fhspTime < candleTime) {
                return fhspList.get(i);
            }
        }
        return null;
    }

    /**
     * Same matching rules as findFhsp, applied to share-change entries by their sharesType date.
     */
    private HisSharesData findHisShares(int candleTime, int lastCandleTime) {
        if (hisSharesList.size() == 0) {
            return null;
        }
        if (getPeriod() != 10000) {
            return null;
        }
        for (int i = 0; i < hisSharesList.size(); i++) {
            int time = hisSharesList.get(i).sharesType;
            if (time == candleTime) {
                return hisSharesList.get(i);
            }
            if (lastCandleTime != -1 && time > lastCandleTime && time < candleTime) {
                return hisSharesList.get(i);
            }
        }
        return null;
    }

    /**
     * Asks the server to compute one indicator over exactly the loaded window: it is anchored on
     * the last candle, sized to the candle count, and uses the current period and rights setting.
     * atoms must not be empty. The token passed in is used as the tag that isResponseExpired
     * checks.
     */
    private HttpRequest buildIndexRequest(String indName, String reqToken) {
        IndexCalcRequest.IndexCalc_Request indexRequest = new IndexCalcRequest.IndexCalc_Request();
        indexRequest.indexSource = new CandleStickRequest.CandleStick_Request();
        indexRequest.indexSource.setGoodsId(goods.get().getGoodsId());

        // 锚定点时间为最后一根k线时间
        indexRequest.indexSource.setBeginPosition(atoms.get(atoms.size() - 1).mTime);
        indexRequest.indexSource.setLimitSize(atoms.size());
        indexRequest.indexSource.setDataPeriod(getPeriod());
        // The user setting 1 maps to flag 0 and any other value maps to flag 1. buildCandleRequest
        // uses the same mapping, so both requests use the same price adjustment.
        indexRequest.indexSource.setExFlag(UserSetting.forwardRighStatus == 1 ? 0 : 1);
        indexRequest.setIndexName(indName);
        indexRequest.indexParam = IndicatorConfig.getParamStrings(indName);

        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.INDEX_CALC_V2);
        request.setProtobufBody(indexRequest);
        request.setContentType("application/x-protobuf-v3");
        request.setTag(reqToken);
        return request;
    }

    /**
     * Builds one IndexInfo per name, in list order, with that indicator's configured parameters.
     */
    private CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[] buildIndexInfos(List<String> indNames) {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[] infos = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[indNames.size()];
        for (int i = 0; i < indNames.size(); i++) {
            CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo info = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo();
            info.setIndexName(indNames.get(i));
            info.indexParam = IndicatorConfig.getParamStrings(indNames.get(i));
            infos[i] = info;
        }
        return infos;
    }

    /**
     * Builds the combined request for refresh. The anchor, size and last volume all depend on
     * requestType. Building the request also starts a new token, so a response is accepted only if
     * no later request or reset has happened.
     */
    private HttpRequest buildCandleRequest(int requestType) {
        // 指标+k线请求
        CandleStickWithIndexRequest.CandleStickWithIndex_Request candleWithIndexRequest = new CandleStickWithIndexRequest.CandleStickWithIndex_Request();

        // k线请求
        CandleStickRequest.CandleStick_Request candleRequest = new CandleStickRequest.CandleStick_Request();
        candleRequest.setGoodsId(goods.get().getGoodsId());
        candleRequest.setDataPeriod(getPeriod());
        candleRequest.setExFlag(UserSetting.forwardRighStatus == 1 ? 0 : 1);
        int beginPosition = getBeginPosition(requestType);
        candleRequest.setBeginPosition(beginPosition);
        // The size depends on the anchor; getLimitSize treats an anchor of 0 as an initial load.
        candleRequest.setLimitSize(getLimitSize(requestType, beginPosition));
        candleRequest.setLastVolume(getLastVolume(requestType));

        // 日线时请求历史股本和除权除息数据
        if (period == 10000) {
            candleRequest.setReqFhsp(true);
            candleRequest.setReqHisShares(true);
        }
        candleWithIndexRequest.candleRequest = candleRequest;

        // 指标请求
        List<String> tmpInds = new ArrayList<>();
        for (int i = 0; i < indicatorNames.size(); i++) {
            String tmpIndName = indicatorNames.valueAt(i);
            // Empty names and indicators unsupported for this exchange, category and period are
            // skipped. filterSupportedInds then decides which of the rest go to the server.
            if (!Util.isNotEmpty(tmpIndName) || IndicatorConfig.isIndNotSupported(tmpIndName, goods.get().exchange, goods.get().category, getPeriod())) {
                continue;
            }
            tmpInds.add(tmpIndName);
        }
        candleWithIndexRequest.indexRequest = buildIndexInfos(IndicatorConfig.filterSupportedInds(tmpInds));

        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.CANDLE_STICK_V3);
        request.setProtobufBody(candleWithIndexRequest);
        request.setContentType("application/x-protobuf-v3");
        // 标识本次请求，通过唯一标识过滤过期的响应
        request.setTag(requestToken = "" + System.currentTimeMillis());

        return request;
    }

    /**
     * When appending, the server receives the last candle's current volume. All other request
     * types send 0.
     */
    private long getLastVolume(int requestType) {
        if (requestType == 3 && atoms.size() > 0) {
            return atoms.get(atoms.size() - 1).mVolume; // 取当前k线列表最后一根k线的成交量
        }
        return 0;
    }

    /**
     * Decides how many candles to ask for. Prepends use the batch size of 200 or 400. Initial
     * loads need enough history for the longest MA or volume period. Anchored appends get the
     * batch size negated.
     */
    private int getLimitSize(int requestType, int beginPosition) {
        int defaultLimitSize = 200;
        if (requestType == 2) {
            return isLoaded.get() ? 400 : defaultLimitSize;
        } else if (beginPosition == 0) {
            // 第一次拉取按照最大指标周期确定数量
            String[] indicatorName = {"MA", "成交量"};
            // The starting value of 100 means an initial load asks for at least 200 candles, and
            // the cap of 400 limits every case.
            int maxIndPeriod = 100;
            for (int i = 0; i < indicatorName.length; i++) {
                String indName = indicatorName[i];
                int[] periods = UserSetting.indMap.get(indName);
                if (!CollectionUtils.isEmpty(periods)) {
                    for (int period : periods) {
                        maxIndPeriod = Math.max(period, maxIndPeriod);
                    }
                }
            }

            // Example: with a batch size of 200 and a longest user period of 250, max(200, 350) =
            // 350 and min(350, 400) = 350 candles.
            return Math.min(Math.max(isLoaded.get() ? 400 : defaultLimitSize, maxIndPeriod + 100), 400);
        }

        // Only the sign differs from the prepend case: an anchored append sends -200 or -400.
        return -(isLoaded.get() ? 400 : defaultLimitSize);
    }

    /**
     * Numbers the items from the end, so the last item gets index 0. Items that share a trade date
     * overwrite each other in the map.
     */
    private void saveKeyStoryItems(List<KStoryKeyDays.KeyStoryItem> items) throws Exception {
        keyStoryItems.clear();
        for (int i = 0; i < items.size(); i++) {
            KStoryKeyDays.KeyStoryItem item = items.get(i);
            // Example: with three items, the indices assigned are 2, 1 and 0.
            item.index = items.size() - i - 1;
            keyStoryItems.put(item.getTradeDate(), item);
        }
    }
    // endregion

    // region 请求和响应处理器

    private boolean isResponseExpired(HttpRequest<?> request) {
        // Any tag other than the current token counts as stale. After reset sets the token back to
        // "0", every in-flight timestamp tag fails this check.
        return request.getTag() == null || !request.getTag().equals(requestToken);
    }

    /**
     * Runs on the computation thread. requestType may carry flag bits above the low four, and only
     * the low bits select the merge mode.
     */
    private ObservableSource<KlineSnapshot> handleCandleResponse(final int requestType, HttpRequest<CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response> httpResponse) throws Exception {
        KlineSnapshot data = new KlineSnapshot();
        // this request is outdated, so just ignore it
        if (isResponseExpired(httpResponse)) {
            // The empty snapshot still reaches refresh's onNext, which publishes it and resets the
            // token.
            return Observable.just(data);
        }

        int type = requestType & 0x0f; // keep the low 4 bits as the request type
        if (!isResponseUsable(type, httpResponse.getPayload())) { // goods or period changed, skip this data
            return Observable.just(data);
        }
        CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response response = httpResponse.getPayload();
        applyCandleResponse(data, response, type);

        return Observable.just(data);
    }

    /**
     * Starts the snapshot from the current candles, so even a stale response republishes the
     * candles, only without the new indicator.
     */
    private ObservableSource<KlineSnapshot> handleIndexResponse(String reqName, HttpRequest<IndexCalcExResponse.IndexCalcEx_Response> httpResponse) throws Exception {
        KlineSnapshot data = new KlineSnapshot();
        data.candles.addAll(atoms);
        // this request is outdated, so just ignore it
        if (isResponseExpired(httpResponse)) {
            return Observable.just(data);
        }

        applyIndexResponse(data, httpResponse.getPayload(), reqName);
        return Observable.just(data);
    }
    // endregion

    private Observable<KlineSnapshot> requestIndex(String name, String requestToken) {
        // Parses the payload on the computation thread and delivers results on the main thread.
        // The token parameter, not the field, becomes the request tag.
        final String tag = AppContextHolder.getRequestTag();
        return requestWithTag(buildIndexRequest(name, requestToken), tag)
                .observeOn(Schedulers.computation())
                .flatMap(new ProtoResponseMapper<>(IndexCalcExResponse.IndexCalcEx_Response.class))
                .flatMap(payloadHttpRequest -> handleIndexResponse(name, payloadHttpRequest))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 清除数据
     */
    public void reset() {
        // Clears candles and indicator lines. The dividend, share-history and key-story data are
        // kept, and setting the token back to "0" makes refresh accept a new request.
        atoms.clear();
        indicatorLines.clear();
        if (klineLoader != null) {
            klineLoader.clear();
        }
        // 重置请求标识，之前请求的响应将被过滤
        requestToken = "0";
    }

    /**
     * Posts the goods id as JSON and keeps only the last 99 entries of the returned list. Those
     * entries are saved on the main thread before the observer receives them.
     */
    public void loadKeyStory(Observer<List<KStoryKeyDays.KeyStoryItem>> observer) {
        if (Util.isNotEmpty(keyStoryItems)) {
            // When cached, the observer gets null instead of a list, and no completion follows.
            observer.onNext(null);
            return;
        }
        HttpRequest httpRequest = new HttpRequest<>();
        JSONObject object = new JSONObject();
        object.put("stockId", goods.get().getGoodsId());
        httpRequest.setJsonBody(object.toJSONString());
        httpRequest.setProtocolId("stock/KlineStory/TimeLine");
        requestWithTagThird(httpRequest, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(body -> Util.parseWebResponseByFastJson(body, KStoryKeyDays.class))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(keyStoryItemData -> {
                    return Observable.fromIterable(keyStoryItemData.detail.list)
                            .takeLast(99)
                            .toList()
                            .toObservable();
                })
                .doOnNext(this::saveKeyStoryItems)
                .subscribe(observer);
    }

    /**
     * Linear scan of the indicator names by value; the keys are not used.
     */
    public boolean hasIndicator(String indName) {
        for (int i = 0; i < indicatorNames.size(); i++) {
            String item = indicatorNames.valueAt(i);
            if (item.equals(indName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        // Creates every observable field and the two record lists. Until this runs, goods and the
        // lists are null.
        goods = new ObservableField<>();
        klineData = new ObservableField<>();
        loading = new ObservableBoolean();
        showMa = new ObservableBoolean(false);
        showVolume = new ObservableBoolean();
        scrollPosition = new ObservableInt();
        visibleCount = new ObservableInt();
        isFullScreen = new ObservableBoolean(false);
        title = new ObservableField<>("");
        isLoaded = new ObservableBoolean(false);
        supportsKAnalysis = new ObservableBoolean(false);

        fhspList = new ArrayList<>();
        hisSharesList = new ArrayList<>();
    }

    /**
     * Loads candles. The low four bits of requestType select 1 (reload from scratch), 2 (older
     * candles) or 3 (newer candles). Any bit in 0xf0 only forces the loading flag on.
     */
    public void refresh(int requestType) {
        int type = requestType & 0x0f;
        // A full reload clears the old data and tokens before the goods check, so it empties the
        // chart even when no request follows.
        if (type == 1) {
            reset();
        }

        if (goods.get() == null || goods.get().getGoodsId() == 0) {
            return;
        }

        // A candle or index request is still tracked, so this call is dropped, not queued.
        if (!requestToken.equals("0")) {
            return;
        }

        if ((requestType & 0xf0) != 0 || atoms.size() == 0) {
            loading.set(true);
        }
        final String tag = AppContextHolder.getRequestTag();
        final int finalRequestType = requestType;
        requestWithTag(buildCandleRequest(type), tag)
                .observeOn(Schedulers.computation())
                .flatMap(new ProtoResponseMapper<>(CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.class))
                .flatMap(payloadHttpRequest -> handleCandleResponse(finalRequestType, payloadHttpRequest))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KlineSnapshot>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(KlineSnapshot data) {
                        // Success publishes the snapshot, which may be empty if the response was
                        // stale or unusable.
                        loading.set(false);
                        klineData.set(data);
                        // 重置requestToken，这样switch period或者刷新才能触发正常的candle请求；而不是无法请求。
                        requestToken = "0";
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure publishes nothing. It only clears the loading flag and the token
                        // so the next refresh can run.
                        loading.set(false);
                        // 重置requestToken
                        requestToken = "0";
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes only the computed lines. The name stays in indicatorNames, so the next candle merge
     * may request or compute it again.
     */
    public void removeIndicator(String title) {
        indicatorLines.remove(title);
    }

    /**
     * Fills in the given indicators for the candles already loaded. inds holds keys into
     * indicatorNames, and negative keys are skipped. Locally computed indicators are published at
     * once, one snapshot each. Server-side ones are fetched in order after any pending requests
     * are cancelled.
     */
    public void calcIndicators(int... inds) {
        if (atoms.size() == 0) {
            return;
        }

        int len = inds.length;
        String lastReqToken = requestToken;
        lastReqToken.equals("0");

        List<String> indsNames = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            int index = inds[i];
            if (index < 0) {
                continue;
            }
            // Keys without an entry return null and are skipped, like empty names.
            String name = indicatorNames.get(index);
            if (!Util.isNotEmpty(name)) {
                continue;
            }
            boolean isSupported = IndicatorConfig.isSupportedInd(name);
            if (isSupported) {// 全局指标是否支持判断
                indsNames.add(name);
            } else {// 本地指标计算
                // Computed over the full list, and the snapshot carries every line known so far.
                CalcIndicatorModel calcIndicatorModel = Indicator.calcIndicator("成交量".equals(indicatorNames.get(index)) ? "成交量" : name, atoms);
                indicatorLines.put(name, calcIndicatorModel.mIndLineData);

                KlineSnapshot data = new KlineSnapshot();
                data.candles.addAll(atoms);
                data.indicatorLines.putAll(indicatorLines);
                klineData.set(data);
            }
        }

        if (indsNames.size() > 0) {
            cancelAll();
            loading.set(false);
            // The new token makes older responses stale and blocks refresh until the fetch chain
            // ends.
            requestToken = "" + System.currentTimeMillis();

            // 由服务端计算，按顺序拉取各指标计算结果
            List<Observable<KlineSnapshot>> waits = new ArrayList<>(indsNames.size());
            for (String name : indsNames) {
                waits.add(requestIndex(name, requestToken));
            }
            // concat subscribes to each request only after the previous one completes. Each result
            // is published as it arrives and carries all the lines gathered so far.
            Observable.concat(waits).subscribe(new Observer<KlineSnapshot>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(KlineSnapshot data) {
                    klineData.set(data);
                }

                @Override
                public void onError(Throwable e) {
                    // On error or completion the token goes back to "0" so refresh works again.
                    // Results already published stay in place.
                    requestToken = "0";
                }

                @Override
                public void onComplete() {
                    requestToken = "0";
                }
            });
        }
    }

    /**
     * Only records the period. Loaded candles are kept, and isResponseUsable discards any pending
     * response tagged with the old period.
     */
    public void setPeriod(int period) {
        this.period = period;
        if (klineLoader != null) {
            klineLoader.setPeriod(period);
        }
    }

    /**
     * Creates a new marker loader with the current period and sets supportsKAnalysis from the
     * goods' exchange and category. Loaded data is not cleared here.
     */
    public void setGoods(Goods goods) {
        this.goods.set(goods);
        this.klineLoader = new DealMarkerLoader(goods, getPeriod(), this);
        supportsKAnalysis.set(DataUtils.isSupportKAnalysis(goods.exchange, goods.category));
    }
}
