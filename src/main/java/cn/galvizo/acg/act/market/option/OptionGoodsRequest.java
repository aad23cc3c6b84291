/*
 * Feeds watchlist goods ids into a news request that is not cached. It sends either all ids across
 * groups or the ids of one group, joined into an "ids" parameter with page size 20. With no ids it
 * falls back to the parent's parameters.
 */
package cn.galvizo.acg.act.market.option;

import cn.galvizo.acg.act.info.general.GeneralNewsModel;
import cn.galvizo.acg.share.model.Goods;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionGoodsRequest extends GeneralNewsModel {
    public boolean useAllGoods = true;
    public long groupId;
    public final ObservableField<String> title = new ObservableField<>();


    @Override
    protected boolean isNeedCache() {
        return false;
    }

    /**
     * The all-goods path returns ids deduplicated in group order. The single-group path keeps the
     * group's own order and repeats, and an unknown group gives an empty list.
     */
    public List<Integer> getGoodsIds() {
        if (useAllGoods) {
            return OptionGoodsManager.getInstance().getAllGoodsIds();
        }
        List<Goods> lstGoods = OptionGoodsManager.getInstance().getGroupGoods(groupId);
        List<Integer> goodsIds = new ArrayList<>();
        for (Goods goods : lstGoods) {
            goodsIds.add(goods.getGoodsId());
        }
        return goodsIds;
    }

    /**
     * For ids [3,5,8] this returns a new map {"ids":"3,5,8","pageSize":20}, without the parent's
     * parameters.
     */
    @Override
    protected Map<String, Object> getExtraParams() {
        List<Integer> goodsIds = getGoodsIds();
        if (goodsIds.size() == 0) {
            return super.getExtraParams();
        }

        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < goodsIds.size(); i++) {
            sb.append(goodsIds.get(i));
            if (i < goodsIds.size() - 1) {
                sb.append(",");
            }
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ids", sb.toString());
        map.put("pageSize", 20);

        return map;
    }
}
