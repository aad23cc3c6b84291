/*
 * Holds a route header's title, subtitle, link and optional stock Goods, and renders them as one
 * styled line for the header row. addFeeds in the view model builds it from a feed's route data.
 */
package cn.galvizo.acg.act.flowrecommend;

import android.text.SpannableStringBuilder;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.Util;

public class RouteHeaderItem {
    /**
     * The constructor overwrites these defaults with whatever is passed, so null may be stored.
     */
    public String title = "";
    public String subTitle = "";
    public String link;
    public Goods goods;

    public RouteHeaderItem(String title, String subTitle, String link, Goods goods) {
        this.title = title;
        this.subTitle = subTitle;
        this.link = link;
        this.goods = goods;
    }

    /**
     * Example: title A with goods named B and code C gives "A - B C", with "A" and " - B" bold and
     * " C" at a dimension-resource font size. Without goods, a non-empty subtitle is appended
     * bold; otherwise the title stands alone.
     */
    public SpannableStringBuilder buildSpannable() {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(title).setBold();
        if (goods != null) {
            spanUtils.append(" - " + goods.getName()).setBold();
            // 股票代码使用较小字号（dimen 资源）
            spanUtils.append(" " + goods.goodsCode.get())
                    .setFontSize(ResUtil.getRDimensionPixelSize(2131167633));
        } else {
            if (Util.isNotEmpty(subTitle))
                spanUtils.append(" - " + subTitle).setBold();
        }
        return spanUtils.create();
    }
}
