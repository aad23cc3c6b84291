/*
 * Backs a quote screen for the one Goods held in goods. requestCandleStick fetches a protobuf
 * candlestick series, refreshes the goods' fields through GoodsUtil, writes the last bar's close
 * into field 6 and then fires a change on goods. requestRestrict fetches restricted-share data as
 * JSON and fills the text fields and the table adapter. Each request parses off the main thread
 * and applies its results on the main thread before the caller's observer gets the item. initData
 * must run first because it creates every observable field and the adapter, and goods must hold a
 * value before either request, because both read goods.get() to build the request.
 */
package cn.galvizo.acg.act.quote.cmfb;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.multistock.response.ProtoResponseMapper;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.cmfb.RestrictData;
import cn.galvizo.acg.data.protocol.webapi.cmfb.RestrictResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;

import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nano.CandleStickRequest;
import nano.CandleStickResponse;
import nano.CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response;
import nano.CandleStickWithIndexRequest;

public class CmfbViewModel extends BaseViewModel {
    public ObservableField<Goods> goods;
    public ObservableField<String> priceLabel;
    public ObservableField<Double> avgCost;
    public ObservableField<Double> currentPrice;
    public ObservableField<Double> highPrice;
    public ObservableField<Double> lowPrice;
    public ObservableField<Double> closePrice;
    public ObservableField<Double> volume;
    public ObservableField<String> ratioText;
    public ObservableField<String> unlockText;
    public ObservableBoolean loading;
    public XSCMAdapter adapter;

    public List<Goods> goodsList;

    // 需要刷新的商品字段id
    private final int[] fieldIds = {1, 0, 84, 85, 6, 106};

    /**
     * Wraps the single current Goods in a list and lets GoodsUtil refresh the fields in fieldIds
     * under the app context tag; the candlestick chain continues with the returned source, so
     * applyClosePrice and notifyGoodsChanged see its result.
     */
    private ObservableSource<HttpRequest<CandleStickWithIndexEx_Response>> updateGoods(HttpRequest<CandleStickWithIndexEx_Response> request) throws Exception {
        return GoodsUtil.updateGoodsInfo(this, Arrays.asList(goods.get()), fieldIds, AppContextHolder.getTag(), request);
    }

    // 筹码分布使用,最后一根K线的close价格
    private void applyClosePrice(HttpRequest request) throws Exception {
        // The cast holds because requestCandleStick maps the response to
        // CandleStickWithIndexEx_Response before this step runs.
        CandleStickWithIndexEx_Response resp = (CandleStickWithIndexEx_Response) request.getPayload();
        // With no bars, field 6 keeps whatever the goods update left there.
        if (!Util.isEmpty(resp.kLines)) {
            CandleStickResponse.CandleStick_Response.CandleStick[] kLines = resp.kLines;
            // Takes the integer close of the last bar in the array and stores it as a string with
            // no scaling, e.g. 123400 becomes "123400".
            int close = kLines[(kLines.length - 1)].getClose();
            goods.get().setValue(6, close + "");
        }
    }

    private void notifyGoodsChanged(HttpRequest request) throws Exception {
        // Needed because setValue changes the Goods in place, which ObservableField.set would not
        // signal; notifyChange makes bound views read it again.
        goods.notifyChange();
    }

    public void requestCandleStick(Observer<HttpRequest<CandleStickWithIndexEx_Response>> observer) {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request req = new CandleStickWithIndexRequest.CandleStickWithIndex_Request();
        CandleStickRequest.CandleStick_Request request = new CandleStickRequest.CandleStick_Request();
        request.setGoodsId(goods.get().getGoodsId());
        // The period, start position, 300-bar limit and history-shares flag are fixed here; only
        // the goods id varies between calls.
        request.setDataPeriod(10000);
        request.setBeginPosition(0);
        request.setLimitSize(300L);
        request.setLastVolume(0L);
        request.setReqHisShares(true);
        req.candleRequest = request;
        HttpRequest request1 = new HttpRequest();
        request1.applyConfig(ProtocolIDs.Normal.CANDLE_STICK_V3);
        request1.setProtobufBody(req);
        request1.setContentType("application/x-protobuf-v3");
        // Parsing and the goods update run on a computation thread. The switch to the main thread
        // comes before applyClosePrice and notifyGoodsChanged, so the Goods and its bindings
        // change on the UI thread, and only then does the observer receive the request.
        requestWithTag(request1, AppContextHolder.getTag()).observeOn(Schedulers.computation())
                .flatMap( new ProtoResponseMapper<>(CandleStickWithIndexEx_Response.class))
                .flatMap( req1->updateGoods(req1))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( req1-> applyClosePrice(req1))
                .doOnNext( req1->notifyGoodsChanged(req1))
                .subscribe(observer);
    }

