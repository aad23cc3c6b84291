/*
 * News-list helpers that turn raw News records into list item models, back them with a cache and a
 * read-state store, and format the numbers and times those items show. Incoming batches go through
 * updateNews, then addNews, which drops records whose template resolves to the fallback 2, builds
 * one item per record and sets its read flag through updateNewsReadState. The cache is keyed by
 * type plus subType, so saveNews, getCachedNews and clearNews meet on the same entry. It also
 * renders a roll-news item into a shareable PNG and maps tag styles to theme backgrounds and text
 * colors.
 */
package cn.galvizo.acg.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.info.news.NewsItem;
import cn.galvizo.acg.act.info.news.NewsListItem;
import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.data.InfoConstants;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.info.NewsResponse;
import cn.galvizo.acg.helper.callback.NewsCache;
import cn.galvizo.acg.helper.callback.ReadStateStore;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.helper.social.ShareManager;
import cn.galvizo.acg.widget.SharePop;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutInfoRollNewShareBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 资讯模块工具
 */

public class InfoUtils {
    /**
     * The fixed "yyyy-MM-dd HH:mm" layout lets formatDate and formatTime cut by character
     * position: 0–4 is the year, 5–10 is month-day, and 11 onward is the time.
     */
    public static final SimpleDateFormat sdf = DateUtils.getFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat sdfDay = DateUtils.getFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dayTime = DateUtils.getFormat("HH:mm");

    /**
     * The list is copied into a new ArrayList before the asynchronous save, so the saved list is a
     * separate ArrayList from the caller's.
     */
    public static void saveNews(String type, String subType, List<News> news) {
        NewsCache.getInstance().saveNewsAsync(NewsCache.newsKeyWithSub(type, subType), new ArrayList<>(news));
    }

