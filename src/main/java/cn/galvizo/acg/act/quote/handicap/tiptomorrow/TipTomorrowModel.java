/*
 * Loads one tip per chart cycle for a single goods id and publishes the results into the list that
 * the adapter shows. loadTips starts six requestTip chains for day, 5, 15, 30 and 60 minute, and
 * week cycles. Each chain builds a protobuf index request, unwraps the response, and turns it into
 * an ApiResult holding a TipTomorrowItem. Observable.zip waits for all six and hands them to
 * mergeTips, which replaces the shared items list and notifies the adapter. initData must run
 * before loadTips, because mergeTips uses the items and adapter fields that initData creates.
 */
package cn.galvizo.acg.act.quote.handicap.tiptomorrow;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.BaseResponse;
import nano.CandleStickRequest;
import nano.IndexCalcRequest;
import nano.IndexCalcResponse;

public class TipTomorrowModel extends BaseViewModel {
    /**
     * Taken from the "goodsID" bundle entry in initData and left at 0 when that entry is absent.
     */
    public int goodsId;
    public List<TipTomorrowItem> items;
    public TipTomorrowAdapter adapter;

    public TipTomorrowModel(Bundle bundle) {
        super(bundle);
    }

    /**
     * Returns code -1 with no data when there are no line values. Otherwise it returns code 0 with
     * an item, even if the title or value could not be filled and stays null.
     */
    private ApiResult buildTip(IndexCalcResponse.IndexCalc_Response indexResp, int cycle) {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (indexResp == null || indexResp.lineValue == null || indexResp.lineValue.length <= 0) {
            return result;
        }

        TipTomorrowItem item = new TipTomorrowItem();

        if (indexResp != null && indexResp.lineTime != null && indexResp.lineTime.length > 0) {
            // Only the first timestamp is used, since each request asks for a single record.
            String d = String.valueOf(indexResp.lineTime[0]);
            // Intraday cycles get a month-day-hour-minute date and longer cycles a month-day date.
            // For example, cycle 20000 produces the week label after the short date. Any cycle not
            // listed here leaves the title null.
            switch (cycle) {
                case 1:
                    item.title = DateUtils.formatDateM_D_H_M(d, "-") + " 1分钟线提示：";
                    break;
                case 5:
                    item.title = DateUtils.formatDateM_D_H_M(d, "-") + " 5分钟线提示：";
                    break;
                case 15:
                    item.title = DateUtils.formatDateM_D_H_M(d, "-") + " 15分钟线提示：";
                    break;
                case 30:
                    item.title = DateUtils.formatDateM_D_H_M(d, "-") + " 30分钟线提示：";
                    break;
                case 60:
                    item.title = DateUtils.formatDateM_D_H_M(d, "-") + " 60分钟线提示：";
                    break;
                case 10000:
                    item.title = DateUtils.formatDateM_D(d, "-") + " 日线提示：";
                    break;
                case 20000:
                    item.title = DateUtils.formatDateM_D(d, "-") + " 周线提示：";
                    break;
                case 30000:
                    item.title = DateUtils.formatDateM_D(d, "-") + " 月线提示：";
                    break;
                case 40000:
                    item.title = DateUtils.formatDateM_D(d, "-") + " 季线提示：";
                    break;
                case 50000:
                    item.title = DateUtils.formatDateM_D(d, "-") + " 半年线提示：";
                    break;
                case 60000:
                    item.title = DateUtils.formatDateM_D(d, "-") + " 年线提示：";
                    break;
                default:

                    break;
            }
        }


        if (indexResp != null && indexResp.lineValue != null && indexResp.lineValue[0].lineData != null && indexResp.lineValue[0].lineData.length > 0) {
            // The value is the first string of the first line; further lines or entries are
            // ignored.
            item.value = indexResp.lineValue[0].lineData[0];
        }

        result.code = 0;
        result.data = item;
        return result;
    }

    /**
     * 获取指标请求
     */
    private HttpRequest buildIndexRequest(int cycle) {
        // Asks for the "CPX" index with parameter TXT=1, computed over candles of the given cycle
        // for this goods id.
        IndexCalcRequest.IndexCalc_Request request = new IndexCalcRequest.IndexCalc_Request();
        request.indexSource = new CandleStickRequest.CandleStick_Request();
        // 只请求一条数据
        request.indexSource.setGoodsId(goodsId);
        // Position 0 with limit 1 fetches a single record.
        request.indexSource.setBeginPosition(0);
        request.indexSource.setLimitSize(1L);
        request.indexSource.setDataPeriod(cycle);
        request.setIndexName("CPX");

        Map<String, String> indexParams = new HashMap<>();
        indexParams.put("TXT", "1");
        request.indexParam = indexParams;

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Normal.INDEX_CALC);
        httpRequest.setProtobufBody(request);
        // Sent as a protobuf v3 body under the INDEX_CALC protocol config.
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    /**
     * Decodes the body as an outer Base_Response and, when its result code is 0, decodes detail as
     * the index response. A nonzero code gives an ApiException with "pb decode error", and a parse
     * failure gives one carrying the exception text. In both cases the code is -1.
     */
    private Observable<IndexCalcResponse.IndexCalc_Response> parseIndexResponse(HttpRequest request) {
        byte[] body = request.getBody();
        try {
            BaseResponse.Base_Response baseResp = BaseResponse.Base_Response.parseFrom(body);
            if (baseResp.result.getCode() == 0) {
                IndexCalcResponse.IndexCalc_Response resp = IndexCalcResponse.IndexCalc_Response.parseFrom(baseResp.detail.getValue());
                return Observable.just(resp);
            }
        } catch (Exception e) {
            // An error here ends this chain, and through zip it ends the whole batch, so the list
            // is left unchanged.
            return Observable.error(new ApiException(-1, e.toString()));
        }
        return Observable.error(new ApiException(-1, "pb decode error"));
    }

