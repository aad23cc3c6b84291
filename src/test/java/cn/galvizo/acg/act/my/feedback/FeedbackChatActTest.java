package cn.galvizo.acg.act.my.feedback;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.galvizo.emstock.R;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FeedbackChatActTest {

    /**
     * The feedback home shows the question types and the user's served topics; a topic opens its chat, which shows
     * the served messages; the voice key turns the field into 按住 说话, + opens 相册/拍照, and a typed message is
     * sent to the topic.
     */
    @Test
    public void topicShowsItsMessagesAndSendsTheTypedOne() throws Exception {
        booted();
        // One time for the topic and all messages, so each is dated at this run's moment.
        long now = System.currentTimeMillis();
        // Topic 7's summary equals its first user message, so "行情刷新太慢" is expected on both
        // screens.
        HttpServer server = serve("/user/feedback/mytopics", ok("{\"flush\":true,\"end\":true,\"list\":[{\"id\":7,\"type\":3,\"status\":1,"
                        + "\"updateTime\":" + now + ",\"summary\":\"行情刷新太慢\"}]}"),
                "/user/feedback/TopicView", ok("{\"flush\":true,\"list\":["
                        + "{\"id\":2,\"user\":{\"flags\":1},\"createTime\":" + now + ",\"dataType\":1,\"content\":\"可在系统设置里调整刷新频率\"},"
                        + "{\"id\":1,\"user\":{\"flags\":2},\"createTime\":" + now + ",\"dataType\":1,\"content\":\"行情刷新太慢\"}]}"),
                "/user/feedback/SendMessage", ok("{\"id\":3,\"user\":{\"flags\":2},\"createTime\":" + now + ",\"dataType\":1,\"content\":\"谢谢\"}"));
        try {
            FeedbackHomeAct home = track(Robolectric.buildActivity(FeedbackHomeAct.class)).setup().get();
            View list = home.getWindow().getDecorView();
            assertTrue(texts(list).toString(), idleUntil(() -> texts(list).containsAll(Arrays.asList("返回", "用户反馈", "行情问题", "账号问题", "交易问题", "其他问题", "我要反馈", "行情刷新太慢"))));
            ListView topics = find(list, ListView.class);
            // Item positions count list headers, so the first topic sits at the header count; no
            // row view is needed for the click.
            topics.performItemClick(null, topics.getHeaderViewsCount(), 0);
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Made visible, since texts() only reads shown views.
            View root = track(Robolectric.buildActivity(FeedbackChatAct.class, intent)).setup().visible().get().getWindow().getDecorView();
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(Arrays.asList("返回", "用户反馈", "行情刷新太慢", "可在系统设置里调整刷新频率"))));
            // The chat must ask the server for the tapped topic's id, 7.
            assertTrue(sent.get("/user/feedback/TopicView"), sent.get("/user/feedback/TopicView").contains("\"topicId\":7"));

            root.findViewById(R.id.img_voice_text).performClick();
            assertTrue(texts(root).toString(), texts(root).contains("按住 说话"));
            root.findViewById(R.id.volume_on_normal).performClick();
            assertTrue(tap(root, "+"));
            assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("相册", "拍照")));

            // The input field is the EditText inside input_en.
            find(root.findViewById(R.id.input_en), EditText.class).setText("谢谢");
            root.findViewById(R.id.volume_center).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // the screen sends 100 ms after the tap
            // String.valueOf turns a not-yet-sent body (null) into "null" instead of throwing.
            assertTrue(idleUntil(() -> String.valueOf(sent.get("/user/feedback/SendMessage")).contains("\"content\":\"谢谢\"")));
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("谢谢")));
        } finally {
            stop(server);
        }
    }
}
