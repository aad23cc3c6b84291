/*
 * Holds the home panel's state: the index list, chart state for each index keyed by goods id, the
 * hot sector list, and three net capital flow fields. initData seeds the index list from a stored
 * JSON string, or from a built-in default, and creates an IndexState for each index. loadData zips
 * two protobuf requests: a minute preview for the current page's indices (up to three) and a mixed
 * overview for capital flows and sectors. Each response is parsed on the main thread and then its
 * observable fields are notified. Minute points are merged into each index's stored line using its
 * tradeDate and trendTime.
 */
package cn.galvizo.acg.act.home.layout.panmian;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.market.business.sector.SectorRankPage;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.MinutePreviewRequest;
import nano.MinutePreviewResponse;
import nano.MixHomeExRequest;
import nano.MixHomeExResponse;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 盘面 数据
 */
public class PanmianViewModel extends BaseViewModel {

    /**
     * 指数数据
     */
    public List<Goods> indexGoods;
    /**
     * 上次指数的id，用于检测如有更新则写入配置
     */
    public String lastIndexIds = "";
    /**
     * 各个指数的状态
     */
    private Map<Integer, ObservableField<IndexState>> indexStateMap;

    /**
     * 热门板块
     */
    public ObservableArrayList<Goods> hotBkList;

    /**
     * 资金净额
     */
    public List<ObservableField<MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow>> netCapitalFlows;

    /**
     * 状态请求标志
     */
    public int requestStatus = LoadState.IDLE;
    /**
     * 当前 指数图
     */
    public int currentPage = 0;

