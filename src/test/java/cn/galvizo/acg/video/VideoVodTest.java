package cn.galvizo.acg.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.ServedApp;
import cn.galvizo.sky.libs.act.EMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VideoVodTest {

    /**
     * A recorded video (skstock://playvideo): the player refuses it here, and the screen shows its load-failed page over
     * the player; the page's download of it is then listed in the download list (skstock://video-downloadlist).
     */
    @Test
    public void refusedVideoShowsTheErrorPageAndItsDownloadIsListed() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // playType 100 is the recorded case; the basic-info answer gives the name the download
            // list shows.
            app.detail("video/play/Detail", "[{\"videoSource\":10,\"playType\":100,\"videoIdentity\":\"V1\",\"playId\":\"V1\",\"videoNameCn\":\"基金定投入门\"}]")
               .detail("Video/Video/QueryBasicInfoList", "[{\"videoIdentity\":\"V1\",\"videoName\":\"基金定投入门\",\"teacher\":\"王老师\"}]");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://playvideo?id=V1", null);
            Activity video = ServedApp.next(main);
            // until keeps polling; the screen text is the failure message if it never appears.
            assertTrue(ServedApp.texts(video), ServedApp.until(() -> ServedApp.texts(video).contains("会场被挤爆啦，稍后再来试试吧~|刷新重试|")));
            ServedApp.png(video, "vod");

            // Calls the page's JS object directly, as the page's script would, with the same video
            // id V1.
            new EMJavascriptObject((EMActivity) video, ServedApp.find(video, WebViewEx.class), null).downloadVideo("{\"videoId\":\"V1\"}");
            assertTrue(ServedApp.clickInDialog("是")); // 当前为非wifi条件，是否继续下载？
            // The list is opened from the video screen, so it sits above it in the task.
            AppRouter.openRoute(video, "skstock://video-downloadlist", null);
            Activity downloads = ServedApp.next(video);
            assertTrue(ServedApp.texts(downloads), ServedApp.until(() -> ServedApp.texts(downloads).contains("基金定投入门")));
            ServedApp.png(downloads, "offline");
        }
    }
}
