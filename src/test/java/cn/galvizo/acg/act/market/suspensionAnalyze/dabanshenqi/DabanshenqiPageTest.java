package cn.galvizo.acg.act.market.suspensionAnalyze.dabanshenqi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.acg.act.market.suspensionAnalyze.SuspensionAnalyzeHomeAct;
import cn.galvizo.acg.data.protocol.webapi.access.AccessItem;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.sky.libs.act.EMActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DabanshenqiPageTest {

    /**
     * Rights and login type live in singletons, so they are reset after the test.
     */
    @After
    public void dropRights() {
        AccessManager.getInstance().clearAccessCache(false);
        UserManager.getInstance().setLoginType(0);
    }

    /** 打板神器 (skstock://suspensioninfo?tab=0, with the right): its eight filters, the column heads and the day's stock (news/KnockBoard/Index). */
    @Test
    public void showsFiltersHeadsAndTheDaysStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            quotes.json.put("news/KnockBoard/Index", "{\"result\":{\"code\":0},\"detail\":{\"cbs\":48,\"fbs\":36,\"fbl\":7500,\"pjzf\":{\"cr\":320,\"3r\":510,\"zg\":880},"
                    + "\"blockList\":[{\"stockId\":600000,\"stockName\":\"星河科技\",\"stockCode\":\"600000\",\"exchange\":1,\"category\":1,\"riseSpeed\":120,"
                    + "\"fbTime\":93512,\"reason\":\"机器人\",\"hotSpot\":\"减速器\",\"tags\":[{\"name\":\"2连板\"}]}]}}");
            Activity main = quotes.launch();
            // Tab 0, 打板神器, needs a logged-in user holding the daban right.
            UserManager.getInstance().setLoginType(1);
            AccessItem item = new AccessItem();
            item.code = "daban";
            item.needPermission = false;
            AccessManager.getInstance().cacheAccessItem(item);
            SuspensionAnalyzeHomeAct.startWithTab((EMActivity) main, 0);
            Activity daban = quotes.follow(main);
            // The tag name and the reason are shown together as "2连板 机器人".
            assertEquals("", quotes.missing(daban, "盘中首冲涨停", "昨日连板", "名称", "涨幅", "封板时间", "最新", "星河科技", "600000", "2连板 机器人", "9.87%"));
        }
    }
}
