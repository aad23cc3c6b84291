/*
 * Holds one roll news entry with its goods, read flag and expansion state for the 24h news list.
 * It derives display values from these: a title span built from a bracket-free bold title plus the
 * summary, and a text color chosen by rate and read state.
 */
package cn.galvizo.acg.act.home;

import android.text.Spannable;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.info.news.NewsItem;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SpanUtils;

public class RollNewsItem implements NewsItem {
    public static int HOT_RATE_THRESHOLD = 4;
    // Lines a collapsed row shows, as the roll news list shows its collapsed titles.
    public static final int COLLAPSED_MAX_LINES = 2;

    private News news;
    private Goods goods;
    private ObservableField<Goods> goodsObservable;
    private boolean read;

    /**
     * Observable, so the adapter's toggle redraws the bound row without a rebind.
     */
    public ObservableBoolean expanded;

    @Override
    public News getNews() {
        return news;
    }

    @Override
    public Goods getGoods() {
        return goods;
    }

    @Override
    public ObservableField<Goods> getGoodsField() {
        return goodsObservable;
    }

    @Override
    public void setNews(News news) {
        this.news = news;
    }

    @Override
    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Strips 【 and 】 from the title and bolds it at the dimension size, then appends the summary
     * on a new line, or a bare newline when the summary is empty.
     */
    public Spannable buildTitleSpan() {
        return new SpanUtils()
                .append(news.getTitle().replace("【", "").replace("】", ""))
                .setBold()
                .setFontSize(ResUtil.getRDimensionPixelSize(2131167637))
                .append(!TextUtils.isEmpty(news.getSummary()) ? "\n" + news.getSummary() : "\n")
                .create();
    }

    /**
     * Rates below 4 use text colors and 4 or higher use the highlight color, with read items
     * dimmed; for example, an unread item with rate 5 gets c1Color.
     */
    public int getRateColor(ThemeColors colorSet) {
        if (news.getRate() < 4) {
            return isRead() ? colorSet.t3Color : colorSet.t1Color;
        } else {
            return isRead() ? ResUtil.getRColor(2131100458) : colorSet.c1Color;
        }
    }

    @Override
    public String getId() {
        // Returns an empty string rather than failing when no news has been set.
        return news == null ? "" : news.getId();
    }

    public boolean isRead() {
        return read;
    }
}