    private static void removeNews(List<String> newsIds, List<? extends NewsItem> items) {
        for (String id : newsIds) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                NewsItem item = (NewsItem) iterator.next();
                if (item.getNews().getId().equals(id)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }


    /**
     * Each item is built by reflection through clazz's public constructor that takes a News, so
     * every item class passed here needs one. A construction failure is printed and that record is
     * skipped, not thrown. Read flags are set on the new batch before it is inserted. With first
     * true the batch is prepended in its own order, e.g. items [A,B] plus new [C,D] gives
     * [C,D,A,B].
     */
    private static <T extends NewsItem> void addNews(List<News> news, List<T> items, boolean first,
                                                     Class<T> clazz) {
        List<T> addList = new ArrayList<>();
        for (News n : news) {
            // Template 2 is what getTemplete returns when no listed template is supported, so such
            // records never become items.
            if (getTemplete(n) == 2) {
                continue;
            }
            try {
                T item = clazz.getConstructor(News.class).newInstance(n);
                addList.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateNewsReadState(addList);
        if (first) {
            items.addAll(0, addList);
        } else {
            items.addAll(addList);
        }
    }

    private static void modifyNews(List<News> news, List<? extends NewsItem> items) {
        for (News n : news) {
            for (int i = 0; i < items.size(); i++) {
                if (n.getId().equals(items.get(i).getNews().getId())) {
                    items.get(i).setNews(n);
                    break;
                }
            }
        }
    }

    private static <T extends NewsItem> void updateNews(List<News> news, List<T> items, boolean first,
                                                     Class<T> clazz) {
        // A null or empty batch leaves the list untouched.
        if(null != news && !news.isEmpty() ){
            addNews(news, items, first, clazz);
        }

    }

    /**
     * 获取资讯模板，无支持的模板时默认2
     */
    public static int getTemplete(News news) {
        //默认2
        int t = 2;
        // The first template in the record's own order that appears in
        // InfoConstants.SUPPORT_TEMPLATE wins, e.g. [7,3] with only 3 supported gives 3. An empty
        // template list gives 2.
        for (int template : news.getTemplate()) {
            if (InfoUtils.isTemplateSupport(template)) {
                t = template;
                break;
            }
        }
        return t;
    }


    public static boolean isTemplateSupport(int templete) {
        for (int t : InfoConstants.SUPPORT_TEMPLATE) {
            if (t == templete) {
                return true;
            }
        }
        return false;
    }

    /**
     * 新闻列表  各新闻子项的公共方法
     */
    public static void updateNewsReadState(List<? extends NewsListItem> newsList) {
        ReadStateStore readStateStore = ReadStateStore.getInstance();
        for (NewsListItem item : newsList) {
            // Each item's read flag is overwritten from the store by its id, so items read
            // elsewhere show as read here too.
            item.setRead(readStateStore.isRead(item.getId()));
        }
    }

    public static String formatViewCount(News news) {
        if (news == null) {
            return "0";
        }
        // Counts above 99999 collapse to a fixed label: 99999 prints as "99999", 100000 prints the
        // label.
        if (news.getViewCount() > 99999) {
            return "10万+";
        } else {
            return "" + news.getViewCount();
        }
    }


    public static void updateNews(List<News> newsNew, List<NewsItem2> newsOld, boolean addFirst) {
        updateNews(newsNew, newsOld, addFirst, NewsItem2.class);
    }

    public static void updateRollNews(List<News> newsNew, List<RollNewsItem> newsOld, boolean addFirst) {
        updateNews(newsNew, newsOld, addFirst, RollNewsItem.class);
    }




    public static ArrayList<News> getNews(List<? extends NewsItem> items) {
        return getNews(items, items.size());
    }

    public static ArrayList<News> getNews(List<? extends NewsItem> items, int size) {
        ArrayList<News> newses = new ArrayList<>();
        // The size is clamped to the list length, so a larger size returns every News, and zero or
        // a negative size returns an empty list.
        int count = Math.min(items.size(), size);
        for (int i = 0; i < count; i++) {
            newses.add(items.get(i).getNews());
        }
        return newses;
    }

    public static void clearNews(String type, String subType) {
        NewsCache.getInstance().removeNews(NewsCache.newsKeyWithSub(type, subType));
    }


    public static List<News> getCachedNews(String type, String subType) {
        return NewsCache.getInstance().getNews(NewsCache.newsKeyWithSub(type, subType));
    }

    public static List<NewsItem2> getCachedNewsModel(String type, String subType) {
        // The loop assumes the cache returns a list, not null, for an unknown key.
        List<News> newses = getCachedNews(type, subType);
        List<NewsItem2> items = new ArrayList<>();
        for (News n : newses) {
            items.add(new NewsItem2(n));
        }
        updateNewsReadState(items);
        return items;
    }

    public static List<RollNewsItem> getCachedRollNewsModel(String type) {
        // Roll news always reads the "news" subType under the given type.
        List<News> newses = getCachedNews(type, "news");
        List<RollNewsItem> items = new ArrayList<>();
        for (News n : newses) {
            items.add(new RollNewsItem(n));
        }
        updateNewsReadState(items);
        return items;
    }


    public static List<String> getReadNews(List<String> newIds) {
        ReadStateStore readStateStore = ReadStateStore.getInstance();
        List<String> readIds = new ArrayList<>();
        // The result keeps the order of newIds and holds only the ids the store reports as read.
        for (String id : newIds) {
            if (readStateStore.isRead(id)) {
                readIds.add(id);
            }
        }
        return readIds;
    }

    public static boolean isNewsRead(String newsId) {
        return ReadStateStore.getInstance().isRead(newsId);
    }

    public static void setNewsRead(String newsId) {
        ReadStateStore.getInstance().markRead(newsId);
    }


    public static boolean isToday(long time) {
        // Two times count as the same day when their yyyy-MM-dd strings match.
        return sdfDay.format(new Date()).equals(sdfDay.format(new Date(time)));
    }

    public static String formatDate(long time) {
        return formatDate(new Date(time));
    }

    public static String formatDate(Date date) {
        String today = sdfDay.format(new Date());
        String formatTime = sdf.format(date);
        // Same day: the date and the following space are cut off, leaving HH:mm. Same year:
        // characters 5–10 give MM-dd. Otherwise the full yyyy-MM-dd is returned.
        if (formatTime.startsWith(today)) {
            return formatTime.substring(today.length() + 1);
        } else if (today.substring(0, 4).equals(formatTime.substring(0, 4))) {
            return formatTime.substring(5, 10);
        } else {
            return formatTime.substring(0, 10);
        }
    }

    public static String formatTime(long time) {
        String today = sdfDay.format(new Date());
        String formatTime = sdf.format(new Date(time));
        if (formatTime.startsWith(today)) {
            // Elapsed milliseconds are turned into whole minutes or hours by integer division. For
            // example, 150000 ms gives 2 minutes and 7200000 ms gives 2 hours. Anything under
            // 60000 ms, including a time later today, shows the one-minute label.
            long min = System.currentTimeMillis() - time;
            if (min < 60000) {
                return "1分钟前";
            } else if (min < 3600000) {
                return min / 60000 + "分钟前";
            } else {
                return min / 3600000 + "小时前";
            }
        } else {
            // Times on other days show MM-dd only, even across years.
            return formatTime.substring(5, 10);
        }
    }

    public static String getDayTime(Date date) {
        return dayTime.format(date);
    }

    public static String getDayTime(long time) {
        return getDayTime(new Date(time));
    }


    public static int getUpdatedNewsCount(NewsResponse data, @Nullable News bannerNews,
                                          @Nullable News topNews, @Nullable News listNews) {
        int count = 0;
        // Each section is compared only against its own newest known record; a null latest counts
        // that whole section as new.
        count += getUpdatedNewsCount(data.getDetail().getBanner(), bannerNews);
        count += getUpdatedNewsCount(data.getDetail().getTop(), topNews);
        count += getUpdatedNewsCount(data.getDetail().getList(), listNews);
        return count;
    }

    public static int getUpdatedNewsCount(List<News> news, @Nullable News latest) {
        if (news == null) {
            return 0;
        }
        int count = 0;
        if (latest == null) {
            count += news.size();
        } else {
            // The list is taken as newest first. Counting stops at the first record that is not
            // strictly newer, e.g. times [30,20,10] against latest 20 give 1. Equal times do not
            // count.
            for (News n : news) {
                if (n.getPublishTime() > latest.getPublishTime()) {
                    count++;
                } else {
                    break;
                }
            }
        }
        return count;
    }

    /**
     * 资讯下卡滚动资讯分享
     */
    public static void shareRollNews(EMActivity activity, News news) {
        // The data flows title, summary and time into a rendered bitmap, then a saved PNG, then
        // the share popup. Sharing works from the file path alone, not the bitmap.
        if (news == null) {
            return;
        }

        SharePop sharePop = new SharePop(activity);
        sharePop.setPopupGravity(Gravity.BOTTOM);

        // The 【 and 】 brackets are stripped from the title; missing title or summary become empty
        // text.
        String title = Util.isEmpty(news.getTitle()) ? "" : news.getTitle().replace("【", "").replace("】", "");
        String digital = Util.isEmpty(news.getSummary()) ? "" : news.getSummary();
        String time = DateUtils.formatInfoDate(news.getPublishTime(), DateUtils.mFormatDayY_M_D_HH_mm_E);

        // The rendered card is passed through BitmapUtils.createShareImgWithORCode, and the
        // returned bitmap replaces it before saving.
        Bitmap bitmap = createInfoRollShareImg(activity, title, digital, time);
        bitmap = BitmapUtils.createShareImgWithORCode(bitmap);
        // The current millisecond timestamp in the file name keeps successive shares from writing
        // the same file.
        String path = EMFileUtils.getTempSaveDirPath() + "info_roll_news_share" + System.currentTimeMillis() + ".png";
        BitmapUtils.deleteAndSaveBitmap(path, bitmap, true, 70);
        // The bitmap is recycled once saved, since only the file is used from here on.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // If the save produced no file, no popup is shown.
        if (!new File(path).exists()) {
            return;
        }
        sharePop.setImagePath(path);
        // The listener passes the saved path to ShareManager for whichever platform was picked.
        // Success shows a toast, and failure is ignored.
        sharePop.setOnShareListener(type -> ShareManager.shareImage(activity, type, new ShareManager.ShareCallback() {
            @Override
            public void onSuccess(String platform) {
                DialogHelper.showToast("分享成功");
            }

            @Override
            public void onFail(String platform) {

            }
        }, path));
        sharePop.showPopupWindow();
    }

    private static Bitmap createInfoRollShareImg(EMActivity activity, String title, String digital, String time) {

        // The share layout is inflated with no parent, so it is measured and laid out by hand
        // below.
        LayoutInfoRollNewShareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_info_roll_new_share, null, false);

        // The title is prefixed with an icon at 0.6 font proportion and two spaces.
        SpannableStringBuilder titleShareStringBuilder = new SpanUtils().appendImage(R.drawable.ic_info_roll_new_share, 1).setFontProportion(0.6f)
                .append("  ").append(title).create();
        // When title plus summary reach 200 by Util.lengthEx, the summary uses the smaller x24
        // size with 1.3 line spacing instead of x28 with 1.4, so long text fits the card.
        if (Util.lengthEx(titleShareStringBuilder) + Util.lengthEx(digital) >= 200) {
            binding.justifyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.x24));
            binding.justifyText.setLineSpacing(0, 1.3f);
        } else {
            binding.justifyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.x28));
            binding.justifyText.setLineSpacing(0, 1.4f);
        }
        binding.textView.setText(titleShareStringBuilder);
        binding.justifyText.setText(Util.isEmpty(digital) ? "" : digital);
        binding.digitalText.setText(time);

        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        // The card is measured at the window's exact width with an unspecified height, so the
        // content decides the height. The bitmap is then sized width by that measured height. The
        // decor view must already be laid out, since Bitmap.createBitmap rejects a zero width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        binding.getRoot().measure(widthMeasureSpec, heightMeasureSpec);
        binding.getRoot().layout(0, 0, binding.getRoot().getMeasuredWidth(), binding.getRoot().getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, binding.getRoot().getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.getRoot().draw(canvas);
        return bitmap;
    }

    public static Drawable getTagBg(ThemeColors colors, News.Tag tag) {
        if (tag == null) {
            return new ColorDrawable(Color.TRANSPARENT);
        }
        Drawable bg;
        // Styles 1–4 and 10 take theme shapes from colors, and style 5 uses a fixed star drawable.
        // A null tag or any other style gets a transparent background.
        switch (tag.getStyle()) {
            case 1:
                bg = ThemeUtil.getDrawble(colors.shapeInfoTagCatalogBg);
                break;
            case 2:
                bg = ThemeUtil.getDrawble(colors.shapeInfoTagTipBg);
                break;
            case 3:
                bg = ThemeUtil.getDrawble(colors.shapeInfoTagHighlightBg);
                break;
            case 4:
                bg = ThemeUtil.getDrawble(colors.shapeInfoTagFocusBg);
                break;
            case 5:
                bg = ThemeUtil.getDrawble(R.drawable.ic_info_recommend_star);
                break;
            case 10:
                bg = ThemeUtil.getDrawble(colors.shapeInfoTagStrokeL3);
                break;
            default:
                bg = new ColorDrawable(Color.TRANSPARENT);
                break;
        }
        return bg;
    }

    @ColorInt
    public static int getTagTextColor(ThemeColors colors, News.Tag tag) {
        if (tag == null) {
            // A null tag gives 0, a fully transparent ARGB color. Style 1 and unknown styles use
            // t1Color, styles 2–5 share t5Color, and style 10 uses c5Color.
            return 0;
        }
        int color;
        switch (tag.getStyle()) {
            case 1:
                color = colors.t1Color;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                color = colors.t5Color;
                break;
            case 10:
                color = colors.c5Color;
                break;
            default:
                color = colors.t1Color;
                break;
        }
        return color;
    }
}
