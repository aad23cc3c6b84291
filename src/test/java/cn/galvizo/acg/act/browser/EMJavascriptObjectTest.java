package cn.galvizo.acg.act.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.GoodsDbHelper;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.sky.libs.act.TitleBarActivity;

/** An H5 page adds stocks to and removes them from the watch list through the "goods" JS object, and asks which it holds. */
@RunWith(RobolectricTestRunner.class)
public class EMJavascriptObjectTest {

    /**
     * A bare host screen with nothing loaded, so only the web view and the JS object are under
     * test.
     */
    public static class HostAct extends TitleBarActivity {
        @Override
        protected void initData() {
        }
    }

    private WebViewEx web;
    private EMJavascriptObject goods;

    @Before
    public void page() {
        GoodsDbHelper helper = DbHelperHolder.getInstance().getHelper();
        Vector<GoodsDbHelper.GoodsRow> rows = new Vector<>();
        // Stocks 600000 and 1 are known to the goods database; 999 is not.
        for (int id : new int[]{600000, 1}) {
            GoodsDbHelper.GoodsRow row = new GoodsDbHelper.GoodsRow();
            row.goodId = id;
            row.name = row.formatName = row.code = row.pinyin = "g" + id;
            rows.add(row);
        }
        helper.insertGoods(helper.getWritableDatabase(), rows);
        // The watch list starts empty and unsynced in every run.
        OptionGoodsManager.getInstance().clear();
        OptionGoodsManager.getInstance().setSyncSuccess(false);
        HostAct act = Robolectric.buildActivity(HostAct.class).setup().get();
        web = new WebViewEx(act);
        ((android.view.ViewGroup) act.findViewById(android.R.id.content)).addView(web);
        goods = new EMJavascriptObject(act, web, null);
    }

    /**
     * Answers reach the page as javascript: URL loads, so the last loaded URL is the call made.
     */
    private String called() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void pageAddsRemovesAndQueriesWatchedStocks() {
        // Type 1 adds. The unknown 999 is skipped and the call still succeeds.
        goods.controlZxg("{\"type\":1,\"callbackParams\":\"add\",\"goodsIds\":[600000,1,999]}");
        assertEquals("javascript:onSuccess(2,\"add\")", called());
        assertEquals(Arrays.asList(600000, 1), OptionGoodsManager.getInstance().getGroupGoodsIds(0));

        goods.isGoodsAddedZxg("{\"goodsIds\":[1,5],\"callback\":\"has\"}");
        // Of 1 and 5, only 1 is on the watch list.
        assertEquals("javascript:has('[1]')", called());

        // Type 2 removes.
        goods.controlZxg("{\"type\":2,\"callbackParams\":\"del\",\"goodsIds\":[600000]}");
        assertEquals("javascript:onSuccess(2,\"del\")", called());
        assertEquals(Arrays.asList(1), OptionGoodsManager.getInstance().getGroupGoodsIds(0));

        // An unknown type fails, and so does an add in which every stock is unknown.
        goods.controlZxg("{\"type\":3,\"callbackParams\":\"bad\",\"goodsIds\":[1]}");
        assertEquals("javascript:onFail(2,\"bad\")", called());
        goods.controlZxg("{\"type\":1,\"callbackParams\":\"none\",\"goodsIds\":[999]}");
        assertEquals("javascript:onFail(2,\"none\")", called());
    }
}
