package cn.galvizo.acg.act.fund.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.rxbus.FundSelectEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundPkActTest {

    /** Two funds handed in are listed and chosen; with a third chosen the compare button asks for two; with two it opens the comparison. */
    @Test
    public void comparesExactlyTwoFunds() throws Exception {
        try (ServedApp app = new ServedApp()) {
            Activity main = app.start();
            // The two funds handed in are the pair the comparison should receive, as fundAid and
            // fundBid.
            FundPkAct.startWithFunds(main, fund(1001, "优质精选"), fund(1002, "蓝筹精选"));
            Activity act = ServedApp.next(main);
            // A third fund arrives over RxBus and is listed above the two handed in, which leaves
            // three chosen.
            RxBus.getInstance().post(new FundSelectEvent(fund(1003, "兴全合润")));
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*兴全合润\\|1003.*优质精选\\|1001.*蓝筹精选\\|1002.*")));
            ServedApp.png(act, "pk");
            assertTrue(ServedApp.click(act, "开始对比"));
            assertEquals("请选择两只不同的基金对比", ShadowToast.getTextOfLatestToast());

            assertTrue(ServedApp.click(act, "兴全合润")); // unchosen
            Thread.sleep(600); // the button takes one tap per 500 ms
            assertTrue(ServedApp.click(act, "开始对比"));
            // The extras carry the two handed-in funds in their order: fundAid=1001&fundBid=1002.
            assertTrue(String.valueOf(shadowOf(act).getNextStartedActivity().getExtras()).contains("fundAid=1001&fundBid=1002"));
        }
    }

    /**
     * The test fund's code is set to its id, so a row reads name|1003 for id 1003.
     */
    private static FundItemSimple fund(long id, String name) {
        FundItemSimple fund = new FundItemSimple();
        fund.fundId = id;
        fund.fundAbbr = name;
        fund.fundCode = String.valueOf(id);
        return fund;
    }
}
