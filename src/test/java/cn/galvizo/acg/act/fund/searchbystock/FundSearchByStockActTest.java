package cn.galvizo.acg.act.fund.searchbystock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class FundSearchByStockActTest {

    /** A stock picked in the search the add button opens becomes a chip, and the funds holding it are listed. */
    @Test
    public void pickedStockListsItsFunds() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("Fund/Search/ByStock", "[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"优质精选\",\"navRto\":0.0832,\"yieldDay1\":0.0123}]");
            Activity main = app.start();
            FundSearchByStockAct.start(main);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.click(act, "+ 添加股票"));
            // The add button may start several activities for result, so they are skipped until
            // the CommonSearchAct one.
            Intent search = shadowOf(act).getNextStartedActivityForResult().intent;
            while (!search.getComponent().getClassName().endsWith("CommonSearchAct")) search = shadowOf(act).getNextStartedActivityForResult().intent;
            // Handing the picked goods back as the search's result adds the stock chip and starts
            // the fund query.
            shadowOf(act).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("key_search_goods", new Goods(600519, "贵州茅台", "600519")));
            // navRto 0.0832 shows as 8.32%, and yieldDay1 0.0123 shows as 1.23%.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*贵州茅台.*优质精选\\|110011\\|.*8.32%\\|1.23%.*")));
            // The goods id 600519 is the value sent in stockIdList.
            assertTrue(app.asked("Fund/Search/ByStock", "{\"stockIdList\":[600519]}"));
            ServedApp.png(act, "searchbystock");
        }
    }
}
