/*
 * Row of view type 2 that shows a title and ranked goods. Each accessor takes a position in
 * goodsList and returns a placeholder when the list is null or shorter than that position.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.item;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

import java.util.List;

public class GoodsRankItem extends BaseItem {

    public String title;

    public Goods goods;

    @Override
    public int getItemType() {
        return 2;
    }

    public List<Goods> goodsList;

    /**
     * 名称
     */
    public String getName(int i) {
        // The bounds check covers both a null list and an index past the end. Negative indexes are
        // not checked.
        if (goodsList != null && goodsList.size() > i) {
            return goodsList.get(i).goodsName.get();
        }
        return "--";
    }

    public String getZdf(int i) {
        if (goodsList != null && goodsList.size() > i) {
            return DataUtils.formatZDF(goodsList.get(i), 85);
        }
        return "--";
    }

    public int getColor(int i) {
        if (goodsList != null && goodsList.size() > i) {
            return ColorUtils.getColorByZD(ThemeUtil.getTheme(), goodsList.get(i), 84);
        }
        // When there is no entry at i, the colour comes from a fixed colour resource instead of
        // the goods' change.
        return ResUtil.getRColor(2131100494);
    }

    public int getFontColor(int i) {
        if (goodsList != null && goodsList.size() > i) {
            return FontUtils.getColorByZD(goodsList.get(i).getValue(84));
        }
        // Returns 1 as the fallback when there is no entry at i.
        return 1;
    }
}
