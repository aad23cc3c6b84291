package cn.galvizo.acg.act.value.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyListResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyTagListResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.HttpRequest;

/**
 * The strategy tab's strategy page: a tag-list reply, read by the app's parser, is kept for the user and shows at
 * the next start as the tag strip with its first tag chosen; a strategy-list reply gives each pool's stocks as the
 * Goods its card shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategyHomeViewModelTest {

    /**
     * Parses through the app's own parser, and blockingFirst waits for the parsed reply.
     */
    private static <T extends WebResponse> T reply(String json, Class<T> type) {
        HttpRequest reply = new HttpRequest();
        reply.setJsonBody(json);
        return Util.parseWebResponse(reply, type).blockingFirst();
    }

    /**
     * Tags are kept per uid: the ones saved for uid 7 are absent for uid 8.
     */
    @Test
    public void savedTagsShowAtTheNextStartAndPoolStocksBecomeGoods() {
        cn.galvizo.acg.helper.GoodsCache.goodsLruCache.evictAll(); // quotes an earlier test's app kept are not this one's
        UserManager.getInstance().setUid(7);
        new StrategyHomeViewModel().saveTags(reply("{\"result\":{\"code\":0},\"detail\":[{\"code\":\"hot\",\"title\":\"热门\"},"
                + "{\"code\":\"value\",\"title\":\"价值\"}]}", StrategyTagListResponse.class).detail);
        // A fresh view model stands in for the next start and must read the saved tags.
        StrategyHomeViewModel next = new StrategyHomeViewModel();
        List<StrategyHomeCategoryAdapter.CategoryItem> tags = next.categoryAdapter.getData();
        assertEquals("hot", next.currentTag);
        assertEquals("价值", tags.get(1).tag.title);
        // The first tag is both the current tag and the selected item.
        assertSame(tags.get(0), next.categoryAdapter.getSelected());
        UserManager.getInstance().setUid(8);
        assertTrue(new StrategyHomeViewModel().categoryAdapter.getData().isEmpty());
        // uid goes back to 0 so later tests do not run as user 7 or 8.
        UserManager.getInstance().setUid(0);

        // Each pool stock's localGoods is built from the reply's id and name.
        Goods first = reply("{\"result\":{\"code\":0},\"detail\":{\"emappStrategyList\":[{\"strategyId\":3,\"stockPoolList\":"
                + "[{\"stockList\":[{\"id\":600000,\"name\":\"浦发银行\",\"code\":\"600000\",\"exchange\":1}]}]}]}}",
                StrategyListResponse.class).detail.emappStrategyList.get(0).stockPoolList.get(0).stockList.get(0).localGoods;
        assertEquals(600000, first.getGoodsId());
        assertEquals("浦发银行", first.getName());
    }
}
