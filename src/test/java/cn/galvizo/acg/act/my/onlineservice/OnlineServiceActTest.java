package cn.galvizo.acg.act.my.onlineservice;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.find;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.galvizo.emstock.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OnlineServiceActTest {

    /**
     * The online service (as my orders opens it once IM is in) shows its title, the message list and the input bar;
     * + opens the album and camera panel, the smiley the emoji pages, and a typed message waits for the service group.
     */
    @Test
    public void chatShowsItsInputBarAndPanels() {
        booted();
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        OnlineServiceAct.startWithCode(orders, "我的订单-客服");
        // Built from the intent that startWithCode queued, so the screen gets the same extras as
        // in the app.
        ActivityController<OnlineServiceAct> controller = Robolectric.buildActivity(OnlineServiceAct.class,
                shadowOf(orders).getNextStartedActivity()).setup().visible();
        // The controller is torn down even on failure, so the chat screen outlives no test.
        try {
            OnlineServiceAct act = controller.get();
            View root = act.getWindow().getDecorView();
            // The title and the list only show after the main looper has run the work queued
            // during setup.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(texts(root).toString(), texts(root).contains("在线客服-益盟IM"));
            View panel = root.findViewById(R.id.switch_layout);
            // At rest, the input bar shows and the attachment panel is hidden.
            assertTrue(root.findViewById(R.id.send_layout).isShown() && !panel.isShown());

            root.findViewById(R.id.send_layout).performClick();
            assertTrue(texts(root).toString(), panel.isShown() && texts(root).containsAll(Arrays.asList("相册", "拍照")));
            root.findViewById(R.id.smiley_send).performClick();
            // The emoji pages take the input field's place.
            assertTrue(root.findViewById(R.id.more_layout).isShown() && !root.findViewById(R.id.input_text).isShown());

            EditText text = find(root.findViewById(R.id.add), EditText.class);
            text.setText("你好");
            // The send button only shows once the text change has been handled.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(root.findViewById(R.id.send).isShown());
            root.findViewById(R.id.send).performClick();
            // No service group is connected in the test, so sending ends in this note.
            assertEquals("连接客服失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