    /**
     * JSON of the last restrict detail that was shown; showRestrict skips the rebuild when a new
     * response serializes to the same text.
     */
    private String lastRestrictJson;
    public ObservableField<String> capitalFlowText; // 资金流向
    public ObservableBoolean hasRestrictList; // 是否有解禁列表
    public ObservableField<String> totalUnlockText; // 解禁股数合计
    public ObservableField<String> detailText;
    public ObservableField<String> sharesRatioText;
    public ObservableField<String> fundYieldText;

    private void showRestrict(RestrictResponse resp) throws Exception {
        // resp.detail must be non-null, since it is read on every path below.
        String json = JSON.toJSONString(resp.detail);
        // 只有当两次请求数据不同时才进行更新
        if (!Util.isNotEmpty(json) || !json.equals(lastRestrictJson)) {
            lastRestrictJson = json;
            capitalFlowText.set(resp.detail.zjlnfx);
            // A ratio of "12.5" shows as "12.5%", while an empty ratio shows as "--%".
            sharesRatioText.set(String.format("%s%%", TextUtils.isEmpty(resp.detail.totalSharesRatio) ? "--" : resp.detail.totalSharesRatio));
            fundYieldText.set(!TextUtils.isEmpty(resp.detail.jjyl) ? resp.detail.jjyl : "--");

            // Rows for the adapter: a header row first, then one row per item with the date, the
            // holder name and the quantity in units of 10000 followed by 万.
            List<String[]> list = new ArrayList<>();
            if (Util.isNotEmpty(resp.detail.items)) {
                String[] header = new String[]{"解禁时间",
                        "股东名称",
                        "解禁数量"
                };
                list.add(header);
                int sharesSum = 0;
                for (int i = 0; i < resp.detail.items.size(); i++) {
                    RestrictData.ItemsBean itemsBean = resp.detail.items.get(i);
                    // A newShareL of 1234567 gives 123.4567 before mDecimalFormat2 formats it.
                    String[] holder = new String[]{DateUtils.formatInfoDate(itemsBean.endDate, "yyyy-MM-dd"),
                            itemsBean.shName,
                            DataUtils.mDecimalFormat2.format((double) itemsBean.newShareL / 10000) + "万"
                    };
                    // The sum is kept in raw shares and is divided by 10000 only when shown,
                    // without the 万 suffix.
                    sharesSum += itemsBean.newShareL;
                    list.add(holder);
                }
                // 更新解禁总股数
                totalUnlockText.set(DataUtils.mDecimalFormat2.format((double) sharesSum / 10000));
                // The adapter's list is replaced in place only when items exist; an empty items
                // list leaves the earlier rows on screen.
                adapter.getData().clear();
                adapter.getData().addAll(list);
                adapter.notifyDataSetChanged();
            }
            // Derived from the adapter rather than from this response, so it stays true while old
            // rows remain.
            hasRestrictList.set(Util.isNotEmpty(adapter.getData()));
        }
    }

    // 股本详情
    public void requestRestrict(Observer observer) {
        HttpRequest request = new HttpRequest();
        // Sends the goods id as stockid in a JSON body; parsing runs on an io thread, and
        // showRestrict runs on the main thread before the observer is called.
        request.setProtocolId("stock/shareholder/Restrict");
        request.setJsonBody(Util.getJsonString("stockid", goods.get().getGoodsId()));
        requestWithTagThird(request, AppContextHolder.getTag())
                .observeOn(Schedulers.io())
                .flatMap( req-> Util.parseWebResponse(req, RestrictResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( resp->showRestrict(resp) )
                .subscribe( observer );
    }

    @Override
    public void initData() {
        // Creates every field the other methods use. The text fields start at "--" so views show a
        // placeholder until the first response, while goods stays empty until a caller sets it.
        goods = new ObservableField<>();
        priceLabel = new ObservableField<>("--");
        avgCost = new ObservableField<>();
        currentPrice = new ObservableField<>();
        highPrice = new ObservableField<>();
        lowPrice = new ObservableField<>();
        closePrice = new ObservableField<>();
        volume = new ObservableField<>();
        ratioText = new ObservableField<>("--");
        unlockText = new ObservableField<>("--");
        loading = new ObservableBoolean();
        capitalFlowText = new ObservableField<>();
        hasRestrictList = new ObservableBoolean();
        totalUnlockText = new ObservableField<>("--");
        detailText = new ObservableField<>("--");
        sharesRatioText = new ObservableField<>("--");
        fundYieldText = new ObservableField<>("--");

        adapter = new XSCMAdapter(new ArrayList<>());
        goodsList = new ArrayList<>();
    }
}
