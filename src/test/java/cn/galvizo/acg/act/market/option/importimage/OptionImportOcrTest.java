package cn.galvizo.acg.act.market.option.importimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityOptionImportHomeBinding;
import cn.galvizo.emstock.databinding.ActivityOptionImportListBinding;

/**
 * Importing from a picture: the OCR service can't be had, so its licence is refused and the camera import says the
 * module did not start; a picture of holdings picked from the gallery is recognised as nothing and the list screen
 * shows the failure with its re-upload button.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionImportOcrTest {

    /**
     * Twenty-five rounds of a 20 ms sleep and a main-looper idle, about half a second. This gives
     * background work time to post its results to the main thread.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads the private field named binding. getDeclaredField looks only at the activity's own
     * class, not at its superclasses.
     */
    private static Object binding(Object act) throws Exception {
        Field field = act.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(act);
    }

    @Test
    public void nothingIsRecognised() throws Exception {
        // Granted up front so neither import path stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EMApplication.initState = 0; // booted, as BootAct leaves it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionImportHomeAct.class).putExtra("key_group_id", 0L);
        OptionImportHomeAct home = Robolectric.buildActivity(OptionImportHomeAct.class, intent).setup().get();
        idle();
        ((ActivityOptionImportHomeBinding) binding(home)).btnImport.performClick();
        idle();
        assertEquals("Ocr模块初始化未成功", ShadowToast.getTextOfLatestToast());
        // The failed start leaves the home screen where it is.
        assertNull(shadowOf(home).getNextStartedActivity());

        File picture = File.createTempFile("holdings", ".jpg");
        // A four-byte file with no picture in it, so recognition finds nothing.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        OptionImportListAct.startFromImage(home, "import", Uri.fromFile(picture), 5);
        // startFromImage only records the start on the home screen's shadow, so the list screen is
        // built from that recorded intent.
        OptionImportListAct list = Robolectric.buildActivity(OptionImportListAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        ActivityOptionImportListBinding shown = (ActivityOptionImportListBinding) binding(list);
        assertEquals(View.VISIBLE, shown.failView.getVisibility());
        assertEquals(list.getString(R.string.ocr_fail_hold), shown.statusText.getText().toString());
        assertNull(shown.statusText.getBackground()); // plain text, not the red button the theme paints
        assertEquals(list.getString(R.string.reupload_img), shown.actionButton.getText().toString());
    }
}
