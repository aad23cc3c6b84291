package cn.galvizo.acg.act.fund.list.multi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundMultiListPageTest {

    /** The fund tab's 聪明钱选基 opens the smart-capital list: institution chips over the funds of the chosen kind. */
    @Test
    public void smartCapitalListShowsItsFunds() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // The key with the type fragment answers the QFII request (type 1). The plain key
            // answers the others, including the default type 13.
            app.detail("Fund/List/SmartCapital@\"type\":\"1\"", "[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"优质精选\",\"navRto\":0.22,\"yieldMonth1\":0.031}]")
               .detail("Fund/List/SmartCapital", "[{\"fundId\":1003,\"fundCode\":\"163406\",\"fundAbbr\":\"兴全合润\",\"navRto\":0.35,\"yieldMonth1\":0.011}]");
            Activity main = app.start();
            // Tab index 3 is the fund tab that holds 聪明钱选基.
            ServedApp.tab(main, 3);
            assertTrue(ServedApp.click(main, "聪明钱选基"));
            Activity act = ServedApp.next(main);
            // navRto 0.35 shows as 35.00%, and yieldMonth1 0.011 shows as 1.10%.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*全部\\|QFII\\|社保.*相关度\\|近1月涨幅.*兴全合润\\|163406\\|.*35.00%\\|1.10%.*")));
            assertTrue(app.asked("Fund/List/SmartCapital", "{\"type\":\"13\"}"));
            ServedApp.png(act, "cmq");
            assertTrue(ServedApp.click(act, "QFII"));
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).contains("优质精选|110011|")));
        }
    }
}
