package cn.galvizo.acg.video.offline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.video.core.VideoDownloadManager;

/** The download list, with the downloader set up as BootAct sets it up: the player SDK holds no downloads here, so the list opens empty. */
@RunWith(RobolectricTestRunner.class)
public class VideoOfflineActTest {

    @Test
    public void downloadListOpensEmpty() {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        VideoDownloadManager.init(Util.getApplicationContext(), 0, RuntimeEnvironment.getApplication().getFilesDir().getPath());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoOfflineAct.start(from);
        VideoOfflineAct act = Robolectric.buildActivity(VideoOfflineAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(act.isFinishing());
        RecyclerView list = act.findViewById(0x7f090786);
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
