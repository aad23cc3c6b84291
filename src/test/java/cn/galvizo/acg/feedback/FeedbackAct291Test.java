package cn.galvizo.acg.feedback;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.ok;
import static cn.galvizo.acg.act.my.UserScreens.sent;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.tap;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.galvizo.emstock.R;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A fixed screen size keeps every field of the form laid out the same on each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class FeedbackAct291Test {

    /**
     * The feedback form shows its types and fields, refuses an empty content and sends the typed one; "我的反馈" opens
     * the user's feedback conversations, a page on this machine, in the in-app browser.
     */
    @Test
    public void formSendsTheTypedFeedback() throws Exception {
        booted();
        // The server records what is sent to each path in sent, and answers with a success reply.
        HttpServer server = serve("/user/Feedback/SaveFeedback", ok("\"true\""));
        try {
            Activity act = track(Robolectric.buildActivity(FeedbackAct291.class)).setup().get();
            View root = act.getWindow().getDecorView();
            assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("意见反馈", "我的反馈", "问题反馈", "产品建议", "其它", "添加图片", "联系方式", "提交")));
            tap(root, "提交");
            // An empty form is refused with a toast before anything is sent.
            assertEquals("请填写内容或上传图片", ShadowToast.getTextOfLatestToast());

            ((TextView) act.findViewById(R.id.feedback_content)).setText("行情刷新太慢");
            ((TextView) act.findViewById(R.id.feedback_contact)).setText("13800138000");
            tap(root, "提交");
            // The success toast comes only after the server replies, so this waits for it.
            assertTrue(idleUntil(() -> "提交成功，感谢反馈！".equals(ShadowToast.getTextOfLatestToast())));
            // The typed content must be in the sent body as the content field.
            assertTrue(sent.get("/user/Feedback/SaveFeedback"), sent.get("/user/Feedback/SaveFeedback").contains("\"content\":\"行情刷新太慢\""));

            assertTrue(tap(root, "我的反馈"));
            String history = shadowOf(act).getNextStartedActivity().getStringExtra("intent_key_url");
            // The history page is built on the start.server base and carries the user's token as a
            // query.
            assertTrue(history, history.startsWith(System.getProperty("start.server") + "ymstock/my-feedback/index.html?token="));
        } finally {
            stop(server);
        }
    }
}
