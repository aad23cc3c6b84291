package cn.galvizo.acg.act.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.emstock.ServedApp;
import cn.galvizo.sky.libs.act.EMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FileReaderActTest {

    /** A downloaded document opened while the document SDK refuses its reader: the user is told 文件打开失败 and is back where they were. */
    @Test
    public void refusedReaderTellsTheUser() throws Exception {
        try (ServedApp app = new ServedApp()) {
            Activity main = app.start();
            // A pdf path under the app's own files directory, opened from the main screen.
            EMFileUtils.openFile((EMActivity) main, main.getFilesDir() + "/a.pdf", "pdf");
            // The reader screen is started, and it finishes itself once its reader is refused.
            Activity act = ServedApp.next(main);
            assertEquals("文件打开失败", ShadowToast.getTextOfLatestToast());
            assertTrue(act.isFinishing());
        }
    }
}
