package cn.galvizo.acg.video.offline;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.ServedApp;
import cn.galvizo.video.core.VideoDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VideoOfflineActTest {

    /** The offline list (skstock://video-downloadlist) shows a download under 正在缓存 with the served course's name and teacher. */
    @Test
    public void aDownloadIsListed() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("Video/Video/QueryBasicInfoList", "[{\"videoIdentity\":\"vod-1\",\"videoId\":\"11\",\"videoName\":\"K线入门\",\"teacher\":\"王老师\",\"duration\":1200}]");
            Activity main = app.start();
            VideoDownloadManager.download("vod-1");
            AppRouter.openRoute(main, "skstock://video-downloadlist", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*正在缓存\\|.*K线入门.*王老师.*")));
            assertTrue(app.asked("Video/Video/QueryBasicInfoList", "vod-1"));
            ServedApp.png(act, "video-offline");
            VideoDownloadManager.delete("vod-1");
        }
    }
}
