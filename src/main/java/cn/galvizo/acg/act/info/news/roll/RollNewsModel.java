/*
 * View model for the roll feed. It keeps raw news items from the cache or the server and derives a
 * grouped list in which each calendar day's items come after a header item. initData must run
 * first to create the lists and the adapter, which is held in an ObservableField. prepareLocalData
 * and saveNewsResponse both finish by regrouping rawItems into items, and clearLocalCache writes
 * the raw list back to the cache under "roll".
 */
package cn.galvizo.acg.act.info.news.roll;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.info.news.BaseNewsViewModel;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.info.NewsResponse;
import cn.galvizo.acg.util.InfoUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RollNewsModel extends BaseNewsViewModel {
    private List<RollNewsItem> rawItems;
    private List<RollNewsItem> groupedItems;
    public ObservableField<RollAdapter> adapter;
    private List<RollNewsItem> items;
    private List<RollNewsItem> adapterItems;

    /**
     * A linear scan that returns the index of the first item with the same date, or -1 when there
     * is none; it is called once per item, so grouping costs grow quadratically with the list
     * size.
     */
    private int indexOfSameDay(RollNewsItem item, List<RollNewsItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (item.isSameDate(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    // Inserts a date header item before the first item of each day
    private void buildGroupedItems(List<RollNewsItem> list) {
        // Grouping always starts from an empty list, so each call rebuilds the headers from
        // scratch.
        groupedItems.clear();

        for (int i = 0; i < list.size(); i ++) {
            RollNewsItem item = list.get(i);
            // The scan covers everything grouped so far, so items on days A, A, B give header A,
            // A, A, header B, B; a day already seen gets no second header, even when its items are
            // not next to each other.
            if (indexOfSameDay(item, groupedItems) == -1) {
                // The header copies the news of the day's first item, so its formatted time
                // carries the date it displays.
                RollNewsItem headerItem = new RollNewsItem(item.getNews());
                headerItem.setItemType(0);
                groupedItems.add(headerItem);
            }
            groupedItems.add(item);
        }

        items.clear();
        items.addAll(groupedItems);
    }

    @Override
    public BaseMultiItemQuickAdapter getAdapter() {
        return adapter.get();
    }

    @Override
    public List<RollNewsItem> getItems()
    {
        return items;
    }

    @Override
    public void initData() {
        super.initData();
        rawItems = new ArrayList<>();
        groupedItems = new ArrayList<>();
        items = new ArrayList<>();
        adapterItems = new ArrayList<>();
        adapter = new ObservableField<>(new RollAdapter(adapterItems));
    }

    @Override
    protected void prepareLocalData()
    {
        rawItems.clear();
        rawItems.addAll(InfoUtils.getCachedRollNewsModel("roll"));
        buildGroupedItems(rawItems);
    }

    // Rewrites the local cache from the current list
    @Override
    protected void clearLocalCache() {
        if (rawItems != null && rawItems.size() > 0)
        {
            InfoUtils.clearNews("roll", "news");
            List<News> normalNews = InfoUtils.getNews(rawItems, 20);
            InfoUtils.saveNews("roll", "news", normalNews);
        }
    }

    @Override
    protected int saveNewsResponse(NewsResponse response, boolean clientFlush) {
        // The update count is computed before any flush, passing null for the top section because
        // the roll feed has only one list.
        int length = InfoUtils.getUpdatedNewsCount(response, null, null, getFirstNews(rawItems));

        if (response.getDetail() != null && response.getDetail().isFlush()) {
            rawItems.clear();
        }

        List<News> nList = response.getDetail().getList();

        if (nList != null)
        {
            // The merge runs only when the response has a list; an absent list leaves rawItems as
            // they are, apart from any flush above.
            InfoUtils.updateRollNews(nList, rawItems, clientFlush);
        }

        // Regrouping runs even when no list arrived, so a server flush with no list still empties
        // the grouped items.
        buildGroupedItems(rawItems);
        return length;
    }

    @Override
    protected String getCacheKey()
    {
        return "news/list/broadcast";
    }
}
