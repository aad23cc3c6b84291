/*
 * Reads screen metrics from a Context and runs small UI actions. Width and height come from
 * display metrics unless the global applet config turns on float mode; then the float window's
 * configured size is used instead. Full-screen detection compares the display's real size, and
 * orientation falls back to 1 when there is no configuration. Toasts are posted to the UI thread
 * through Anko's runOnUiThread using the two Function1 classes at the bottom.
 */
package com.syvonix.lib.applet.ext;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.main.FinAppletManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ContextKt {

    public static final int getStatusBarHeight(@NotNull Context $this$getStatusBarHeightInPixel) {
        int height = 0;
        // Looks up the system status_bar_height dimen by name; an id of 0 means not found, and the
        // height then stays 0.
        int resourceId = $this$getStatusBarHeightInPixel.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = $this$getStatusBarHeightInPixel.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static final int getScreenWidth(@NotNull Context $this$screenWidth) {
        Resources resources = $this$screenWidth.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return resources.getDisplayMetrics().widthPixels;
    }

    public static final int getFloatScreenWidth(@NotNull Context $this$floatScreenWidth) {
        // getFinAppConfig's result is used directly; only the nullable UI config and float window
        // config are checked.
        FinAppConfig.UIConfig uiConfig = FinAppletManager.Companion.getFinAppConfig().getUiConfig();
        FinAppConfig.UIConfig.FloatWindowConfig windowConfig = uiConfig == null ? null : uiConfig.getFloatWindowConfig();
        // With no float config, or float mode off, the full screen width is returned. Otherwise
        // the configured float width is returned as stored, with no unit conversion here.
        if (windowConfig == null || !windowConfig.floatMode) {
            return getScreenWidth($this$floatScreenWidth);
        }
        return windowConfig.width;
    }

    public static final int getScreenHeight(@NotNull Context $this$screenHeight) {
        Resources resources = $this$screenHeight.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return resources.getDisplayMetrics().heightPixels;
    }

    public static final int getFloatScreenHeight(@NotNull Context $this$floatScreenHeight) {
        FinAppConfig.UIConfig uiConfig = FinAppletManager.Companion.getFinAppConfig().getUiConfig();
        FinAppConfig.UIConfig.FloatWindowConfig windowConfig = uiConfig == null ? null : uiConfig.getFloatWindowConfig();
        // Same rule as the float width: the configured height is used only when float mode is on.
        if (windowConfig == null || !windowConfig.floatMode) {
            return getScreenHeight($this$floatScreenHeight);
        }
        return windowConfig.height;
    }

    public static final int getScreenOrientation(@NotNull Context $this$screenOrientation) {
        Configuration config = null;
        Resources resources = $this$screenOrientation.getResources();
        if (resources != null) {
            config = resources.getConfiguration();
        }
        // 1 equals Configuration.ORIENTATION_PORTRAIT, used when the resources or configuration
        // are missing.
        return config != null ? config.orientation : 1;
    }

    public static final boolean isFullScreenDevice(@NotNull Context $this$isFullScreenDevice) {

        // Releases before Lollipop are always reported as not full-screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        Object systemService = $this$isFullScreenDevice.getSystemService(Context.WINDOW_SERVICE);
        WindowManager wm = (WindowManager) (systemService instanceof WindowManager ? systemService : null);

        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                Point point = new Point();
                // getRealSize includes system decoration areas, unlike display metrics, so the
                // ratio reflects the whole panel.
                display.getRealSize(point);
                float width = point.x;
                float height = point.y;

                // A zero dimension would make the ratio meaningless or divide by zero, so the
                // method reports false instead.
                if (width < 1 || height < 1) {
                    return false;
                }

                // The swap puts the long side in width, so the test works in either orientation.
                // For example, 1080x2340 gives 2340/1080 ≈ 2.17 and counts as full-screen, while
                // 1080x1920 gives about 1.78 and does not.
                if (width < height) {
                    float temp = width;
                    width = height;
                    height = temp;
                }

                // Aspect ratio of at least 2:1 counts as a full-screen device
                return (width / height) >= 2f;
            }
        }
        return false;
    }

    public static final void overrideActivityTransition(@NotNull Context $this$overridePendingTransition, int enter, int exit) {
        Activity activity = null;
        // Only an Activity can override its transition; any other context makes this a no-op.
        activity = $this$overridePendingTransition instanceof Activity ? (Activity) $this$overridePendingTransition : null;
        if (activity != null) {
            activity.overridePendingTransition(enter, exit);
        }
    }

    public static final void showToast(@NotNull Context $this$toastOnUiThread, @StringRes int message) {
        // The toast is built and shown on the UI thread, so this can be called from a background
        // thread.
        org.jetbrains.anko.AsyncKt.runOnUiThread($this$toastOnUiThread, new ToastResId(message));
    }

    public static final void showToast(@NotNull Context $this$toastOnUiThread, @NotNull CharSequence message) {
        org.jetbrains.anko.AsyncKt.runOnUiThread($this$toastOnUiThread, new ToastText(message));
    }

    /**
     * Carries a string resource id, which Toast.makeText resolves when the lambda runs.
     */
    private static final class ToastResId extends Lambda implements Function1 {
        public final void show(@NotNull Context receiver) {
            Toast toast = Toast
                    .makeText(receiver, message, Toast.LENGTH_SHORT);
            toast.show();
        }

        @Override
        public Object invoke(Object o) {
            show((Context) o);
            return Unit.INSTANCE;
        }

        ToastResId(int i) {
            super(1);
            this.message = i;
        }
        private final int message;
    }

    /**
     * Same as ToastResId, but it holds the text itself.
     */
    private static final class ToastText extends Lambda implements Function1 {
        public final void show(@NotNull Context receiver) {
            Toast toast = Toast
                    .makeText(receiver, message, Toast.LENGTH_SHORT);
            toast.show();
        }

        @Override
        public Object invoke(Object o) {
            show((Context) o);
            return Unit.INSTANCE;
        }

        ToastText(CharSequence charSequence) {
            super(1);
            this.message = charSequence;
        }
        private final CharSequence message;
    }
}
