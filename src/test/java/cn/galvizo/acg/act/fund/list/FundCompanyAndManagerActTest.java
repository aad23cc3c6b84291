package cn.galvizo.acg.act.fund.list;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each test runs on a 360dp by 780dp phone configuration, so the saved screenshots all share one
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundCompanyAndManagerActTest {

    /**
     * skstock://fund-jlxj opened at the start, before a sign-in has loaded the fund caches (none answers here), syncs
     * and lists the managers, and its 基金公司 segment the companies.
     */
    @Test
    public void managerAndCompanyListsShowOnTheirOwn() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // The manager's activeEquityReturnRatioR1y of 0.3562 is expected in the row as 35.62%,
            // after the company name nested under managerCompany.
            app.noFundCaches().detail("Fund/List/SyncManager", "{\"flush\":true,\"finalVersion\":5,\"updateList\":[{\"id\":3001,\"name\":\"张明远\",\"flag\":1,"
                       + "\"activeEquityReturnRatioR1y\":0.3562,\"managerCompany\":{\"id\":501,\"name\":\"易方达基金管理有限公司\"}}]}")
               .detail("Fund/List/SyncManageCompany", "{\"flush\":true,\"finalVersion\":5,\"updateList\":[{\"id\":501,\"abbr\":\"易方达基金\",\"flag\":1,\"fundAmount\":320}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://fund-jlxj", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).contains("张明远|易方达基金管理有限公司|35.62%")));
            ServedApp.png(act, "jlxj");
            // The label is written with its surrounding spaces, as the segment's text is expected
            // to read.
            assertTrue(ServedApp.click(act, " 基金公司 "));
            // A company row shows abbr and then fundAmount, here 320.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).contains("易方达基金|320")));
        }
    }

    /** A company of the 基金公司 list shows its funds (name, code, NAV, yield) under 查看详情, which opens the configured company page for it. */
    @Test
    public void companyShowsItsFundsAndOpensItsDetail() throws Exception {
        try (ServedApp app = new ServedApp()) {
            signIn(app).detail("Fund/List/SyncManageCompany", "{\"flush\":true,\"finalVersion\":5,\"updateList\":[{\"id\":501,\"abbr\":\"易方达基金\",\"flag\":1,\"fundAmount\":320}]}")
               .detail("Config/System", "{\"Links\":{\"fundCompanyDetailLink\":\"skstock://browser?url=http%3A%2F%2Fcompany.invalid%2F%3Fid%3D{code}\"}}")
               .detail("Fund/List", "{\"flush\":true,\"end\":true,\"list\":[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"易方达优质精选\",\"unitNav\":1.2345,\"yieldYear1\":0.3562}]}");
            Activity main = app.start();
            // The company detail link comes from Config/System. Waiting for it before opening the
            // list means 查看详情 never runs without a link.
            assertTrue(app.requests.toString(), ServedApp.until(() -> DynamicConfig.getInstance().getLinks().fundCompanyDetailLink != null));
            AppRouter.openRoute(main, "skstock://fund-gsxj", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.click(act, "易方达基金")));
            // The company's funds come from Fund/List. yieldYear1 0.3562 shows as 35.62%, and
            // unitNav keeps its four places.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*易方达基金\\|查看详情\\|基金名称\\|单位净值\\|近1年涨幅\\|易方达优质精选\\|110011\\|.*1.2345\\|35.62%.*")));
            // The company list asks Fund/List for listType 6, with the company id 501 sent as a
            // quoted string typeCode.
            assertTrue(app.asked("Fund/List", "\"listType\":6", "\"typeCode\":\"501\""));
            ServedApp.png(act, "company-funds");
            assertTrue(ServedApp.click(act, "查看详情"));
            Activity page = ServedApp.next(act);
            assertTrue(page.getIntent().getStringExtra("intent_key_url"), "http://company.invalid/?id=501".equals(page.getIntent().getStringExtra("intent_key_url")));
        }
    }

    /**
     * Answers for the sign-in calls: login, user info and empty authority lists. They are chained
     * on the given app, which is returned so more answers can follow.
     */
    private static ServedApp signIn(ServedApp app) {
        return app.detail("user/auth/login", "{\"accType\":4,\"uid\":10001,\"token\":\"t1\"}").detail("user/info", "{\"displayName\":\"游客\"}")
               .detail("user/Authority/GetMyAuthority", "[]").detail("user/authority/FreeAuthority", "{}");
    }
}
