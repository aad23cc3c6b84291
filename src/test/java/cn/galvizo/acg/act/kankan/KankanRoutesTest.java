package cn.galvizo.acg.act.kankan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.uibase.ProtocolAnswers;

/** The kankan screens opened by their routes: rankings, a lecturer's profile, posts and columns, favourites, messages and favourite columns, publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class KankanRoutesTest {

    /**
     * The same one post as the feed test, so each screen's post texts match.
     */
    private static final String POSTS = KankanHomePageTest.POSTS;

    @Test
    public void rankingsListTheDaysPosts() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("kankan/kankan/HotList", POSTS))) {
            // The rankings screen is opened by its route alone.
            Activity act = ProtocolAnswers.openRoute("skstock://kankan-toplist");
            List<String> shown = ProtocolAnswers.shows(act, "精华", "日榜", "周榜", "月榜", "消费龙头的长期价值", "点赞 30");
            assertTrue(shown.toString(), shown.containsAll(List.of("精华", "日榜", "周榜", "月榜", "消费龙头的长期价值", "点赞 30")));
        }
    }

    @Test
    public void lecturerShowsProfileTagsAndPosts() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("kankan/kankan/LecturerContentList", POSTS,
                "kankan/kankan/LecturerInfo", "{\"result\":{\"code\":0},\"detail\":" + KankanHomePageTest.LECTURER + "}"))) {
            // lecturer_id 7 matches the id in LECTURER.
            Activity act = ProtocolAnswers.openRoute("skstock://kankan-lecturer?lecturer_id=7");
            List<String> shown = ProtocolAnswers.shows(act, "王老师", "+ 关注", "价值投资", "专注价值投资", "1200", "粉丝", "消费龙头的长期价值");
            assertTrue(shown.toString(), shown.containsAll(List.of("王老师", "+ 关注", "价值投资", "专注价值投资", "1200", "粉丝", "消费龙头的长期价值")));
        }
    }

    /** A lecturer with courses: the 专栏 tab beside posts and course videos lists the lecturer's columns with their counts; a column opens with its head and articles. */
    @Test
    public void lecturerColumnsTabListsTheColumns() throws Exception {
        // The same reply also serves ColumnDetail, so the opened column's head shows this column.
        String columns = "{\"result\":{\"code\":0},\"detail\":[{\"id\":3,\"columnName\":\"价值投资十讲\",\"lecturerId\":7,"
                + "\"lecturerName\":\"王老师\",\"description\":\"从财报读懂好公司\",\"favoriteCount\":56,\"contentCount\":10,\"praiseCount\":88}]}";
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("kankan/kankan/LecturerContentList", POSTS,
                "kankan/kankan/LecturerInfo", "{\"result\":{\"code\":0},\"detail\":" + KankanHomePageTest.LECTURER + "}",
                "kankan/kankan/LecturerColumnList", columns, "kankan/kankan/ColumnDetail", columns,
                "kankan/kankan/ColumnContentList", POSTS.replace("\"detail\":[{", "\"detail\":[{\"id\":1,\"content\":{").replace("}]}", "}}]}")))) {
            // course_code marks a lecturer with courses, whose 专栏 tab this test needs.
            Activity act = ProtocolAnswers.openRoute("skstock://kankan-lecturer?lecturer_id=7&course_code=K7");
            ProtocolAnswers.shows(act, "专栏");
            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "专栏"));
            // 56, 10 and 88 are the column's favoriteCount, contentCount and praiseCount.
            List<String> want = List.of("价值投资十讲", "作者：王老师", "介绍：从财报读懂好公司", "56", "10", "88");
            List<String> shown = ProtocolAnswers.shows(act, want.toArray(new String[0]));
            assertTrue(shown.toString(), shown.containsAll(want));

            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "价值投资十讲"));
            ProtocolAnswers.settle();
            // The column opens as a new activity started from the lecturer's.
            Activity column = ProtocolAnswers.started(act);
            want = List.of("价值投资十讲", "+ 收藏", "作者：王老师", "内容", "收藏", "点赞", "消费龙头的长期价值");
            shown = ProtocolAnswers.shows(column, want.toArray(new String[0]));
            assertTrue(shown.toString(), shown.containsAll(want));
        }
    }

    @Test
    public void myKankanShowsFavouritesAndMessages() throws Exception {
        // Favourites use the same wrapping as column contents.
        String favourites = POSTS.replace("\"detail\":[{", "\"detail\":[{\"id\":1,\"content\":{").replace("}]}", "}}]}");
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("kankan/kankan/FavoriteList", favourites,
                "kankan/kankan/MessageList", "{\"result\":{\"code\":0},\"detail\":[{\"id\":1,\"senderName\":\"王老师\",\"messageContent\":\"今晚直播见\",\"createTime\":1700000000000}]}",
                "kankan/kankan/ColumnFavoriteList", "{\"result\":{\"code\":0},\"detail\":[{\"id\":1,\"columnId\":3,\"column\":{\"id\":3,"
                        + "\"columnName\":\"价值投资十讲\",\"lecturerName\":\"王老师\",\"description\":\"从财报读懂好公司\",\"favoriteCount\":56,\"isFavorite\":true}}]}"))) {
            Activity act = ProtocolAnswers.openRoute("skstock://kankan-my");
            List<String> shown = ProtocolAnswers.shows(act, "收藏", "消息", "消费龙头的长期价值");
            assertTrue(shown.toString(), shown.containsAll(List.of("收藏", "消息", "消费龙头的长期价值")));
            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "消息"));
            // A message row joins sender and text with three spaces.
            shown = ProtocolAnswers.shows(act, "2023-11-15", "王老师   今晚直播见");
            assertTrue(shown.toString(), shown.containsAll(List.of("2023-11-15", "王老师   今晚直播见")));
            // 专栏 here lists the favourite columns.
            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "专栏"));
            shown = ProtocolAnswers.shows(act, "价值投资十讲", "作者：王老师");
            assertTrue(shown.toString(), shown.containsAll(List.of("价值投资十讲", "作者：王老师")));
        }
    }

    /** Publishing an article without sign-in: the editor's fields with their hints and the switches; no panel covers the editor. */
    @Test
    public void publishShowsTheArticleEditor() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of())) {
            // type=3 opens the article editor, and no user is signed in.
            Activity act = ProtocolAnswers.openRoute("skstock://kankan-publish?type=3");
            List<String> shown = ProtocolAnswers.shows(act, "发文 - 文章", "开启打赏", "定时发布");
            assertTrue(shown.toString(), shown.containsAll(List.of("发文 - 文章", "开启打赏", "定时发布")));
            List<String> hints = new java.util.ArrayList<>();
            // Only shown EditTexts give their hints, so a field that is hidden does not pass.
            collectHints(act.getWindow().getDecorView(), hints);
            assertTrue(hints.toString(), hints.containsAll(List.of("请输入标题", "分享你的观点…")));
        }
    }

    /**
     * Walks the views depth first, in child order.
     */
    private static void collectHints(android.view.View v, List<String> hints) {
        if (v instanceof android.widget.EditText && v.isShown()) hints.add(String.valueOf(((android.widget.EditText) v).getHint()));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectHints(((android.view.ViewGroup) v).getChildAt(i), hints);
    }
}
