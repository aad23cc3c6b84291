/*
 * Fetches a JSON series for the bound goods from one of three endpoints chosen by
 * QuoteHomeAct.enterChart, and keeps the returned detail array in a public field. The Observer
 * receives an ApiResult whose code is 0 only when the result code is 0 and detail is present, and
 * then reads detail from this model. setGoods must run before requestIndicator.
 */
package cn.galvizo.acg.act.quote;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StockFundDiscountViewModel extends BaseViewModel {
    private Goods goods;
    public ObservableBoolean loading;
    public ObservableBoolean empty;
    /**
     * page is not read here; setGoods and reset set it back to 0.
     */
    public int page = 0;

    public int times = 1;
    public JSONArray detail = null;

    public void requestIndicator(Observer o) {

        String protocolId = "";

        // Values -1000 to -1002 share one endpoint; any other value leaves protocolId empty.
        switch (QuoteHomeAct.enterChart){
            case -1000:
            case -1001:
            case -1002:
                protocolId = "stock/fund/discount";
                break;
            case -1003:
                protocolId = "stock/bond/ytm";
                break;
            case -1004:
                protocolId = "stock/bond/ConvPremiumRatio";
                break;
        }


        JSONObject params = new JSONObject();
        params.put("stockid", goods.getGoodsId());

        params.put("period", "Month");
        params.put("times", times);

        HttpRequest<JSONObject> hh = new HttpRequest<>();
        hh.setProtocolId(protocolId);
        hh.setJsonBody(params.toJSONString());

        // parseResponse runs before the switch to the main thread, so detail is written on
        // whatever thread delivers the response.
        requestWithTagThird(hh, AppContextHolder.getRequestTag()).map(this::parseResponse).observeOn(AndroidSchedulers.mainThread()).subscribe(o);
    }
    private ApiResult parseResponse(HttpRequest r) throws Exception {
        ApiResult jrs = new ApiResult();
        jrs.code = -1;

        // Only a request whose getPriority() is 0 is parsed; otherwise code stays -1.
        if (r.getPriority() == 0) {
            try {
                // A missing result object or bad JSON throws inside the try and is only logged,
                // leaving code -1.
                JSONObject object = JSON.parseObject(new String(r.getBody(), "UTF-8"));
                JSONObject objectHead = object.getJSONObject("result");
                int code = objectHead.getIntValue("code");
                if (code == 0) {
                    // detail is replaced whenever the code is 0, so a response without it clears
                    // the previous array.
                    detail = object.getJSONArray("detail");
                    if(detail != null) {
                        jrs.code = 0;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jrs;
    }

    public void reset() {
        page = 0;
        times = 1;
        detail = null;
    }
    public void setGoods(Goods goods) {
        this.goods = goods;
        page = 0;
    }

    @Override
    public void initData() {
        empty = new ObservableBoolean(false);
        loading = new ObservableBoolean(false);
    }

    public void onBackClick(View view) {
        ((QuoteHomeAct) view.getContext()).switchOrientation();
    }
}
