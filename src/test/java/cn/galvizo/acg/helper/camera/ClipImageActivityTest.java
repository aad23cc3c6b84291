package cn.galvizo.acg.helper.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import cn.galvizo.emstock.ServedApp;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipImageActivityTest {

    /** The crop screen shows the picked image under its square; 确定 writes the square as a 512x512 PNG and hands its path back. */
    @Test
    public void confirmSavesTheCrop() throws Exception {
        try (ServedApp app = new ServedApp()) {
            Activity main = app.start();
            File src = new File(main.getFilesDir(), "pick.png"), out = new File(main.getFilesDir(), "crop.png");
            // The picked image is solid red, so any square cut from it is red and the centre check
            // holds wherever the crop square sits.
            Bitmap picked = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            picked.eraseColor(Color.RED);
            try (FileOutputStream os = new FileOutputStream(src)) {
                picked.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            // The out path given here is the one the result must hand back as out_path.
            ClipImageActivity.start(main, 0, src.getPath(), out.getPath(), 7);
            Activity act = ServedApp.next(main);
            ServedApp.png(act, "clip");
            assertTrue(ServedApp.click(act, "确定"));
            // The result code and intent are read only once the screen is finishing, after the
            // save has run.
            assertTrue(ServedApp.until(() -> act.isFinishing()));
            assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
            assertEquals(out.getPath(), shadowOf(act).getResultIntent().getStringExtra("out_path"));
            Bitmap saved = BitmapFactory.decodeFile(out.getPath());
            // The saved crop is 512 wide, and (256, 256) is its centre pixel.
            assertEquals(512, saved.getWidth());
            assertEquals(Color.RED, saved.getPixel(256, 256));
        }
    }
}
