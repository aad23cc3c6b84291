package cn.galvizo.acg.act.fund.theme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.account.api.FundDataManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundThemeListActTest {

    /**
     * Opened by route (no extras of its own) the theme screen asks for the subjects and shows the outstanding ones and a
     * tab per tag, each tab listing the tag's subjects synced at sign-in; opened from the fund home without tags it asks
     * again.
     */
    @Test
    public void themeScreenOpensWithoutExtras() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("user/auth/login", "{\"accType\":4,\"uid\":10001,\"token\":\"t1\"}").detail("user/info", "{}")
               .detail("user/Authority/GetMyAuthority", "[]").detail("user/authority/FreeAuthority", "{}")
               .detail("Fund/List/Subjects", "[{\"subjectCode\":\"BK01\",\"subjectName\":\"新能源车\","
                       + "\"tag\":{\"tagCode\":\"T1\",\"tagTitle\":\"科技\"}}]")
               .detail("Fund/Home/FundSubjects", "{\"outstandingSubjects\":[{\"subjectName\":\"半导体\",\"changeRatio\":-1.12,\"subTitle\":\"相关基金18只\"}],"
                       + "\"fundSubjectTags\":[{\"tagCode\":\"T1\",\"tagTitle\":\"科技\"},{\"tagCode\":\"T2\",\"tagTitle\":\"消费\"}]}");
            Activity main = app.start();
            assertTrue(ServedApp.until(() -> app.asked("Fund/List/Subjects") && FundDataManager.getInstance().getSubjectCache().subjects.containsKey("BK01")));
            AppRouter.openRoute(main, "skstock://fund-ztxj", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*半导体\\|-1.12%\\|相关基金18只\\|.*科技.*消费.*新能源车\\|.*")));
            ServedApp.png(act, "ztxj");

            app.requests.clear();
            FundThemeListAct.start(main, null, null);
            Activity again = ServedApp.next(main);
            assertFalse(again.isFinishing());
            assertTrue(ServedApp.until(() -> app.asked("Fund/Home/FundSubjects")));
        }
    }
}
