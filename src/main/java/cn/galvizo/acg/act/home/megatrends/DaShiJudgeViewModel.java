/*
 * Loads the 大势 judgement from a web endpoint into daShiModel and keeps an observable goods field,
 * initially id 1, up to date. loadDaShi parses the reply on an IO thread and signals success
 * through the ApiResult code. refreshGoods asks GoodsUtil for goods 1 and swaps the field's value.
 * initData must run first, since it creates both the adapter and the goods field.
 */
package cn.galvizo.acg.act.home.megatrends;

import android.util.SparseArray;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.megatrends.DaShiJudgeResponse;
import cn.galvizo.acg.data.protocol.webapi.megatrends.DaShiModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DaShiJudgeViewModel extends BaseViewModel {

    public ObservableField<Goods> goods;

    public DaShiModel daShiModel;

    public JudgeAdapter judgeAdapter;

    /**
     * Passed unchanged to GoodsUtil.requestGoodsInfo on every refresh.
     */
    private final int[] goodsIds = {84, 85, 6};

    /**
     * Returns code 0 and replaces daShiModel only when the reply exists, its result code is 0 and
     * it carries a detail. Otherwise it returns code -1 and the previous model stays.
     */
    private ApiResult parseJudge(DaShiJudgeResponse response) throws Exception {
        ApiResult result = new ApiResult(-1);
        if (response != null && response.result.code == 0 && response.detail != null) {
            daShiModel = response.detail;
            result.code = 0;
        }
        return result;
    }

    /**
     * Parsing and mapping run on an IO thread, so daShiModel is written there before the observer
     * receives the ApiResult on the main thread.
     */
    public void loadDaShi(Observer observer) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setPath("SmartInvestment/Momentum/DaShi");
        httpRequest.setBody("");
        requestWithTagThird(httpRequest, AppContextHolder.newRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    return Util.parseWebResponse(httpResponse, DaShiJudgeResponse.class);
                })
                .map(daShiJudgeResponse -> {
                    return parseJudge(daShiJudgeResponse);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void refreshGoods(Observer<ApiResult> observer) {
        List<Goods> goodsList = new ArrayList<>(1);
        goodsList.add(goods.get());
        String requestToken = AppContextHolder.newRequestTag();
        // map follows observeOn, so goods.set happens on the main thread where bound views read
        // the field.
        GoodsUtil.requestGoodsInfo(this, new int[]{1}, goodsIds, requestToken)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<SparseArray<Goods>, ApiResult>() {
                    @Override
                    public ApiResult apply(SparseArray<Goods> goodsSparseArray) throws Exception {
                        // Key 1 matches the single id requested. If nothing came back the current
                        // goods is kept, yet code 0 is still returned.
                        if (goodsSparseArray.get(1) != null) {
                            goods.set(goodsSparseArray.get(1));
                        }
                        return new ApiResult(0);
                    }
                })
                .subscribe(observer);
    }


    @Override
    public void initData() {
        judgeAdapter = new JudgeAdapter(new ArrayList<>());

        // Default goods with id 1 and the name and code shown, until refreshGoods replaces it.
        goods = new ObservableField<>(new Goods(1, "上证指数", "000001",
                0, 1));
    }

}
