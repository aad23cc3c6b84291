package cn.galvizo.acg.video.offline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoBasicModel;

/** A row of the offline video list: download progress as sizes, and how much of the video was watched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoOfflineItemTest {

    @Test
    public void downloadProgressShowsAsSizesAndWatchedShareAsText() {
        VideoOfflineItem item = VideoOfflineItem.create("K线入门");
        item.totalSize.set(200L * 1024 * 1024);
        // The argument is a percentage: 40% of 200 MB is 80 MB downloaded.
        item.updateProgress(40);
        assertEquals("80MB", VideoOfflineItem.formatSize(item.downloadedSize.get()));
        assertEquals("200MB", VideoOfflineItem.formatSize(item.totalSize.get()));
        // Below 1024 bytes the unit is Byte; 1536 = 1.5 × 1024 gives 1.5KB, and 1342177280 = 1.25
        // × 1024³ gives 1.25GB.
        assertEquals("999Byte", VideoOfflineItem.formatSize(999));
        assertEquals("1.5KB", VideoOfflineItem.formatSize(1536));
        assertEquals("1.25GB", VideoOfflineItem.formatSize(1342177280L));

        item.videoBasic = new VideoBasicModel();
        // Without a duration there is no watched share, so the text is empty.
        assertEquals("", item.getProgressText());
        item.videoBasic.duration = 1200;
        item.videoBasic.currentProgress = 5;
        // 5 of 1200 s is about 0.4%, below 1%; 300 of 1200 is 25%; reaching the duration reads as
        // 已看完.
        assertEquals("观看不足1%", item.getProgressText());
        item.videoBasic.currentProgress = 300;
        assertEquals("观看至25%", item.getProgressText());
        item.videoBasic.currentProgress = 1200;
        assertEquals("已看完", item.getProgressText());
    }
}
