package cn.galvizo.acg.act.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall screen lets the RecyclerView lay out all four rows. It only has children for the rows
 * that fit, and the count below relies on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class PrivacySettingActTest {

    /**
     * These are in adapter order. Row i must show NAMES[i].
     */
    private static final String[] NAMES = {"允许晴川助手使用相机功能", "允许晴川助手使用录音(麦克风)功能",
            "允许晴川助手查看电话信息", "允许晴川助手使用内存卡(存储)功能"};

    /** The privacy screen lists its permissions through PrivacySettingAdapter: one row each, showing its text, its state and the way to the system settings. */
    @Test
    public void permissionRowsShow() {
        // No boot or server is needed. The rows come from the screen's own list.
        PrivacySettingAct act = Robolectric.buildActivity(PrivacySettingAct.class).setup().get();
        RecyclerView list = find(act.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            // No permission is granted in the test, so every row reads 未开启.
            assertTrue(texts.toString(), texts.contains(NAMES[i]) && texts.contains("未开启") && texts.contains("去设置"));
        }
    }

    /**
     * Only shown TextViews count, in depth-first order.
     */
    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /**
     * Returns the first match, depth-first in child order, or null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
