/*
 * Reaches the Toolbar's private navigation button by reflection so its background can be changed.
 */
package com.syvonix.lib.applet.ext;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToolbarKt {
    @Nullable
    public static final ImageButton getNavigationButton(@NotNull Toolbar toolbar) {
        Object obj;
        try {
            // Depends on the private field name inside AppCompat's Toolbar; if the field is absent
            // the lookup throws, and null is returned after logging.
            Field declaredField = Toolbar.class.getDeclaredField("mNavButtonView");
            declaredField.setAccessible(true);
            Object obj2 = declaredField.get(toolbar);
            // The field is null until a navigation icon is set, and any value that is not an
            // ImageButton is also treated as absent.
            if (obj2 instanceof ImageButton) {
                obj = obj2;
            } else {
                obj = null;
            }
            return (ImageButton) obj;
        } catch (Exception e2) {
            Log.e("View", "setNavigationButton", e2);
            return null;
        }
    }

    public static final void setNavigationButtonBackground(@NotNull Toolbar toolbar, @Nullable Drawable drawable) {
        ImageButton navigationButton = getNavigationButton(toolbar);
        // With no button nothing happens, and the drawable is not kept for later.
        if (navigationButton != null) {
            navigationButton.setBackground(drawable);
        }
    }
}
