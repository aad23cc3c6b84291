package cn.galvizo.acg.video.offline;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.ServedApp;
import cn.galvizo.video.core.VideoDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VideoOfflineActTest {

    /** The offline list (skstock://video-downloadlist) shows a download under 正在缓存 with the served course's name and teacher. */
    @Test
    public void aDownloadIsListed() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // The name and teacher the row shows come only from this answer, matched by
            // videoIdentity vod-1.
            app.detail("Video/Video/QueryBasicInfoList", "[{\"videoIdentity\":\"vod-1\",\"videoId\":\"11\",\"videoName\":\"K线入门\",\"teacher\":\"王老师\",\"duration\":1200}]");
            Activity main = app.start();
            // The download starts without any video screen; the list must pick it up.
            VideoDownloadManager.download("vod-1");
            AppRouter.openRoute(main, "skstock://video-downloadlist", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*正在缓存\\|.*K线入门.*王老师.*")));
            // The list asked the server for this download's info by its identity.
            assertTrue(app.asked("Video/Video/QueryBasicInfoList", "vod-1"));
            // the row's dashed separator is a 1dp line (its default 10px strokes made two grey blocks)
            View dash = ServedApp.find(act, cn.galvizo.acg.widget.DashView.class);
            // One dp rounded to whole pixels, e.g. 3 px at density 3.
            assertTrue(dash.getHeight() + "px", dash.getHeight() == Math.round(act.getResources().getDisplayMetrics().density));
            ServedApp.png(act, "video-offline");
            // Removed so the download doesn't carry over into the next test's list.
            VideoDownloadManager.delete("vod-1");
        }
    }

    /** A long press on a download offers 删除 (its menu was empty); 删除 takes the download off the list. */
    @Test
    public void longPressDeletesADownload() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("Video/Video/QueryBasicInfoList", "[{\"videoIdentity\":\"vod-2\",\"videoId\":\"12\",\"videoName\":\"均线入门\",\"teacher\":\"李老师\"}]");
            Activity main = app.start();
            VideoDownloadManager.download("vod-2");
            AppRouter.openRoute(main, "skstock://video-downloadlist", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).contains("均线入门")));
            // The match is the text view; its parents are climbed to the row that takes the long
            // press.
            View row = ServedApp.find(act.getWindow().getDecorView(), "均线入门 (李老师)");
            while (!row.isLongClickable()) row = (View) row.getParent();
            row.performLongClick();
            // The long-press menu shows as the latest popup window.
            View menu = ServedApp.find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
            // The clickable menu item is the parent of the 删除 text.
            assertTrue(menu != null);
            ((View) menu.getParent()).performClick();
            // Polls until the row is gone after the delete.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> !ServedApp.texts(act).contains("均线入门")));
        }
    }
}
