package cn.galvizo.acg.act.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.ServedApp;

import me.relex.photodraweeview.PhotoDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PhotoViewActivityTest {

    /** The image viewer asks for the image it is given and lays its photo view over the whole screen. */
    @Test
    public void photoFillsTheScreen() throws Exception {
        try (ServedApp app = new ServedApp()) {
            Activity main = app.start();
            main.startActivity(new Intent(main, PhotoViewActivity.class).putExtra("uri", "http://127.0.0.1:1/k.png").putExtra("fromWeb", true));
            Activity act = ServedApp.next(main);
            PhotoDraweeView photo = act.findViewById(R.id.photo_view);
            View content = act.findViewById(android.R.id.content);
            assertEquals(content.getHeight(), photo.getHeight());
            assertTrue(photo.getController().toString(), photo.getController().toString().contains("http://127.0.0.1:1/k.png"));
            ServedApp.png(act, "photo");
        }
    }
}
