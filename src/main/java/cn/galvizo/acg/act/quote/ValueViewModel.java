/*
 * Fetches live field values for one goods and writes them into a private Goods copy, which each
 * request emits. initGoods must run first: it builds the copy, decides deepLevel and clears cached
 * state. requestValues records the goods id at send time, reuses a lazily built request, and
 * decodes and applies the reply. Both steps turn the reply into ApiException -1 if initGoods has
 * since switched goods. Each reply's goodsTime is sent with the next request.
 */
package cn.galvizo.acg.act.quote;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import nano.BaseResponse;
import nano.ValueDataRequest;
import nano.ValueDataResponse;

/**
 * 实时行情字段拉取抽象类
 */
public abstract class ValueViewModel  extends BaseViewModel {
    private Goods currentGoods;
    private Goods goodsCopy;

    private long goodsTime = 0;

    private ValueDataRequest.ValueData_Request valueRequest;
    private HttpRequest request;
    private int[] fieldIds = null;

    public boolean deepLevel;

    /**
     * The protobuf body and its field list are built once per goods, since initGoods nulls
     * valueRequest. The HttpRequest object is kept across goods, while the id and time are
     * refreshed on every call.
     */
    private HttpRequest buildRequest() {
        if(valueRequest == null) {
            valueRequest = new ValueDataRequest.ValueData_Request();
            valueRequest.fieldsId = getFieldIds();
        }

        if(request == null) {
            request = new HttpRequest();
            request.applyConfig(ProtocolIDs.Normal.VALUE_DATA);
            request.setContentType("application/x-protobuf-v3");
        }

        valueRequest.setGoodsId(currentGoods.getGoodsId());
        valueRequest.setGoodsTime(goodsTime);
        request.setProtobufBody(valueRequest);
        return request;
    }

    //获取最终的字段列表
    private int[] getFieldIds() {
        if(currentGoods == null) {
            return null;
        }

        if(fieldIds == null) {
            fieldIds = buildFieldIds(currentGoods);
        }

        return fieldIds;
    }

    //构建字段列表
    protected abstract int[] buildFieldIds(Goods currentGoods);

    protected int[] getDefaultFieldIds() {
        int[] result;
        // Deep level gives 40 ids, 200-219 and 300-319; otherwise it gives 20 ids, the first five
        // of each group of ten.
        if (deepLevel) {
            result = new int[]{200, 201, 202, 203, 204, 205, 206, 207, 208, 209,
                    210, 211, 212, 213, 214, 215, 216, 217, 218, 219,
                    300, 301, 302, 303, 304, 305, 306, 307, 308, 309,
                    310, 311, 312, 313, 314, 315, 316, 317, 318, 319,
                    };

        } else {
            result = new int[]{200, 201, 202, 203, 204,
                    210, 211, 212, 213, 214,
                    300, 301, 302, 303, 304,
                    310, 311, 312, 313, 314,
                    };

        }
        return result;
    }
    private Observable<ValueDataResponse.ValueData_Response> parseResponse(int goodsId, HttpRequest hr2) throws Exception {
        if(goodsId != goodsCopy.getGoodsId()) {
            return Observable.error(new ApiException(-1,"goods id 已切换，当前数据不处理"));
        }
        byte[] bytes =  hr2.getBody();
        try {
            BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(bytes);
            int code = baseResponse.result.getCode();
            if(code == 0) {
                return Observable.just(ValueDataResponse.ValueData_Response.parseFrom(baseResponse.detail.getValue()));
            }else {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return  Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }
    }

    private Observable<Goods> applyValues(int goodsId, ValueDataResponse.ValueData_Response response) throws Exception {
        // Checked again after the switch to the main thread, because initGoods may run between
        // decoding and applying.
        if(goodsId != goodsCopy.getGoodsId()) {
            return Observable.error(new ApiException(-1,"goods id 已切换，当前数据不处理"));
        }
        int[] fieldArray = response.requestParams.fieldsId;
        // goodsTime advances even when fieldValue is null.
        goodsTime = response.getGoodsTime();
        if (response.fieldValue != null) {
            // Iterates the field ids echoed in the reply, setting each one to whatever get
            // returns, even for ids the map lacks.
            for (int fieldId : fieldArray) {
                goodsCopy.setValue(fieldId, response.fieldValue.get(fieldId));
            }
        }
        return Observable.just(goodsCopy);

    }

    protected Observable<Goods> requestValues(String o) {
        final int goodsId=goodsCopy.getGoodsId();
        return requestWithTag(buildRequest(),o).flatMap(response->parseResponse(goodsId,response)).observeOn(AndroidSchedulers.mainThread()).flatMap(valueResponse ->applyValues(goodsId, valueResponse));
    }

    @Override
    public void initData() {

    }

    protected void initGoods(Goods goods) {
        this.currentGoods = goods;

        // Computed before fieldIds is cleared, because subclasses may read it through
        // getDefaultFieldIds when the list is rebuilt.
        deepLevel = AccessManager.getInstance().hasPermission("deeplevel2") && DataUtils.isA(goods.exchange, goods.category);

        goodsTime = 0;
        fieldIds = null;
        valueRequest = null;

        // A fresh copy per goods carries name, code, category and exchange, but no field values
        // until a reply is applied.
        goodsCopy = new Goods(goods.getGoodsId());
        goodsCopy.goodsName.set(this.currentGoods.goodsName.get());
        goodsCopy.goodsCode.set(this.currentGoods.goodsCode.get());
        goodsCopy.setCategory(this.currentGoods.getCategory());
        goodsCopy.setExchange(this.currentGoods.getExchange());
    }
}
