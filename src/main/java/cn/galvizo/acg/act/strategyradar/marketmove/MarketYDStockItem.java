/*
 * Stock row entry of type 1 holding the goods, a summary and its tags. splitToSpannableTags turns
 * comma-separated tags into one spannable string: the tags are joined with no separator, and each
 * tag gets its own RoundTagSpan so it is drawn as a separate chip.
 */
package cn.galvizo.acg.act.strategyradar.marketmove;

import android.text.SpannableString;
import android.text.Spanned;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RoundTagSpan;

public class MarketYDStockItem extends MarketYDItem {
    /**
     * Defaults to true, so a divider shows unless a builder clears it.
     */
    public boolean showDivider = true;
    public Goods goods;
    public String summary;
    public String tags;
    public SpannableString spannedTags;

    public static SpannableString splitToSpannableTags(String tags) {
        // Returns null for empty input. It also returns null when splitting leaves no parts: for
        // example, "," splits into an empty array.
        if (Util.isEmpty(tags)) {
            return null;
        } else {
            String[] strings = tags.split(",");
            if (Util.isEmpty(strings)) {
                return null;
            }
            // Commas are dropped. For example, "A,BB" becomes "ABB", with spans over [0,1) and
            // [1,3).
            StringBuilder stringBuilder = new StringBuilder();
            for (String string : strings) {
                stringBuilder.append(string);
            }
            SpannableString result = new SpannableString(stringBuilder.toString());

            int last = 0;
            for (String string : strings) {
                result.setSpan(new RoundTagSpan(
                                ThemeUtil.getTheme().E,
                                false,
                                ThemeUtil.getTheme().D,
                                4,
                                4
                        ),
                        last,
                        last + string.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                // Advances by the tag length so each span starts exactly where the previous one
                // ended.
                last += string.length();
            }
            return result;
        }
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
