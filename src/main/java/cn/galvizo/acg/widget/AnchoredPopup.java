package cn.galvizo.acg.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 指向某个 View 弹出的气泡浮层。内容为 contentView，bubble 是其中画箭头的气泡容器。
 * 可设点击内容即关闭、点击外部关闭、显示若干毫秒后自动关闭，以及相对锚点的边距。
 */
public class AnchoredPopup extends PopupWindow {

    private final View bubble;
    private boolean cancelOnTouch;
    private long showDuration;
    private int marginX;
    private int marginY;
    private final Runnable dismissTask = this::dismiss;

    public AnchoredPopup(View contentView, Object bubble) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Falls back to the content view, so setPadding and getBubble still work when no bubble
        // view is given.
        this.bubble = bubble instanceof View ? (View) bubble : contentView;
        // A background drawable is set so that outside touches can dismiss the window on older
        // platforms.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        contentView.setOnClickListener(v -> {
            // Read at click time, so setCancelOnTouch also applies to a popup that is already
            // built.
            if (cancelOnTouch) {
                dismiss();
            }
        });
    }

    public View getBubble() {
        return bubble;
    }

    public void setCancelOnTouch(boolean cancel) {
        cancelOnTouch = cancel;
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        // Has the same effect as setDismissOnOutsideTouch.
        setOutsideTouchable(cancel);
    }

    public void setDismissOnOutsideTouch(boolean dismiss) {
        setOutsideTouchable(dismiss);
    }

    public void setPopupFocusable(boolean focusable) {
        setFocusable(focusable);
    }

    public void setAnimStyle(int style) {
        setAnimationStyle(style);
    }

    /** 显示后经过 duration 毫秒自动关闭；0 为不自动关闭 */
    public void setShowDuration(long duration) {
        showDuration = duration;
    }

    public void setMarginX(int margin) {
        marginX = margin;
    }

    public void setMarginY(int margin) {
        marginY = margin;
    }

    public void setMargin(int margin) {
        marginX = margin;
        marginY = margin;
    }

    public void setPadding(int padding) {
        bubble.setPadding(padding, padding, padding, padding);
    }

    /** 在锚点下方弹出，按偏移与边距平移 */
    public void showArrowTo(View anchor, Object relativePos, int offsetX, int offsetY) {
        // An anchor with no window token is not attached to a window, so nothing is shown.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // Margins add to the offsets: offsetX 10 with marginX 4 shifts the popup by 14 px.
        showAsDropDown(anchor, offsetX + marginX, offsetY + marginY);
        View content = getContentView();
        // Any pending auto-dismiss is cancelled first, so a repeated show restarts the timer
        // instead of closing early.
        content.removeCallbacks(dismissTask);
        if (showDuration > 0) {
            content.postDelayed(dismissTask, showDuration);
        }
    }

    public void showArrowTo(View anchor, Object relativePos) {
        showArrowTo(anchor, relativePos, 0, 0);
    }
}
