package cn.galvizo.acg.act.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.my.AboutAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.databinding.ActivityDebugBinding;

/**
 * Five taps on the About title open the debug screen under its own title: its two switches show the saved settings
 * and its info text names the native indicator library's version. Choosing the development servers fills their
 * hosts, and saving applies them.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActTest {

    /**
     * A depth-first search for the first TextView whose text is exactly this; null when there is
     * none.
     */
    private static View titled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = titled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void fiveTitleTapsOpenTheDebugTools() throws Exception {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        // Pointing the native library directory at target/jni lets the info text name the
        // indicator library's version.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/jni").getAbsolutePath();
        AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
        View title = titled(about.getWindow().getDecorView(), "关于我们");
        for (int i = 0; i < 5; i++) {
            title.performClick();
        }
        Intent debug = shadowOf(about).getNextStartedActivity();
        assertEquals(DebugAct.class.getName(), debug.getComponent().getClassName());

        DebugAct act = Robolectric.buildActivity(DebugAct.class, debug).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The binding is a private field, read by reflection, so renaming it breaks this test.
        Field field = DebugAct.class.getDeclaredField("binding");
        field.setAccessible(true);
        ActivityDebugBinding binding = (ActivityDebugBinding) field.get(act);
        assertTrue(titled(binding.debugTitleBar, "调试") != null);
        assertTrue(binding.switchOne.isShown() && binding.switchTwo.isShown());
        String info = binding.infoText.getText().toString();
        assertTrue(info, info.contains("指标so版本: indicator-1.0"));

        // The saved host type is restored in finally so later tests are not left on the
        // development servers.
        int hostType = DebugConfig.getHostType();
        try {
            // Choosing rb_rel fills in the development hosts; the click is posted, so idle before
            // reading them.
            act.findViewById(R.id.rb_rel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://dev.m.finapp.example/", binding.portEdit.getText().toString());
            act.findViewById(R.id.btn_save).performClick();
            assertEquals("配置已保存并生效，建议重启应用", ShadowToast.getTextOfLatestToast());
            // Saving switches the host type to 1 and applies that type's web host.
            assertEquals(1, DebugConfig.getHostType());
            assertEquals("http://mobilelan.finapp.example/webapp/", DebugConfig.getHostWebApi());
        } finally {
            DebugConfig.setHostType(hostType);
            // resetHOST after restoring, so the app stops using the development hosts.
            RequestUrl.resetHOST();
        }
    }
}
