package cn.galvizo.acg.act.my.setting;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.find;
import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.ok;
import static cn.galvizo.acg.act.my.UserScreens.sent;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.tap;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.galvizo.acg.act.quote.ind.SwitchView;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.Util;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SystemSettingActTest {

    /**
     * Taps a row, then builds whatever screen that tap started, from the class named in its
     * intent. The test fails if the row is not shown.
     */
    private static Activity open(Activity from, String row) {
        assertTrue(row, tap(from.getWindow().getDecorView(), row));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return track(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)).setup().get();
        } catch (ClassNotFoundException e) {
            // An intent naming an unknown class fails the test, not the helper.
            throw new AssertionError(e);
        }
    }

    /**
     * The system settings show the refresh interval, push state, cache size and version (a guest has no account
     * rows), and start clearing the cache once confirmed; the refresh row's choice is saved and shown, and the push options served list with their switches
     * and are sent back when the user leaves.
     */
    @Test
    public void settingsShowTheirValuesAndSaveTheChoices() throws Exception {
        booted();
        // Both push options start enabled. After one switch is flipped, the body sent back must
        // carry "enable":false.
        HttpServer server = serve("/config/push/GetOptions", ok("[{\"name\":\"自选股提醒\",\"catalogId\":1,\"enable\":true},"
                + "{\"name\":\"策略消息\",\"catalogId\":2,\"enable\":true}]"), "/config/push/SetOptions", ok("{}"));
        // The interval is a static field, so it is restored in finally for later tests.
        int wifi = DataModule.G_WIFIREFRESHTIMEINTERVAL;
        try {
            Activity settings = track(Robolectric.buildActivity(SystemSettingAct.class)).setup().get();
            List<String> shown = texts(settings.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("系统设置", "行情刷新频率", "当前选择3秒", "消息推送设置",
                    "清除缓存", "检查更新", "V" + DataModule.G_APK_VERSION_NAME)));
            // In text order, the cache size comes right after its 清除缓存 caption and is given in
            // megabytes.
            assertTrue(shown.get(shown.indexOf("清除缓存") + 1).endsWith(" M"));
            // A guest has no 退出登录 row.
            assertFalse(shown.contains("退出登录"));
            assertTrue(tap(settings.getWindow().getDecorView(), "清除缓存"));
            shadowOf(Looper.getMainLooper()).idle();
            View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Confirming swaps the question dialog for a progress dialog, which is now the latest
            // dialog.
            assertTrue(texts(ask).toString(), texts(ask).contains("确定要删除所有缓存吗?") && tap(ask, "确定"));
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在删除缓存..."));

            Activity refresh = open(settings, "行情刷新频率");
            assertTrue(tap(refresh.getWindow().getDecorView(), "5秒")); // the first list: Wi-Fi
            assertEquals(5, DataModule.G_WIFIREFRESHTIMEINTERVAL);
            // The choice is also stored under key_wifirefreshtimeinterval, not only in the static
            // field.
            assertEquals(5, Util.getDBHelper().getInt("key_wifirefreshtimeinterval", 0));

            Activity push = open(settings, "消息推送设置");
            View list = push.getWindow().getDecorView();
            assertTrue(texts(list).toString(), idleUntil(() -> texts(list).containsAll(Arrays.asList("自选股提醒", "策略消息"))));
            // This is the first SwitchView in tree order, that of the first served option.
            find(list, SwitchView.class).performClick();
            // The options are only sent when the user leaves. The test waits for the finish before
            // reading the body.
            assertTrue(tap(list, "返回"));
            assertTrue(idleUntil(push::isFinishing));
            assertTrue(sent.get("/config/push/SetOptions"), sent.get("/config/push/SetOptions").contains("\"enable\":false"));
        } finally {
            DataModule.G_WIFIREFRESHTIMEINTERVAL = wifi;
            stop(server);
        }
    }
}
