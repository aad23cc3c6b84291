package cn.galvizo.acg.util;

import android.view.Window;
import android.view.WindowManager;

/**
 * 当前窗口的亮度，0 到 255，不改系统设置。
 */
public class BrightnessUtils {

    /** 窗口未单独设亮度时按中间值 128 计 */
    public static int getWindowBrightness(Window window) {
        float b = window.getAttributes().screenBrightness;
        return b < 0 ? 128 : Math.round(b * 255);
    }

    public static void setWindowBrightness(Window window, int brightness) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Clamped to 1..255, then scaled to 0..1: 128 becomes 0.502, which getWindowBrightness
        // reads back as 128.
        lp.screenBrightness = Math.max(1, Math.min(255, brightness)) / 255f;
        window.setAttributes(lp);
    }
}