    /**
     * Items are added in a fixed order: day, 5, 15, 30, 60 minute, then week. Only results with
     * code 0 and an item as data are included, so a cycle with no lines is simply skipped. This
     * runs on the main thread, since each source is observed there, which lets it touch the
     * adapter.
     */
    private ApiResult mergeTips(
            ApiResult tipDay,
            ApiResult tipMin5,
            ApiResult tipMin15,
            ApiResult tipMin30,
            ApiResult tipMin60,
            ApiResult tipWeek) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        List<TipTomorrowItem> mergeItems = new ArrayList<>();
        if (tipDay.code == 0 && tipDay.data instanceof TipTomorrowItem) {
            mergeItems.add((TipTomorrowItem) tipDay.data);
        }
        if (tipMin5.code == 0 && tipMin5.data instanceof TipTomorrowItem) {
            mergeItems.add((TipTomorrowItem) tipMin5.data);
        }
        if (tipMin15.code == 0 && tipMin15.data instanceof TipTomorrowItem) {
            mergeItems.add((TipTomorrowItem) tipMin15.data);
        }
        if (tipMin30.code == 0 && tipMin30.data instanceof TipTomorrowItem) {
            mergeItems.add((TipTomorrowItem) tipMin30.data);
        }
        if (tipMin60.code == 0 && tipMin60.data instanceof TipTomorrowItem) {
            mergeItems.add((TipTomorrowItem) tipMin60.data);
        }
        if (tipWeek.code == 0 && tipWeek.data instanceof TipTomorrowItem) {
            mergeItems.add((TipTomorrowItem) tipWeek.data);
        }

        // Clears and refills in place rather than swapping lists, because the adapter holds this
        // exact instance.
        items.clear();
        items.addAll(mergeItems);
        adapter.notifyDataSetChanged();

        // Only the day, 5 and 15 minute codes count. For example, 0 | -1 | 0 gives -1, all zeros
        // give 0, and the 30, 60 and week results never change it.
        result.code = tipDay.code | tipMin5.code | tipMin15.code;
        return result;
    }

    /**
     * Raw-typed wrapper, so the next flatMap receives Object and has to cast back to
     * IndexCalc_Response.
     */
    private Observable parseResponse(HttpRequest request) throws Exception {
        return parseIndexResponse(request);
    }

    private Observable toTipResult(int cycle, IndexCalcResponse.IndexCalc_Response indexResp) throws Exception {
        return Observable.just(buildTip(indexResp, cycle));
    }

    private Observable<ApiResult> requestTip(int cycle) {
        String name = AppContextHolder.getTag();
        HttpRequest httpRequest = buildIndexRequest(cycle);

        // Sends with the app context tag, decodes, maps to a tip and delivers on the main thread.
        // A failure at any step surfaces as onError.
        Observable<ApiResult> request = requestWithTag(httpRequest, name)
                .flatMap(this::parseResponse)
                .flatMap(indexResp -> toTipResult(cycle, (IndexCalcResponse.IndexCalc_Response) indexResp))
                .observeOn(AndroidSchedulers.mainThread());

        return request;
    }

    /**
     * Each call issues six new requests and replaces the list when all succeed. The observer gets
     * the single merged ApiResult, or the first error from any source.
     */
    public void loadTips(Observer<ApiResult> observer) {
        AppContextHolder.getTag();

        // zip pairs the sources by emission order. Each source emits at most one result, so
        // mergeTips runs at most once per call.
        Observable.zip(
                //请求日线数据
                requestTip(10000),
                //请求5分钟线数据
                requestTip(5),
                //请求15分钟线数据
                requestTip(15),
                //请求30分钟线数据
                requestTip(30),
                //请求60分钟线数据
                requestTip(60),
                //请求周线数据
                requestTip(20000),
                (tipDay, tipMin5, tipMin15, tipMin30, tipMin60, tipWeek) ->
                        mergeTips(tipDay, tipMin5, tipMin15, tipMin30, tipMin60, tipWeek))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void initData() {
        Bundle args = getBundle();
        if (args != null && args.containsKey("goodsID")) {
            goodsId = args.getInt("goodsID");
        }

        // Created here and handed to the adapter so that both share one list instance.
        items = new ObservableArrayList<>();
        adapter = new TipTomorrowAdapter(items);
    }
}
