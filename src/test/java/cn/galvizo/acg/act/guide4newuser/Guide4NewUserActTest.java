package cn.galvizo.acg.act.guide4newuser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.emstock.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-run guide: two questions, the functions the answers pick, and its close button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class Guide4NewUserActTest {

    @Test
    public void answersPickTheFunctionsAndCloseLeaves() throws Exception {
        Activity guide = Robolectric.buildActivity(Guide4NewUserAct.class).setup().get();
        View root = guide.getWindow().getDecorView();
        // The screen's texts are the failure message, so a miss shows what was on screen instead.
        assertTrue(Served.texts(root).toString(), Screens.shows(root, "您的投资经验有多久？", "1-3年", "您关注哪类品种？", "股票", "下一步"));

        assertTrue(Screens.touch(root, "1-3年"));
        // The main looper's clock stands still unless idled, so without this both touches would
        // land at the same instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a user's second tap comes later
        assertTrue(Screens.touch(root, "股票"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Screens.tap(root, "下一步"));
        assertTrue(Served.texts(root).toString(), Screens.shows(root, "操盘线（K线BS买卖点）", "股票买卖好帮手", "实战好课", "登录领取体验"));

        // The close button has no text to tap by, so it is clicked through its id.
        assertTrue(guide.findViewById(R.id.close_image).performClick());
        // Finishing can follow posted work, so this polls rather than checking once.
        assertTrue(Served.idleUntil(guide::isFinishing));
    }
}
