/*
 * Measures the soft keyboard height with a zero-width, full-height popup laid over the activity's
 * content view that resizes with the input method. On each global layout pass it compares the
 * bottom of the popup's visible display frame with a remembered baseline. Callers add listeners
 * and then call show once the content view has a window token; close clears the listeners and
 * dismisses the popup. Listeners get the height difference when it exceeds a quarter of the screen
 * height, or 0 when the frame bottom returns exactly to the baseline.
 */
package com.syvonix.lib.applet.container;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.ext.ContextKt;

import java.util.ArrayList;
import java.util.List;

public class KeyboardHeightProvider extends PopupWindow {
    private View anchorView;
    private View contentView;

    /**
     * Screen height plus status bar height; a quarter of it is the threshold that separates a
     * keyboard opening from a minor layout change.
     */
    private int screenHeight;

    private int portraitKeyboardHeight;
    private int landscapeKeyboardHeight;
    /**
     * Baseline frame bottom taken while the keyboard counts as closed; it starts at 0, so the
     * first pass gives a negative difference and only records the baseline.
     */
    private int lastBottom;

    private List<KeyboardHeightListener> listeners = new ArrayList<>();

    private Activity activity;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.fin_applet_popup_window, null, false);

        setContentView(contentView);
        // Resize mode plus INPUT_METHOD_NEEDED make the popup window shrink when the keyboard
        // appears, which is what moves the visible frame bottom.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        anchorView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup out of sight while the full height still tracks how far the
        // window extends.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        screenHeight = ContextKt.getScreenHeight(activity) + ContextKt.getStatusBarHeight(activity);

        // The listener sits on the popup's own content view, so it fires whenever the popup is
        // resized by the input method.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FinAppTrace.d("KeyboardHeightProvider", "onGlobalLayout");
                if (contentView != null) {
                    handleGlobalLayout();
                }
            }
        });
    }

    private void notifyListeners(int heightDifference, int orientation) {
        if (!listeners.isEmpty()) {
            for (KeyboardHeightListener listener : listeners) {
                listener.onKeyboardHeightChanged(heightDifference, orientation);
            }
        }
    }

    private int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void handleGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int orientation = getOrientation();
        int bottom = rect.bottom;
        // Example: baseline 2000 and keyboard open with bottom 1200 gives 800; with screenHeight
        // 2200 the threshold is 550, so 800 is reported.
        int heightDifference = lastBottom - bottom;
        FinAppTrace.d("KeyboardHeightProvider", "handleOnGlobalLayout : "
                + lastBottom + " & " + bottom + " & " + heightDifference);
        // 高度差超过屏幕高度的1/4时视为软键盘弹出
        if (heightDifference > (screenHeight / 4)) {
            // 当前为打开软键盘
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                landscapeKeyboardHeight = heightDifference;
                notifyListeners(landscapeKeyboardHeight, orientation);
            } else {
                portraitKeyboardHeight = heightDifference;
                notifyListeners(portraitKeyboardHeight, orientation);
            }
        } else {
            // 键盘关闭
            lastBottom = bottom;
            // Only an exact return to the baseline reports 0; differences from 1 up to the
            // threshold move the baseline without notifying anyone.
            if (heightDifference == 0) {
                notifyListeners(0, orientation);
            }
        }
    }

    public void close() {
        listeners.clear();
        dismiss();
    }

    public void addListener(KeyboardHeightListener listener) {
        listeners.add(listener);
    }

    public void show() {
        // showAtLocation needs the anchor attached to a window, so before attachment this call
        // does nothing and must be repeated later.
        if (!isShowing() && anchorView.getWindowToken() != null) {
            // A transparent background is set before showing.
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
