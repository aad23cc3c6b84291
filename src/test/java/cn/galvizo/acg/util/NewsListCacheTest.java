package cn.galvizo.acg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;

/**
 * A news list page: stories arriving are added to the list (stories of no supported template left out), read ones
 * marked, and the list is cached so it shows again before the next load.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListCacheTest {

    private static News story(String id, Integer... templates) {
        News news = new News();
        news.setId(id);
        news.setTemplate(Arrays.asList(templates));
        return news;
    }

    private static List<String> ids(List<NewsItem2> items) {
        List<String> ids = new ArrayList<>();
        for (NewsItem2 item : items) {
            ids.add(item.getId() + (item.isChecked() ? "*" : ""));
        }
        return ids;
    }

    @Test
    public void storiesAreAddedMarkedReadAndCached() throws Exception {
        // Marked read before the update, so n3 arrives already checked.
        InfoUtils.setNewsRead("n3");
        List<NewsItem2> items = new ArrayList<>();
        // n2 carries only template 99 and is left out.
        InfoUtils.updateNews(Arrays.asList(story("n1", 3, 1), story("n2", 99), story("n3", 4)), items, false);
        assertEquals(List.of("n1", "n3*"), ids(items));
        // With true, new stories go ahead of the list in their own order; an empty batch changes
        // nothing.
        InfoUtils.updateNews(Arrays.asList(story("n4", 6), story("n5", 7)), items, true);
        InfoUtils.updateNews(new ArrayList<>(), items, true);
        assertEquals(List.of("n4", "n5", "n1", "n3*"), ids(items));

        InfoUtils.saveNews("important", "gold", InfoUtils.getNews(items));
        // Saving finishes in the background, so the test polls for up to about 2 s.
        for (int i = 0; i < 100 && InfoUtils.getCachedNews("important", "gold").isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Marked read after saving, yet the cached model shows n5 read: read marks are applied
        // when the cache is read back.
        InfoUtils.setNewsRead("n5");
        assertEquals(List.of("n4", "n5*", "n1", "n3*"), ids(InfoUtils.getCachedNewsModel("important", "gold")));
        // The cache is keyed by both names, so another second name finds nothing.
        assertTrue(InfoUtils.getCachedNews("important", "other").isEmpty());
        InfoUtils.clearNews("important", "gold");
        assertTrue(InfoUtils.getCachedNews("important", "gold").isEmpty());
        assertFalse(InfoUtils.isNewsRead("n1"));
    }
}
