/*
 * Turns the on-screen position and size of the menu button container into a JSON object holding
 * two rectangles in density-independent units, one under "horizontal" and one under "vertical".
 * getBoundingClientRect reads the current orientation and the display metrics, then builds both
 * rectangles from the same layout measurement. Each builder converts pixels to dp by dividing by
 * density and truncating, and places the left edge differently depending on whether the
 * orientation value is 2. Resources are fetched from the context once, on first use.
 */
package com.syvonix.lib.applet.api.menu;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.ext.ContextKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Calculate the rect of menu button by layout
 */
public final class MenuRectCalculator {

    private final Context context;
    private final Lazy resourcesLazy$delegate;

    private final class ResourcesFactory extends Lambda<Resources> implements
            Function0<Resources> {
        ResourcesFactory() {
            super(0);
        }

        @Override
        public final Resources invoke() {
            return context.getResources();
        }
    }

    public static final String TAG = "MenuHandler";

    public MenuRectCalculator(@NotNull Context context) {
        this.context = context;
        this.resourcesLazy$delegate = LazyKt.lazy(new ResourcesFactory());
    }

    /**
     * Build Json object for horizontal
     */
    private JSONObject buildHorizontalRect(
            RelativeLayout buttonContainer,
            int orientation,
            DisplayMetrics displayMetrics) {
        float density = displayMetrics.density;
        int menuWidth = buttonContainer.getWidth();
        int menuHeight = buttonContainer.getHeight();
        // Pixel sizes become dp by dividing by density and truncating toward zero, so at density
        // 2.0 an 80x64 px container gives 40x32.
        int dpWidth = (int) ((float) menuWidth / density);
        int dpHeight = (int) ((float) menuHeight / density);

        JSONObject result = new JSONObject();
        int[] array = new int[2];
        // Fills array with the container's screen x and y in pixels.
        buttonContainer.getLocationOnScreen(array);
        int buttonLeft = array[0];
        int buttonTop = array[1];

        int dpRight;
        // With orientation 2 the left edge is simply the screen x in dp, e.g. x 600 px at density
        // 2 gives 300.
        if (orientation == 2) {
            dpRight = (int) ((float) buttonLeft / density);
        } else {
            // Otherwise the left edge is remapped from the screen size. With height 1920, status
            // bar 50, width 1080, x 900 and container width 160, menuRight is 1060 and the value
            // is (1920 + 50 - 20 - 160) / 2 = 895.
            int statusBarHeight = ContextKt.getStatusBarHeight(context);
            int screenWidth = ContextKt.getFloatScreenWidth(context);
            int screenHeight = ContextKt.getFloatScreenHeight(context);
            int menuRight = buttonLeft + menuWidth;
            dpRight = (int) ((float) (screenHeight + statusBarHeight -
                        (screenWidth - menuRight) - menuWidth) / density);
        }
        int dpTop = (int) ((float) buttonTop / density);
        int dpLeft = dpRight + dpWidth;

        try {
            // "left" takes dpRight, "right" takes dpRight plus the dp width, and "bottom" is top
            // plus the dp height, so all six values are in dp.
            result.put("width", dpWidth)
                  .put("height", dpHeight)
                  .put("left", dpRight)
                  .put("top", dpTop)
                  .put("right", dpLeft)
                  .put("bottom", dpTop + dpHeight);
            FinAppTrace.d("MenuHandler", "getMenuButtonBoundingClientRect : " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Build Json object for vertical
     */
    private JSONObject buildVerticalRect(
            RelativeLayout buttonContainer,
            int orientation,
            DisplayMetrics displayMetrics) {
        float density = displayMetrics.density;
        int menuWidth = buttonContainer.getWidth();
        int menuHeight = buttonContainer.getHeight();
        int dpWidth = (int) ((float) menuWidth / density);
        int dpHeight = (int) ((float) menuHeight / density);

        int[] array = new int[2];
        buttonContainer.getLocationOnScreen(array);
        int buttonLeft = array[0];
        int buttonTop = array[1];
        JSONObject result = new JSONObject();
        // The vertical rectangle adds the status bar height to the top and, for orientation 2, to
        // the remapped width term.
        int statusBarHeight = ContextKt.getStatusBarHeight(context);

        int dpRight;
        if (orientation == 2) {
            int screenWidth = ContextKt.getFloatScreenWidth(context);
            int screenHeight = ContextKt.getFloatScreenHeight(context);
            int menuRight = buttonLeft + menuWidth;
            // For example, height 1080, width 1920, status bar 50, x 1700 and container width 160
            // give menuRight 1860 and (1080 - (1920 + 50 - 1860) - 160) / 2 = 405.
            dpRight = (int) ((float) (screenHeight -
                        (screenWidth + statusBarHeight - menuRight) - menuWidth) / density);
        } else {
            dpRight = (int) ((float) buttonLeft / density);
        }
        // The status bar is added before dividing, so with y 40 px, status bar 50 and density 2
        // the top is 45 dp.
        int dpTop = (int) ((float) (buttonTop + statusBarHeight) / density);
        int dpLeft = dpRight + dpWidth;

        try {
            result.put("width", dpWidth)
                    .put("height", dpHeight)
                    .put("left", dpRight)
                    .put("top", dpTop)
                    .put("right", dpLeft)
                    .put("bottom", dpTop + dpHeight);
            FinAppTrace.d("MenuHandler", "getMenuButtonBoundingClientRect : " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Get menu button boundingClientRect
     */
    @NotNull
    public final JSONObject getBoundingClientRect(@NotNull RelativeLayout buttonContainer) {
        // Both rectangles are computed on every call, using the same orientation value and
        // metrics.
        int currentOrientation = ContextKt.getScreenOrientation(context);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        JSONObject merge = new JSONObject();
        try {
            merge.put("horizontal", buildHorizontalRect(
                        buttonContainer,
                        currentOrientation,
                        displayMetrics
                    )
                )
                    .put("vertical", buildVerticalRect(
                        buttonContainer,
                        currentOrientation,
                        displayMetrics
                    ));
            FinAppTrace.d(TAG, "getMenuButtonBoundingClientRect : " + merge);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return merge;
    }

    private Resources getResources() {
        Lazy lazy = resourcesLazy$delegate;
        return (Resources) lazy.getValue();
    }


}
