/*
 * Describes one list row, view type 0, whose cells are built from goods through a list of field
 * models. Each cell's text and colour come from the field at the same index. A separate static
 * helper builds a spannable string in which each tag label gets its own rounded-tag span, followed
 * by a plain label.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.item;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.DescriptionTag;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RoundTagSpan;
import cn.galvizo.sky.libs.log.Logger;

import java.text.MessageFormat;
import java.util.List;

public class DescriptionItem extends BaseItem {
    public SpannableString tagText;
    public String label = "";
    public Goods goods;

    @Override
    public Goods getGoods() {
        return goods;
    }

    public List<FieldModel> fields;

    public Goods marketGoods;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    /**
     * Returns the theme's t colour when there are no fields. Otherwise the colour is derived from
     * goods and the field's param, and index must be below fields.size().
     */
    public int getColor(int index) {
        if (Util.isEmpty(this.fields)) {
            return ThemeUtil.getTheme().t;
        }
        return ColorUtils.getColorByPoM(ThemeUtil.getTheme(), this.goods, this.fields.get(index).getParam());
    }


    /**
     * Returns "--" when there are no fields. A non-empty wrapper format is applied with
     * MessageFormat: for example, the wrapper "({0})" with the value "5.00%" gives "(5.00%)".
     */
    public String getText(int index) {
        if (Util.isEmpty(this.fields)) {
            return "--";
        }
        String t = DataUtils.getFormatData(this.goods, this.fields.get(index).getParam());
        if (!TextUtils.isEmpty(this.fields.get(index).getWrapperFormat())) {
            t = MessageFormat.format(this.fields.get(index).getWrapperFormat(), t);
        }
        return t;
    }


    public static SpannableString buildTagText(List<DescriptionTag> tags, String label) {

        // Tag labels are joined with no separator, then one space is added only if a tag produced
        // text, and then the trimmed label is appended; label must not be null.
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (DescriptionTag tag : tags) {
                sb.append(tag.lable);
            }
        }
        if (sb.length() > 0) {
            sb.append(" ");
        }
        sb.append(label.trim());
        SpannableString ss = new SpannableString(sb.toString());
        if (tags != null) {
            // Spans cover each tag's own character range in turn. For example, tags "A" and "BC"
            // with label " x " give "ABC x", with spans over [0,1) and [1,3).
            int startPos = 0;
            for (int i = 0; i < tags.size(); i++) {
                DescriptionTag tag = tags.get(i);
                // span 设置标签样式
                ss.setSpan(new RoundTagSpan(tag.bgRectColor, tag.isBgFill, tag.txtColor, tag.roundRadius, 10), startPos, startPos + tag.lable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Logger.log("startPos:", startPos);
                startPos += tag.lable.length();
            }
        }

        return ss;

    }


}