    @Override
    public void initData() {
        hotBkList = new ObservableArrayList<>();
        indexGoods = new ArrayList<>();
        indexStateMap = new HashMap<>();
        // The saved list under kEY_LATEST_INDEX_LIST is used when present; otherwise the default
        // JSON holds six index entries.
        String indexListJson = Util.getDBHelper().getString("kEY_LATEST_INDEX_LIST",
                "[{\"id\":1,\"name\":\"\u4e0a\u8bc1\u6307\u6570\",\"code\":\"000001\",\"exchange\":0,\"category\":1},{\"id\":1399001,\"name\":\"\u6df1\u8bc1\u6210\u6307\",\"code\":\"399001\",\"exchange\":1,\"category\":1},{\"id\":1399006,\"name\":\"\u521b\u4e1a\u677f\u6307\",\"code\":\"399006\",\"exchange\":1,\"category\":1},{\"id\":688,\"name\":\"\u79d1\u521b50\",\"code\":\"000688\",\"exchange\":0,\"category\":1},{\"id\":16,\"name\":\"\u4e0a\u8bc150\",\"code\":\"000016\",\"exchange\":0,\"category\":1},{\"id\":300,\"name\":\"\u6caa\u6df1300\",\"code\":\"000300\",\"exchange\":0,\"category\":1}]");
        // Malformed JSON is only printed and stops the loop, so indexGoods may end up partial or
        // empty.
        try {
            JSONArray array = new JSONArray(indexListJson);
            for (int i = 0; i < array.length(); i++) {
                Goods convertGoodsFromJSON = GoodsUtil.parseGoodsJson(array.getJSONObject(i));
                indexGoods.add(convertGoodsFromJSON);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (Goods good : indexGoods) {
            // Each state starts with an empty line and tradeDate and trendTime at 0, so the first
            // minute request sends zeros for every index.
            indexStateMap.put(good.getGoodsId(), new ObservableField<>(new IndexState(good, new ArrayList<>())));
        }

        // The ids are joined with no separator, so ids 1 and 1399001 give "11399001".
        // parseMinutePreview compares this string with the server's configuration.
        StringBuffer buffer = new StringBuffer();
        for (Goods good : indexGoods) {
            buffer.append(good.getGoodsId());
        }
        lastIndexIds = buffer.toString();

        netCapitalFlows = new ArrayList<>();
        // There are exactly three flow slots, and parseMixHomeResponse fills at most these.
        for (int i = 0; i < 3; i++) {
            netCapitalFlows.add(new ObservableField<>());
        }
    }

    public void loadData(Observer<ApiResult> observer) {
        // This guard stops overlapping loads; only the callers reset the status to IDLE.
        if (requestStatus != LoadState.IDLE)
            return;

        requestStatus = LoadState.LOADING;

        // zip pairs one result from each request. Since both requests turn errors into code -1,
        // one failure yields a combined ApiResult(-1) instead of an error signal.
        Observable.zip(buildMinutePreviewRequest(), buildMixHomeRequest(), (apiResult, apiResult2) -> {
            if (apiResult.code == 0 && apiResult2.code == 0) {
                return new ApiResult(0);
            } else {
                return new ApiResult(-1);
            }

        }).subscribe(observer);
    }

    public Observable<ApiResult> buildMinutePreviewRequest() {
        MinutePreviewRequest.MinutePreview_Request req = new MinutePreviewRequest.MinutePreview_Request();
        req.setSize(3);

        MinutePreviewRequest.MinutePreview_Request.MinuteParam[] params = null;
        // Pages hold three indices each. With six indices and currentPage 1, the start is 3 and
        // the size is min(3, 3) = 3, covering indices 3 to 5. A start past the end leaves params,
        // and so req.input, null.
        if (indexGoods.size() > currentPage * 3) {

            int size = Math.min(3, indexGoods.size() - currentPage * 3);
            params = new MinutePreviewRequest.MinutePreview_Request.MinuteParam[size];
            for (int i = 0; i < size; i++) {
                MinutePreviewRequest.MinutePreview_Request.MinuteParam param = new MinutePreviewRequest.MinutePreview_Request.MinuteParam();
                int index = currentPage * 3 + i;
                if (index < indexGoods.size()) {
                    int p = indexGoods.get(index).getGoodsId();
                    param.setIndexId(p);

                    ObservableField<IndexState> indexField = indexStateMap.get(p);
                    if (indexField != null) {
                        // Sends the tradeDate and trendTime stored for that index, which
                        // parseMinutePreview updates after each response.
                        param.setTradeDate(indexField.get().tradeDate);
                        param.setTrendTime(indexField.get().trendTime);
                    }
                    params[i] = param;
                }
            }
        }
        req.input = params;

        HttpRequest request = new HttpRequest<>();
        request.applyConfig(ProtocolIDs.Home.MIXHOME_INDEX_CHART);
        request.setContentType("application/x-protobuf-v3");
        request.setProtobufBody(req);

        // observeOn comes before map, so parsing into the observable state and the notifications
        // run on the main thread.
        return requestWithTag(request, AppContextHolder.getContext())
                .flatMap(res -> Util.parsePbResponse(res, MinutePreviewResponse.MinutePreview_Response.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseMinutePreview)
                .doOnNext(this::notifyChartFieldsChanged)
                .onErrorReturn(throwable -> new ApiResult(-1, throwable.getMessage()));
    }

    private ApiResult parseMinutePreview(MinutePreviewResponse.MinutePreview_Response response) throws Exception {
        if (response.indexConfig != null) {
            StringBuilder builder = new StringBuilder();
            // change turns false if any configured id is 0; in that case the list is not saved.
            boolean change = true;
            for (MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail value : response.indexConfig) {
                if (value.getId() == 0) {
                    change = false;
                }
                builder.append(value.getId());
            }
            String curIds = builder.toString();
            // The new index list is saved only when every id is nonzero and the joined ids differ
            // from lastIndexIds. indexGoods itself is not changed here, so the saved list is used
            // the next time initData runs.
            if (change && !curIds.equals(lastIndexIds)) {
                lastIndexIds = curIds;

                //保存
                JSONArray indexArray = new JSONArray();
                for (MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail value : response.indexConfig) {
                    Goods goods = new Goods(value.getId(), value.getName(), value.getCode(), value.getExchange(), value.getCategory());
                    indexArray.put(GoodsUtil.convertGoodsToJSON(goods));
                }
                Util.getDBHelper().putString("kEY_LATEST_INDEX_LIST", indexArray.toString());
            }
        }

        for (MinutePreviewResponse.MinutePreview_Response.MinuteData data : response.outputParam) {
            IndexState state = getIndexStateField(data.index.getId()).get();
            // These values are written under Goods' numeric field ids; field 84 holds the last
            // point's price minus the close, and is set only when points exist.
            state.goods.setValue(85, String.valueOf(data.getChange()));
            state.goods.setValue(106, String.valueOf(data.getClose()));
            if (data.line.length > 0) {
                state.goods.setValue(84, String.valueOf(data.line[data.line.length - 1].getPrice() - data.getClose()));
            }
            // A new trading date discards the points collected for the previous date.
            if (state.tradeDate != data.getDate()) {
                state.lineData.clear();
            }
            state.tradeDate = data.getDate();

            // New points must start at the time of the stored last point; that stored point is
            // then replaced by the new one. For example, stored points ending at 1005 and new
            // points starting at 1005 drop the old 1005 point and append the rest. New points
            // starting at 1010 are skipped, and trendTime keeps its old value.
            if (state.lineData.size() > 0 && Util.lengthEx(data.line) > 0) {
                // 新数据须与已有的最后一条衔接，否则跳过
                if (state.lineData.get(state.lineData.size() - 1).getTime() != data.line[0].getTime()) {
                    continue;
                }
                state.lineData.remove(state.lineData.size() - 1);
            }

            if (Util.lengthEx(data.line) > 0) {
                Collections.addAll(state.lineData, data.line);
            }

            int size = Util.lengthEx(state.lineData);
            // trendTime becomes the time of the last stored point, or 0 when there are no points,
            // and is sent with the next request.
            state.trendTime = size > 0 ? state.lineData.get(size - 1).getTime() : 0;
        }
        return new ApiResult(0);
    }

    /**
     * Only the current page's three states are notified, because the request covered only those
     * indices.
     */
    private void notifyChartFieldsChanged(ApiResult res) throws Exception {
        for (int i = 0; i < 3; i++) {
            int index = currentPage * 3 + i;
            if (index < indexGoods.size()) {
                int indexId = indexGoods.get(index).getGoodsId();
                ObservableField<IndexState> indexStateField = getIndexStateField(indexId);
                if (indexStateField == null)
                    continue;
                indexStateField.notifyChange();
            }
        }

    }

    public ObservableField<IndexState> getIndexStateField(int index) {
        return indexStateMap.get(index);
    }

    /**
     * IndexState is changed in place inside its ObservableField, so observers learn of updates
     * only through the explicit notifyChange calls.
     */
    public static class IndexState {
        public Goods goods;
        public List<MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData> lineData;
        public int tradeDate = 0;
        public int trendTime = 0;

        public IndexState(Goods goods, List<MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData> lineData) {
            this.goods = goods;
            this.lineData = lineData;
        }

    }

    public void onHotBkClicked(View view, int position) {
        // Positions outside hotBkList are ignored.
        if (position >= 0 && position < hotBkList.size()) {
            SectorMoreHomeAct.startWithList(view.getContext(), hotBkList, position);

            //行情分析
            AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Panmian_ClickHotBk,
                    PageId.getInstance().EMHome_HomePage, AnalysisUtil.getJsonString("name", hotBkList.get(position).getName()));
        }
    }

    public void onMoreBkClicked(View view) {
        // The view's context must be an EMActivity for this cast to succeed.
        ActivityShell.start((EMActivity) view.getContext(), SectorRankPage.class, null);
        //行情分析
        AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Panmian_ClickHotBk,
                PageId.getInstance().EMHome_HomePage, AnalysisUtil.getJsonString("name", "更多板块"));
    }

    /*总体速览*/
    public Observable<ApiResult> buildMixHomeRequest() {
        MixHomeExRequest.MixHomeEx_Request req = new MixHomeExRequest.MixHomeEx_Request();

        HttpRequest request = new HttpRequest<>();
        request.applyConfig(ProtocolIDs.Home.MIXHOME_BK_AND_ZJ_EX);
        request.setContentType("application/x-protobuf-v3");
        request.setProtobufBody(req);

        return requestWithTag(request, AppContextHolder.getContext())
                .flatMap(res -> Util.parsePbResponse(res, MixHomeExResponse.MixHomeEx_Response.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseMixHomeResponse)
                .doOnNext(this::notifyNetCapitalChanged)
                .onErrorReturn(throwable -> new ApiResult(-1, throwable.getMessage()));
    }

    /**
     * Entries beyond the three flow slots are ignored; if fewer arrive, the remaining slots keep
     * their old values.
     */
    private ApiResult parseMixHomeResponse(MixHomeExResponse.MixHomeEx_Response res) throws Exception {
        //资金流向
        for (int i = 0; i < res.main.length; i++) {
            if (i < netCapitalFlows.size()) {
                netCapitalFlows.get(i).set(res.main[i]);
            }
        }

        // The whole list is built first, then hotBkList is cleared and refilled, which raises the
        // ObservableArrayList change events.
        List<Goods> goodsList = new ArrayList<>(res.groups.length);
        for (MixHomeExResponse.MixHomeEx_Response.ValueData value : res.groups) {
            Goods goods = new Goods(value.getGoodsId());
            goods.setExchange(value.getExchange());
            goods.setCategory(value.getCategory());

            for (MixHomeExResponse.MixHomeEx_Response.ValueData.id_val item : value.fieldValue) {
                goods.setValue(item.getId(), item.getVal());
            }
            goodsList.add(goods);
        }
        hotBkList.clear();
        hotBkList.addAll(goodsList);

        return new ApiResult(0);
    }

    /**
     * ObservableField.set notifies only when the reference changes, so notifyChange forces a
     * refresh even when a slot was given the same object.
     */
    private void notifyNetCapitalChanged(ApiResult res) throws Exception {
        for (ObservableField<MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow> flow : netCapitalFlows) {
            flow.notifyChange();
        }
    }
}
