/*
 * Wraps one News for the roll feed. It formats the publish time once as a "dd-MM-yyyy HH:mm"
 * string and, when the news lists securities, builds a Goods for the first one plus a Goods for
 * each listed security. The same class serves as a news row (type 1, the default) and as a date
 * header row (type 0); header items reuse the news of their day's first item. The day, month,
 * year, hour and minute getters cut the formatted string at fixed offsets, and isSameDate compares
 * its first ten characters.
 */
package cn.galvizo.acg.act.info.news.roll;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.info.news.NewsItem;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.GoodsCache;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RollNewsItem extends AbstractExpandableItem<RollNewsItem> implements MultiItemEntity, NewsItem
{
    private News news;
    /**
     * The pattern places the day at 0–2, the month at 3–5, the year at 6–10, the hour at 11–13 and
     * the minute at 14–16, and the substring getters depend on these offsets.
     */
    static public SimpleDateFormat dateFormat = DateUtils.getFormat("dd-MM-yyyy HH:mm");
    private String formattedTime;
    private int itemType = 1;
    private boolean read;

    private List<Goods> goodsList;
    private Goods goods;
    private ObservableField<Goods> goodsObservable;

    public RollNewsItem(News news)
    {
        this.news = news;
        formattedTime = dateFormat.format(news.getPublishTime());

        goodsList = new ArrayList<>();
        // All three lists must be non-empty; otherwise goods and goodsObservable stay null and
        // goodsList stays empty.
        if (news.getSecurities() != null && news.getSecurities().size() > 0
                && news.getSecurityNames() != null && news.getSecurityNames().size() > 0
                && news.getSecurityCodes() != null && news.getSecurityCodes().size() > 0)
        {
            this.goods = new Goods(news.getSecurities().get(0), news.getSecurityNames().get(0), news.getSecurityCodes().get(0));
            // Cached data is attached only to goods that DataUtils.isHK rejects; the others keep
            // just their id, name and code.
            if (!DataUtils.isHK(goods.getGoodsId()))
            {
                goods.setData(GoodsCache.getGoods(goods.getGoodsId()));
            }
            goodsObservable = new ObservableField<>(goods);

            // The loop runs over the size of the securities list and reads names and codes at the
            // same index, so the three lists must be equally long or get throws.
            for (int i = 0; i < news.getSecurities().size(); i++)
            {
                goodsList.add(new Goods(news.getSecurities().get(i), news.getSecurityNames().get(i), news.getSecurityCodes().get(i)));
            }
        }
    }

    @Override
    public News getNews()
    {
        return news;
    }

    @Override
    public Goods getGoods()
    {
        return goods;
    }

    @Override
    public ObservableField<Goods> getGoodsField()
    {
        return goodsObservable;
    }

    @Override
    public void setNews(News news)
    {
        this.news = news;
    }

    @Override
    public void setRead(boolean read)
    {
        this.read = read;
    }

    @Override
    public int getLevel()
    {
        return 0;
    }

    public CharSequence createSubTitleSpan(ThemeColors theme)
    {
        // The drawable gets its intrinsic bounds, since an ImageSpan draws nothing without bounds.
        Drawable d = ThemeUtil.getDrawble(theme.imgInfoComment);
        d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The first three characters "img" are covered by the comment icon, and the three spaces
        // after them keep a gap: for the subtitle "abc" the result shows the icon followed by "
        // abc".
        SpannableString ss = new SpannableString("img   " + news.getSubTitle());
        ss.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public String getFormattedTime()
    {
        return formattedTime;
    }

    @Override
    public String getId()
    {
        return news == null ? "" : news.getId();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getDay()
    {
        // The first two characters of the formatted time are the day of month.
        return formattedTime.substring(0, 2);
    }

    public String getHour()
    {
        return formattedTime.substring(11, 13);
    }

    public String getMinute()
    {
        return formattedTime.substring(14, 16);
    }

    public String getChineseMonth()
    {
        String ret = formattedTime.substring(3, 5);
        // Integer.valueOf parses the two month digits, so "03" becomes 3 and maps to 三月. Any value
        // outside 1–12 falls to default and returns the digits unchanged.
        switch (Integer.valueOf(ret))
        {
            case 1:
                ret = "一月";
                break;

            case 2:
                ret = "二月";
                break;

            case 3:
                ret = "三月";
                break;

            case 4:
                ret = "四月";
                break;

            case 5:
                ret = "五月";
                break;

            case 6:
                ret = "六月";
                break;

            case 7:
                ret = "七月";
                break;

            case 8:
                ret = "八月";
                break;

            case 9:
                ret = "九月";
                break;

            case 10:
                ret = "十月";
                break;

            case 11:
                ret = "十一月";
                break;

            case 12:
                ret = "十二月";
                break;

            default:
                break;
        }
        return ret;
    }

    public int getTitleColor(ThemeColors s)
    {
        // A rate below 4 uses the theme's t1 colour when unread and t3 when read. A rate of 4 or
        // more uses c1 when unread and the fixed c5_T colour when read.
        if (news.getRate() < 4)
        {
            return isRead() ? s.t3Color : s.t1Color;
        }
        else
        {
            return isRead() ? ResUtil.getRColor(R.color.c5_T) : s.c1Color;
        }
    }

    public String getCleanTitle()
    {
        String title = news.getTitle();
        // Removes every 【 and 】 from the title; titles that fail Util.isNotEmpty are returned
        // unchanged.
        if (Util.isNotEmpty(title))
        {
            return news.getTitle().replace("【", "").replace("】", "");
        }
        return news.getTitle();
    }

    public String getYear()
    {
        // Characters 6 to 9 are the four-digit year.
        return formattedTime.substring(6, 10);
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSameDate(RollNewsItem other)
    {
        // Comparing the dd-MM-yyyy prefix matches items from the same calendar day no matter what
        // time they were published.
        return getFormattedTime().substring(0, 10).equals(other.getFormattedTime()
                .substring(0, 10));
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
