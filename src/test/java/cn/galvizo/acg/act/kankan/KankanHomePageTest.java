package cn.galvizo.acg.act.kankan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.act.kankan.gridimage.GridImageLayout;
import cn.galvizo.acg.act.kankan.publish.PublishArticleAct;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.ProtocolAnswers;
import cn.galvizo.emstock.ServedApp;
import cn.galvizo.emstock.databinding.ItemGridImageBinding;

/**
 * The kankan feed (the Home sub-tab's page, here in the page host): its tabs, the lecturers strip and each post with
 * its publisher, time, text and counts (the posts' publisher header and count footer showed nothing and the feed
 * crashed on them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class KankanHomePageTest {

    /**
     * Shared with KankanRoutesTest, which serves it alone as a lecturer's info and inside POSTS as
     * a publisher.
     */
    static final String LECTURER = "{\"id\":7,\"name\":\"王老师\",\"photo\":\"\",\"remark\":\"资深投顾\",\"fansCount\":1200,\"introduction\":\"专注价值投资\",\"tag\":[\"价值投资\"]}";
    /**
     * One type-3 post, also shared with KankanRoutesTest, where its commentNum 5 and praiseNum 30
     * show as 评论 5 and 点赞 30 and its publishTime as the time text asserted in the feed.
     */
    static final String POSTS = "{\"result\":{\"code\":0},\"detail\":[{\"id\":2,\"type\":3,\"publishTime\":1700000000000,\"timeId\":99,"
            + "\"title\":\"消费龙头的长期价值\",\"summary\":\"从估值与成长看\",\"praiseNum\":30,\"commentNum\":5,\"imageUrl\":[],\"publisher\":" + LECTURER + "}]}";

    /**
     * Both the feed's post list and the lecturers strip are served.
     */
    @Test
    public void feedShowsLecturersAndPosts() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("kankan/kankan/ContentList", POSTS,
                "kankan/kankan/LecturerList", "{\"result\":{\"code\":0},\"detail\":[" + LECTURER + "]}"))) {
            Activity act = ProtocolAnswers.shell(KankanHomePage.class);
            // shows returns the texts it found, so the assert's message names what was missing.
            List<String> shown = ProtocolAnswers.shows(act, "热门", "关注", "精华", "王老师", "11-15    06:13", "消费龙头的长期价值", "从估值与成长看", "评论 5", "点赞 30");
            assertTrue(shown.toString(), shown.containsAll(List.of("热门", "关注", "精华", "王老师", "11-15    06:13", "消费龙头的长期价值", "从估值与成长看", "评论 5", "点赞 30")));
        }
    }

    /** 发布 (shown when the page is asked to show it) offers the four kinds and 取消; a kind opens the editor for it. */
    @Test
    public void publishOffersEachKind() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("kankan/kankan/ContentList", POSTS))) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShell.class)
                    .putExtra("ROOT_PAGE_INTENT", KankanHomePage.class.getName()).putExtra("key_hide_publish_btn", true);
            Activity act = Robolectric.buildActivity(ActivityShell.class, intent).setup().get();
            // Waits for 发布 to show before tapping it.
            ProtocolAnswers.shows(act, "发布");
            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "发布"));
            ProtocolAnswers.settle();
            // The kinds sit in the latest popup window, not among the activity's views.
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(ProtocolAnswers.texts(pop).toString(), ProtocolAnswers.texts(pop).containsAll(List.of("发短文", "发文章", "发视频", "发外链", "取消")));
            assertTrue(ProtocolAnswers.tap(pop, "发视频"));
            ProtocolAnswers.settle();
            Intent next = shadowOf(act).getNextStartedActivity();
            assertEquals(PublishArticleAct.class.getName(), next.getComponent().getClassName());
            // 发视频 passes its kind as the string "6".
            assertEquals("6", next.getStringExtra("type"));
        }
    }

    /** The editor's 开启打赏 and 定时发布 switches show whether they are on: a tap turns the switch's picture over. */
    @Test
    public void publishSwitchesShowTheirState() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of())) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishArticleAct.class).putExtra("type", "1");
            Activity act = Robolectric.buildActivity(PublishArticleAct.class, intent).setup().get();
            ProtocolAnswers.shows(act, "开启打赏", "定时发布");
            for (String row : List.of("开启打赏", "定时发布")) {
                // The switch is taken as the second child of the row label's parent, so a change
                // to the row's layout breaks this lookup.
                View toggle = ((ViewGroup) Screens.text(act.getWindow().getDecorView(), row).getParent()).getChildAt(1);
                // The picture is read before the tap, to compare by identity after it.
                Drawable shown = toggle.getBackground().getCurrent();
                toggle.performClick();
                ProtocolAnswers.settle();
                assertNotSame(row, shown, toggle.getBackground().getCurrent());
            }
        }
    }

    /** 发短文's picture grid shows its add cell with room; a tap on it opens the picture picker. */
    @Test
    public void publishAddCellOpensPicturePicker() throws Exception {
        // The picker is expected straight after the tap, so the camera and storage permissions are
        // granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of())) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishArticleAct.class).putExtra("type", "1");
            Activity act = Robolectric.buildActivity(PublishArticleAct.class, intent).setup().get();
            ProtocolAnswers.shows(act, "开启打赏");
            // The grid's list is the first child of GridImageLayout's first child.
            RecyclerView list = (RecyclerView) ((ViewGroup) ServedApp.find(act, GridImageLayout.class).getChildAt(0)).getChildAt(0);
            // With no picture chosen, the first cell is the add cell.
            View add = DataBindingUtil.<ItemGridImageBinding>getBinding(list.getChildAt(0)).containerLayout;
            // A zero-sized add cell still counts as shown, so width and height are checked too.
            assertTrue("add cell " + add.getWidth() + "x" + add.getHeight(), add.isShown() && add.getHeight() > 0 && add.getWidth() > 0);
            add.performClick();
            ProtocolAnswers.settle();
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(act).getNextStartedActivity().getAction());
        }
    }
}
