/*
 * Quick-attack list item plus static helpers for its display. createSpannableString joins tag
 * labels into one text and gives each label its own rounded span. getCurrProfit turns two numeric
 * strings into a change in ten-thousandths. getCurrProfitStr and getCurrProfitColor use that
 * result for text and colour. Both show a placeholder instead when isSameDate finds the goods'
 * date equal to the trade date.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.emstock.R;
import android.text.SpannableString;
import android.text.Spanned;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.DescriptionTag;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RoundTagSpan;

import java.util.List;

public class QuickAttackViewModel {
    public String id;
    public String title;
    public String summary;
    public long time;
    public List<StockTagEntity> tags;
    public List<StockInfo> stockList;
    public SpannableString tagSpannableString;
    //百分比
    public int sevenDayProfit;
    public boolean isL2;
    public boolean hasMore;
    public List<Integer> chosenPriceList;

    public static SpannableString createSpannableString(List<DescriptionTag> list) {
        StringBuilder summaryStr = new StringBuilder();
        if (Util.isNotEmpty(list)) {
            for (DescriptionTag item : list) {
                summaryStr.append(item.lable);
            }
        }
        // A null or empty list yields an empty string with no spans.
        SpannableString tagSpan = new SpannableString(summaryStr.toString());
        if (list != null) {
            // sIndex tracks where the current label starts; for example, labels "A" and "BC" give
            // the text "ABC" with spans over 0-1 and 1-3.
            int sIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                DescriptionTag tag = list.get(i);
                tagSpan.setSpan(new RoundTagSpan(tag.bgRectColor, tag.isBgFill, tag.txtColor, tag.roundRadius, 10), sIndex, sIndex + tag.lable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sIndex += tag.lable.length();
            }
        }
        return tagSpan;
    }

    /**
     * 计算万分比
     *
     * @param goodValue    最新
     * @param lastCloseVol 昨收
     */
    public static int getCurrProfit(String goodValue, String lastCloseVol) {
        int newest = DataUtils.convertToInt(goodValue);
        int zs = DataUtils.convertToInt(lastCloseVol);
        int zdf = 0;
        // Zero or negative inputs leave the result at 0, which also avoids dividing by zero.
        if (newest > 0 && zs > 0) {
            // Float division is scaled by 10000 and truncated toward zero; for example, newest
            // 1050 and zs 1000 give 50/1000*10000 = 500, and 995 against 1000 gives -50.
            zdf = (int) ((1F * (newest - zs) / zs) * 10000);
        }
        return zdf;
    }

    public static String getCurrProfitStr(Goods item, long tradeDate) {
        // A null item, or a goods date equal to tradeDate, returns the no-data text rather than a
        // figure.
        if (item == null || isSameDate(item.getValue(2), tradeDate)) {
            return ResUtil.getRString(R.string.common_no_data_text);
        }
        // Passes the values at keys 6 and -40004 as the newest and previous-close strings, then
        // formats the result with DataUtils.formatZDF.
        return DataUtils.formatZDF(getCurrProfit(item.getValue(6), item.getValue(-40004)));
    }

    /**
     * 获取当前收益对应的颜色
     */
    public static int getCurrProfitColor(Goods item, long tradeDate) {
        if (item == null || isSameDate(item.getValue(2), tradeDate)) {
            return ThemeUtil.getTheme().themeHolder;
        }
        // Uses the same guard and the same computation as getCurrProfitStr, so the colour matches
        // the text shown for the same item.
        return ColorUtils.getColorByPoM(ThemeUtil.getTheme(), getCurrProfit(item.getValue(6), item.getValue(-40004)));
    }

    public static boolean isSameDate(String infoDate, long tradeDate) {
        // An empty infoDate gives false; otherwise tradeDate is formatted with the same day format
        // KStoryKeyDays uses and compared as a string.
        return Util.isNotEmpty(infoDate) && infoDate.equals(DateUtils.formatInfoDate(tradeDate, DateUtils.mFormatDay));
    }
}
