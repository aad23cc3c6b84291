/*
 * Keeps one Goods in an observable field and refreshes its quote values on demand. setGoods stores
 * a non-null item. requestGoodsInfo then wraps that item in a one-element list and asks GoodsUtil
 * for the requestFields values. When the result arrives it fires notifyChange and hands the
 * subscriber an ApiResult with code 0.
 */
package cn.galvizo.acg.act.market.business.sector.more;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class SectorMoreGoodsModel extends BaseViewModel {
    public ObservableField<Goods> goods = new ObservableField<>();

    // 请求的行情字段
    public static final int[] requestFields = {
            84, 85, 75,
            76, 77, 106
    };

    @Override
    public void initData() {

    }

    /**
     * 请求数据
     */
    public void requestGoodsInfo(Observer<ApiResult> observer) {
        // 如果当前还未加载好商品数据,则不进行获取
        if (goods.get() == null) {
            // Nothing is subscribed on this path, so the observer gets no callbacks at all.
            return;
        }

        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(goods.get());
        String userName = AppContextHolder.getUserName();

        // 获取详细数据
        GoodsUtil.updateGoodsInfo(this, goodsList, requestFields, userName)
                .map(this::mapGoodsInfo)
                .subscribe(observer);
    }

    /**
     * 通知商品数据已更新
     */
    private ApiResult mapGoodsInfo(List list) throws Exception {
        // The field still holds the same Goods reference, so set would not notify anyone;
        // notifyChange forces bound views to redraw with the refreshed values.
        goods.notifyChange();
        return new ApiResult(0);
    }

    /**
     * 设置展示的商品
     */
    public void setGoods(Goods goodsValue) {
        if (goodsValue == null) {
            return;
        }
        goods.set(goodsValue);
    }

}
