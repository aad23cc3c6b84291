package cn.galvizo.acg.act.fund.bs;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The index goods shown in the ETF link header (include_fund_bs_etf_link_header), and its quote.
 */
public class FundBsViewModel extends BaseViewModel {
    public ObservableField<Goods> goods = new ObservableField<>();
    // 页面类型, FundPageType 的 type
    public ObservableInt pageType = new ObservableInt();

    // 请求的行情字段: 涨跌, 涨跌幅
    private static final int[] requestFields = {84, 85};

    @Override
    public void initData() {
    }

    public void setGoods(Goods goodsValue) {
        // A null argument is ignored, so the goods set earlier stays.
        if (goodsValue != null) {
            goods.set(goodsValue);
        }
    }

    /**
     * Requests the quote fields of the goods; nothing is sent before setGoods.
     */
    public void requestData(Observer<ApiResult> observer) {
        // Before setGoods the observer is never called.
        if (goods.get() == null) {
            return;
        }
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(goods.get());
        // Only the two fields in requestFields are asked for, for this single goods.
        GoodsUtil.updateGoodsInfo(this, goodsList, requestFields, AppContextHolder.getUserName())
                .map(list -> {
                    // The field still holds the same object, so notifyChange is what makes the
                    // bindings read it again.
                    goods.notifyChange();
                    return new ApiResult(0);
                })
                .subscribe(observer);
    }

    public void onResume() {
        onStart();
    }

    public void onPause() {
        // Drops the requests started under this view model's tag while the page is paused.
        cancelRequestsByVmTag();
    }
}
