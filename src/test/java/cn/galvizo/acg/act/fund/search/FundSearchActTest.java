package cn.galvizo.acg.act.fund.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundSearchActTest {

    /** Fund search opens on its default page (it crashed: no frame for its pages) with the search box and the served hot funds. */
    @Test
    public void fundSearchShowsTheHotFunds() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("Fund/Search/Hot", "[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"优质精选\"}]");
            Activity main = app.start();
            main.startActivity(FundSearchAct.createIntent((cn.galvizo.sky.libs.act.EMActivity) main, false, false));
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).contains("优质精选")));
            ServedApp.png(act, "fundsearch");
        }
    }
}
