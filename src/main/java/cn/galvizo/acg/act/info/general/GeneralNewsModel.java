/*
 * Keeps a news list split into pinned ("top") items and regular items, merged into allItems, which
 * getItems exposes to the base view model. prepareLocalData fills both lists from the local store,
 * saveNewsResponse merges a server response into them, and clearLocalCache writes them back.
 * initData must run first, since it creates the lists these methods use. Storage is keyed by
 * cacheName plus a suffix; when no name is set, nothing is read or written.
 */
package cn.galvizo.acg.act.info.general;

import android.text.TextUtils;

import cn.galvizo.acg.act.info.news.BaseNewsViewModel;
import cn.galvizo.acg.act.info.news.NewsAdapter;
import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.info.NewsResponse;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表ViewModel
 */
public class GeneralNewsModel extends BaseNewsViewModel {

    /**
     * Created in initData over its own list, items, and not over allItems.
     */
    public NewsAdapter adapter;
    /**
     * Set by the page to its API path, so each endpoint gets its own cache entries.
     */
    private String cacheName;
    private boolean needCache = true;
    private List<NewsItem2> items;

    private List<NewsItem2> allItems;
    private List<NewsItem2> topItems;
    private List<NewsItem2> newsItems;

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    @Override
    protected String getCacheKey() {
        return cacheName;
    }

    /**
     * Example: "news/list" gives "news/list_db_catalog"; a null or empty name gives "", which the
     * callers treat as "no cache".
     */
    private String cacheKey() {
        //添加"_db_catalog"后缀
        if (TextUtils.isEmpty(getCacheKey())) {
            return "";
        }
        return getCacheKey() + "_db_catalog";
    }

    @Override
    public void reset() {
        super.reset();
        // Expects initData to have run, since the lists are null until then.
        allItems.clear();
        topItems.clear();
        newsItems.clear();
    }

    @Override
    public List<NewsItem2> getItems() {
        return allItems;
    }

    @Override
    public BaseMultiItemQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean isNeedCache() {
        return needCache;
    }

    @Override
    public void initData() {
        super.initData();
        topItems = new ArrayList<>();
        newsItems = new ArrayList<>();
        allItems = new ArrayList<>();
        items = new ArrayList<>();

        adapter = new NewsAdapter(items);
        adapter.setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected void prepareLocalData() {
        String cachekey = cacheKey();
        // Without a cache key, the lists keep their current contents.
        if (TextUtils.isEmpty(cachekey)) return;

        topItems.clear();
        topItems.addAll(InfoUtils.getCachedNewsModel(cachekey, "top"));

        newsItems.clear();
        newsItems.addAll(InfoUtils.getCachedNewsModel(cachekey, "news"));
        //合并本地所有资讯
        allItems.clear();
        allItems.addAll(topItems);
        allItems.addAll(newsItems);
    }


    @Override
    protected int saveNewsResponse(NewsResponse response, boolean memoryOnly) {
        // The update count is taken before anything is cleared, comparing the response with the
        // first cached pinned and regular items.
        int updateCount = InfoUtils.getUpdatedNewsCount(response, null, getFirstNews(topItems), getFirstNews(newsItems));
        // A flush response empties both lists, so the response replaces the old items instead of
        // being added to them.
        if (response.getDetail() != null && response.getDetail().isFlush()) {
            topItems.clear();
            newsItems.clear();
        }

        List<News> responseTopItems = response.getDetail().getTop();
        List<News> responseNewsItems = response.getDetail().getList();

        // When the response has neither list, the items are left as they are, apart from any flush
        // above.
        if (responseTopItems == null && responseNewsItems == null) return updateCount;
        // A non-empty pinned list replaces the old pinned items outright; an empty or null one
        // keeps them.
        if (responseTopItems != null && !responseTopItems.isEmpty()) {
            topItems.clear();
        }

        //更新置顶和列表数据
        InfoUtils.updateNews(responseTopItems, topItems, memoryOnly);
        InfoUtils.updateNews(responseNewsItems, newsItems, memoryOnly);

        //合并所有资讯
        allItems.clear();
        allItems.addAll(topItems);
        allItems.addAll(newsItems);
        return updateCount;
    }

    @Override
    protected void clearLocalCache() {
        String cachekey = cacheKey();
        if (TextUtils.isEmpty(cachekey)) return;

        if (topItems != null && topItems.size() > 0) {
            InfoUtils.clearNews(cachekey, "top");
            InfoUtils.saveNews(cachekey, "top", InfoUtils.getNews(topItems));
        }


        if (newsItems != null && newsItems.size() > 0) {
            InfoUtils.clearNews(cachekey, "news");
            //新闻最多保存20条
            InfoUtils.saveNews(cachekey, "news", InfoUtils.getNews(newsItems, 20));
        }
    }

}
