/*
 * Loads and holds the quote snapshot for one security, plus its yearly financing data. initData
 * reads goodsID, exchange and category from the bundle. getFieldIds picks one field-id array from
 * exchange and category, and getValueRequest wraps it in a cached protobuf request. loadValueData
 * sends that request, decodes the reply into a Goods in parseValueResponse and publishes it
 * through goodsField on the main thread. loadFinancing is a separate JSON request whose parsed
 * FinancingResponse goes straight to the caller's observer. initData must run before either load,
 * since both read goodsId and updateGoods writes goodsField.
 */
package cn.galvizo.acg.act.quote.handicap.pankou;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.kstory.FinancingResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import nano.BaseResponse;
import nano.ValueDataRequest;
import nano.ValueDataResponse;

public class PankouViewModel extends BaseViewModel {

    /**
     * Year labels for the financing chart; ShuJuPage clears and fills this list, this class never
     * writes it.
     */
    public ObservableList<String> years = new ObservableArrayList<>();

    // A 股
    private final static int[] fieldIdsA = {6, 107, 3, 106, 118, 90, 4, 5, 1029, 1030, 98, 94, 86, 116, 7, 8, -19, 10, 15, 1032, 93, 142, 1028, 53, -20, 1027, 54, -24, 160, 161, 162, 1053};
    // B 股
    private final static int[] fieldIdsB = {6, 107, 3, 106, 118, 90, 4, 5, 1029, 1030, 98, 94, 86, 116, 7, 8, -19, 10, 15, 1032, 93, 142, 1028, 53, -20, 1027, 54, -24};

    // 港股
    private final static int[] fieldIdsHkzb = {6, 107, 3, 106, 118, 90, 4, 5, 98, 94, 86, 87, 8, 7, -19, 10, 49, 1001, 15, 1032, 27, 93, 1028, 53, 1027, 54, -24};

    // 新三板
    private final static int[] fieldIdsXsb = {6, 107, 3, 106, 118, 90, 4, 5, 1029, 1030, 98, 94, 86, 87, 8, 7, -21, -22, -23, 1002, 15, 1032, 27, 93, 1028, 53, 1027, 54, -24};

    /**
     * Chosen for any security on exchange 2, because getFieldIds checks exchange 2 before the CN
     * index, ZGG, GZQH and fund tests.
     */
    private final static int[] fieldIdsIndex = {8, 106, 90, 3, 4, 5, 98, 7, 116, 94, 53, 54, 75, 76, 77};

    private final static int[] fieldIdsCnIndex = {94, 106, 90, 3, 4, 5, 98, 7, 116, 8, 53, 54};

    /**
     * Picked by DataUtils.isZGG on the exchange alone, without looking at category.
     */
    private final static int[] fieldIdsZgg = {3, 107, 106, 7, 90, 4, 5, 104, 105, 1027, 54, 15, 1032, -24};

    // 国债期货
    private final static int[] fieldIdsGzqh = {3, 107, 106, 4, 5, 118, 98, 7, 9, 8, 94, 81, 82, 80, 119, 10, -19, 35, 124,40,1003};

    // 分级基金
    private static final int[] fieldIdsFjjjab = {3, 107, 106, 4, 5, 1029, 1030, 7, 1033, 8, 124,109,1008,19,-8,1004,1006,1007,126,143,127,128,129,130,131,138,139};

    // ETF
    private final static int[] fieldIdsEtfAll = {3, 107, 106, 4, 5, 1029, 1030, 7, 1033, 8, 124, 1010,-8,140,141,126,143,127,128,129,130,131,138,139};

    // LOF
    private final static int[] fieldIdsLof = {3, 107, 106, 4, 5, 1029, 1030, 7, 1033, 8, 124,-8,140,141,126,143,127,128,129,130,131,138,139};

    // 其他基金
    private final static int[] fieldIdsFund = {3, 107, 106, 4, 5, 1029, 1030, 7, 1033, 8, 124,126,143,127,128,129,130,131,138,139};

    /**
     * Exchange and category stay 0 when the bundle lacks the key, and the DataUtils tests then
     * decide on 0.
     */
    private int exchange;
    private long category;

    public int goodsId;
    /**
     * Built once by getValueRequest and reused by every loadValueData, so later changes to
     * goodsId, exchange or category never reach it.
     */
    private HttpRequest request;

    public ObservableField<Goods> goodsField;

    public PankouViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            if (bundle.containsKey("goodsID")) {
                goodsId = bundle.getInt("goodsID");
            }

            if (bundle.containsKey("exchange")) {
                exchange = bundle.getInt("exchange");
            }

