package cn.galvizo.acg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.GoodsDbHelper;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.share.model.Goods;

/** Stock search over the local goods table: pinyin and name keys, and the recent searches for an empty key. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsUtilTest {

    private static GoodsDbHelper.GoodsRow row(int id, String name, String code, String pinyin, int exchange, int weight) {
        GoodsDbHelper.GoodsRow row = new GoodsDbHelper.GoodsRow();
        row.goodId = id;
        row.name = row.formatName = name;
        row.code = code;
        row.pinyin = pinyin;
        row.exchange = exchange;
        row.weight = weight;
        return row;
    }

    @Before
    public void goodsTable() {
        // Closes the helper an earlier test left in the singleton, so getHelper opens this test's
        // database.
        DbHelperHolder.getInstance().close();
        GoodsDbHelper helper = DbHelperHolder.getInstance().getHelper();
        Vector<GoodsDbHelper.GoodsRow> rows = new Vector<>();
        rows.add(row(600000, "浦发银行", "600000", "pfyh", 1, 1));
        rows.add(row(1, "平安银行", "000001", "payh", 0, 2));
        rows.add(row(1512800, "银行ETF", "512800", "yhetf", 1, 3));
        // Its pinyin starts with "pf" too, but it sits on exchange 12, and the "pf" search returns
        // only 600000.
        rows.add(row(12000001, "浦发测试", "X1", "pfcs", 12, 1));
        helper.insertGoods(helper.getWritableDatabase(), rows);
        // Starts with no recent searches, so the empty key first gives no history.
        GoodsSearchHistory.clearHistory();
    }

    private static List<Integer> ids(List<Goods> goods) {
        List<Integer> ids = new ArrayList<>();
        for (Goods g : goods) {
            ids.add(g.getGoodsId());
        }
        return ids;
    }

    @Test
    public void pinyinAndNameKeysFindTheirStocksAndAnEmptyKeyGivesRecentSearches() {
        SearchGoodsUtil.SearchResult pinyin = SearchGoodsUtil.doSearch("pf");
        assertEquals(List.of(600000), ids(pinyin.goodsList));
        assertEquals("600000", pinyin.goodsList.get(0).getValue(1));
        assertEquals("浦发银行", pinyin.goodsList.get(0).getName());
        assertFalse(pinyin.isHistoryData);

        assertEquals(List.of(1512800, 600000, 1), ids(SearchGoodsUtil.doSearch("银行").goodsList));
        // With the second argument 1, only the ETF row of the three 银行 matches remains.
        assertEquals(List.of(1512800), ids(SearchGoodsUtil.doSearch("银行", 1).goodsList));

        // Without any recent searches, an empty key is not marked as history.
        assertFalse(SearchGoodsUtil.doSearch("").isHistoryData);
        GoodsSearchHistory.addHistory(1);
        GoodsSearchHistory.addHistory(600000);
        // Adding 1 again puts it first without a second entry: the result is [1, 600000].
        GoodsSearchHistory.addHistory(1);
        SearchGoodsUtil.SearchResult recent = SearchGoodsUtil.doSearch("");
        assertTrue(recent.isHistoryData);
        assertEquals(List.of(1, 600000), ids(recent.goodsList));
    }
}
