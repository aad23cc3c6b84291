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

    /** Fund search opens on its default page (it crashed: no frame for its pages) with the search box and the served hot funds;
     *  a keyword lists the found fund, company and manager under their sections (the result rows crashed: no divider_line). */
    @Test
    public void fundSearchShowsTheHotFunds() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("Fund/Search/Hot", "[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"优质精选\"}]")
               .detail("Fund/Search/Find", "{\"fundList\":[{\"fundId\":1002,\"fundCode\":\"110022\",\"fundAbbr\":\"易方达蓝筹\"}],"
                       + "\"manageCompanyList\":[{\"id\":5,\"name\":\"易方达基金\",\"fundAmount\":120}],\"managerList\":[{\"id\":7,\"name\":\"易明远\"}]}");
            Activity main = app.start();
            main.startActivity(FundSearchAct.createIntent((cn.galvizo.sky.libs.act.EMActivity) main, false, false));
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).contains("优质精选")));
            ServedApp.png(act, "fundsearch");
            // Typing one character starts the search that Fund/Search/Find answers.
            ServedApp.find(act, android.widget.EditText.class).setText("易");
            // All three result sections show together. The company's fundAmount of 120 reads as
            // 旗下基金120只.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*基金公司.*易方达蓝筹\\|110022.*易方达基金\\|旗下基金120只.*易明远.*")));
            ServedApp.png(act, "fundsearch-result");
        }
    }
}