            if (bundle.containsKey("category")) {
                category = bundle.getLong("category");
            }
        }
        // goodsField starts with a new Goods for the id, so bindings see a non-null value before
        // the first reply arrives.
        goodsField = new ObservableField<>(new Goods(goodsId));
    }

    /**
     * Lazily builds the request from the goods id, the field ids for this security type and a
     * goods time of 0, under the VALUE_DATA protocol config with the protobuf v3 content type.
     */
    private HttpRequest getValueRequest() {
        if (request == null) {
            ValueDataRequest.ValueData_Request valueRequest = new ValueDataRequest.ValueData_Request();
            valueRequest.setGoodsId(goodsId);
            valueRequest.fieldsId = getFieldIds();
            valueRequest.setGoodsTime(0L);

            HttpRequest<ValueDataRequest.ValueData_Request> request = new HttpRequest<>();
            request.applyConfig(ProtocolIDs.Normal.VALUE_DATA);
            request.setProtobufBody(valueRequest);
            request.setContentType("application/x-protobuf-v3");

            this.request = request;
        }

        return this.request;
    }

    /**
     * Tests run in a fixed order and the first match wins, so a security that is on exchange 2 and
     * would also pass isJJ still gets fieldIdsIndex; anything matching no test gets fieldIdsA.
     */
    private int[] getFieldIds() {
        if (DataUtils.isA(exchange, category)) {
            return fieldIdsA;
        }

        if (DataUtils.isB(exchange, category)) {
            return fieldIdsB;
        }

        if (DataUtils.isHKZB(exchange, category)) {
            return fieldIdsHkzb;
        }

        if (DataUtils.isXSB(exchange, category)) {
            return fieldIdsXsb;
        }

        if (exchange == 2) {
            return fieldIdsIndex;
        }

        if (DataUtils.isCNIndex(exchange, category)) {
            return fieldIdsCnIndex;
        }

        if (DataUtils.isZGG(exchange)) {
            return fieldIdsZgg;
        }
        if (DataUtils.isGZQH(exchange, category)
                || DataUtils.isGZQH_ND(exchange, category)) {
            return fieldIdsGzqh;
        }

        // Inside funds, isFJJJAB, isETFAll and isLOFAll are tried in that order, and fieldIdsFund
        // covers every other fund.
        if (DataUtils.isJJ(exchange, category)) {
            if (DataUtils.isFJJJAB(exchange, category)) {
                return fieldIdsFjjjab;
            }

            if (DataUtils.isETFAll(exchange, category)) {
                return fieldIdsEtfAll;
            }

            if (DataUtils.isLOFAll(exchange, category)) {
                return fieldIdsLof;
            }
            return fieldIdsFund;
        }

        return fieldIdsA;
    }

    /**
     * Runs on the network result before the switch to the main thread. A nonzero result code
     * becomes ApiException(-1). Any parse or lookup exception becomes ApiException(-200001)
     * carrying the message. Otherwise it emits a new Goods stamped with this exchange and
     * category.
     */
    private Observable parseValueResponse(HttpRequest request) throws Exception {

        Goods goods = new Goods(this.goodsId);
        byte[] body = request.getBody();
        try {
            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
            int code = base_response.result.getCode();
            if (code != 0) {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }

            ValueDataResponse.ValueData_Response valueResponse = ValueDataResponse.ValueData_Response.parseFrom(base_response.detail.getValue());
            // Iterates the field ids echoed back in the response rather than the local array,
            // copying each id's value from fieldValue into the Goods.
            for (int id : valueResponse.requestParams.fieldsId) {
                goods.setValue(id, valueResponse.fieldValue.get(id));
            }
            goods.setExchange(this.exchange);
            goods.setCategory(this.category);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }
        return Observable.just(goods);
    }

    /**
     * Follows observeOn(mainThread), so goodsField is written on the main thread; the returned
     * ApiResult with code 0 only signals success to the caller.
     */
    private Observable updateGoods(Goods goods) throws Exception {
        goodsField.set(goods);

        ApiResult result = new ApiResult();
        result.code = 0;
        return Observable.just(result);
    }

    /**
     * Returns 109 for isFJA securities and 124 otherwise, and getRateLabel uses the same test so
     * the id and its 折价率/溢价率 label stay paired.
     */
    public int getRateFieldId() {
        if (DataUtils.isFJA(exchange, category)) {
            return 109;
        }

        return 124;
    }

    public String getRateLabel() {
        if (DataUtils.isFJA(exchange, category)) {
            return "折价率";
        }

        return "溢价率";
    }


    // 财务报表
    public void loadFinancing(Observer<FinancingResponse> observer) {

        // A new request on every call, unlike the cached value request; the JSON body is
        // {"stockId": goodsId}.
        HttpRequest request = new HttpRequest<>();
        request.setPath("stock/KlineStory/Financing");

        JSONObject jo = new JSONObject();
        jo.put("stockId", goodsId);
        request.setJsonBody(jo.toJSONString());

        String tag = AppContextHolder.getRequestTag();
        // The body is parsed into FinancingResponse before the hop to the main thread, so the
        // observer's callbacks run on the main thread.
        requestWithTagThird(request, tag)
                .flatMap(result -> Util.parseWebResponse(result, FinancingResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Parsing happens before observeOn, and updateGoods after it, so only the goodsField write is
     * tied to the main thread.
     */
    public void loadValueData(Observer<ApiResult> observer) {

        String tag = AppContextHolder.getRequestTag();
        requestWithTag(getValueRequest(), tag)
                .flatMap(result -> parseValueResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> updateGoods((Goods) result))
                .subscribe(observer);
    }
}
