/*
 * View model for a news list with a top section above the normal feed, backed by a local cache
 * stored under "important_news". initData must run before any other method, because it creates the
 * lists and the adapter. prepareLocalData fills the top and normal lists from the cache,
 * saveNewsResponse merges a server response into them, and clearLocalCache writes them back to the
 * cache. After each load, allItems is rebuilt as top items followed by normal items, and getItems
 * returns that combined list.
 */
package cn.galvizo.acg.act.info.news.important;

import cn.galvizo.acg.act.info.news.BaseNewsViewModel;
import cn.galvizo.acg.act.info.news.NewsAdapter;
import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.info.NewsResponse;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantNewsModel extends BaseNewsViewModel
{

    private List<NewsItem2> topItems;
    private List<NewsItem2> normalItems;
    private List<NewsItem2> items;
    private List<NewsItem2> allItems;

    public NewsAdapter adapter;

    @Override
    public BaseMultiItemQuickAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    protected Map<String, Object> getExtraParams()
    {
        // A new map is built on every call, so callers may change it without affecting later
        // requests.
        Map<String, Object> map = new HashMap<>();
        map.put("showBanner", false);
        return map;
    }

    @Override
    public List<NewsItem2> getItems()
    {
        return allItems;
    }

    @Override
    public void initData()
    {
        super.initData();

        topItems = new ArrayList<>();
        normalItems = new ArrayList<>();
        allItems = new ArrayList<>();
        items = new ArrayList<>();
        adapter = new NewsAdapter(items);
        // The load-more footer is a PinnedLoadMoreView, the same footer RollAdapter uses.
        adapter.setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected void prepareLocalData()
    {
        topItems.clear();
        topItems.addAll(InfoUtils.getCachedNewsModel("important_news", "top"));

        normalItems.clear();
        normalItems.addAll(InfoUtils.getCachedNewsModel("important_news", "news"));

        // Top items always come first and normal items after them, which is the order getItems
        // exposes.
        allItems.clear();
        allItems.addAll(topItems);
        allItems.addAll(normalItems);

    }

    // Rewrites the local cache from the current lists
    @Override
    protected void clearLocalCache()
    {
        // Each section is rewritten only when it has entries, so an empty in-memory list never
        // erases the cached copy for that section.
        if (topItems != null && topItems.size() > 0)
        {
            InfoUtils.clearNews("important_news", "top");
            List<News> topNews = InfoUtils.getNews(topItems);
            InfoUtils.saveNews("important_news", "top", topNews);
        }

        if (normalItems != null && normalItems.size() > 0)
        {
            InfoUtils.clearNews("important_news", "news");
            // Normal news is converted with the two-argument getNews and a value of 20, while top
            // news uses the one-argument form.
            List<News> normalNews = InfoUtils.getNews(normalItems, 20);
            InfoUtils.saveNews("important_news", "news", normalNews);
        }
    }

    @Override
    protected int saveNewsResponse(NewsResponse response, boolean clientFlush) {
        // The update count is taken before anything is cleared, using the current first top item
        // and first normal item, so the response is compared with what was shown before.
        int length = InfoUtils.getUpdatedNewsCount(response, null, getFirstNews(topItems), getFirstNews(normalItems));
        // A server flush empties both sections before the new lists are merged in.
        if (response.getDetail() != null && response.getDetail().isFlush()) {
            topItems.clear();
            normalItems.clear();
        }

        List<News> tList = response.getDetail().getTop();
        List<News> nList = response.getDetail().getList();

        if (tList != null || nList != null)
        {
            // A non-empty top list replaces the whole top section, while normal items are merged
            // through updateNews together with clientFlush.
            if (tList != null && !tList.isEmpty())
            {
                topItems.clear();
            }

            InfoUtils.updateNews(tList, topItems, clientFlush);
            InfoUtils.updateNews(nList, normalItems, clientFlush);

            // The combined list is rebuilt only when the response carried at least one of the two
            // lists; otherwise it keeps its old contents.
            allItems.clear();
            allItems.addAll(topItems);
            allItems.addAll(normalItems);
        }
        return length;
    }

    @Override
    protected String getCacheKey()
    {
        return "news/list/importantnews";
    }
}
