package cn.galvizo.acg.act.fund.manager;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundManagerDetailActTest {

    /** A manager's page shows the served name, summary, yields and the funds managed now. */
    @Test
    public void managerDetailShowsTheManager() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // These yields are served already in percent, so 18.25 shows as 18.25% and 60.1 as
            // 60.10%. The list screens differ: there 0.3562 becomes 35.62%.
            app.detail("Fund/Manager/Detail", "{\"id\":3001,\"name\":\"张明远\",\"summary\":\"经济学硕士，十年投研经验。\",\"beginDate\":20150601,"
                    + "\"returnYieldYear\":18.25,\"yieldYear1\":35.62,\"yieldYear3\":60.1,"
                    + "\"managing\":[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"优质精选\",\"yieldYear1\":0.3562,\"beginDate\":20150601}],"
                    + "\"managed\":[],\"experience\":[],\"yieldAchievement\":[]}");
            Activity main = app.start();
            // The page is opened by id 3001, the same id as the served detail.
            FundManagerDetailAct.start(main, 3001);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*张明远.*经济学硕士.*18.25%.*35.62%.*60.10%.*入职以来.*优质精选.*")));
            ServedApp.png(act, "manager");
        }
    }
}
