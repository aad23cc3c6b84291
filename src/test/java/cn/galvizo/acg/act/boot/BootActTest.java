package cn.galvizo.acg.act.boot;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.dialog.PrivacyAgreementAgainDialog;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.Served;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher for a user who does not agree: the privacy dialog, its second chance, then the app closes. */
@RunWith(RobolectricTestRunner.class)
public class BootActTest {

    @Test
    public void disagreeingTwiceClosesTheApp() throws Exception {
        cn.galvizo.emstock.AppStart.freshSettings(); // a user who has not agreed yet
        Activity boot = Robolectric.buildActivity(BootAct.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        View first = privacy.getWindow().getDecorView();
        assertTrue(Served.texts(first).toString(), Screens.shows(first, "用户协议和隐私政策", "《用户协议》", "不同意", "同意"));

        // The first refusal does not close the app; it posts a second-chance dialog.
        assertTrue(Screens.tap(first, "不同意"));
        // The second dialog is posted, so wait for it rather than reading it at once.
        assertTrue(Served.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAgreementAgainDialog));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, again);
        View second = again.getWindow().getDecorView();
        assertTrue(Served.texts(second).toString(), Screens.shows(second, "不同意将无法使用本应用", "《隐私政策》", "同意"));

        // the process ends 300 ms later (System.exit); the clock is not moved that far here
        assertTrue(Screens.tap(second, "不同意并退出"));
        assertTrue(Served.idleUntil(boot::isFinishing));
    }
}
