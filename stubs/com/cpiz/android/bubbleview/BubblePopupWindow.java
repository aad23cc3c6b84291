// Stand-in for BubbleView (com.cpiz.android.bubbleview): BubblePopupWindow, a popup holding a bubble view, placed
// beside an anchor (RelativePos) with its arrow pointing at the anchor.
package com.cpiz.android.bubbleview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

    private final BubbleStyle mBubbleView;
    private int mPadding;
    private int mMargin;
    private long mDelayMillis = 0;
    private final Runnable mDismissRunnable = this::dismiss;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (bubbleView == null) {
            throw new NullPointerException("Bubble can not be null");
        }
        mBubbleView = bubbleView;
        mPadding = (int) (8 * contentView.getResources().getDisplayMetrics().density);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelOnTouchOutside(true);
    }

    /** Closes the popup when its content is tapped. */
    public void setCancelOnTouch(boolean cancel) {
        getContentView().setOnClickListener(cancel ? v -> dismiss() : null);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /** Closes the popup this long after it is shown; 0 keeps it open. */
    public void setCancelOnLater(long delayMillis) {
        mDelayMillis = delayMillis;
    }

    /** Least distance between the popup and the screen's edges. */
    public void setPadding(int padding) {
        mPadding = padding;
    }

    /** Distance between the arrow's tip and the anchor. */
    public void setMargin(int margin) {
        mMargin = margin;
    }

    @Override
    public void dismiss() {
        getContentView().removeCallbacks(mDismissRunnable);
        super.dismiss();
    }

    /**
     * Shows the popup beside {@code anchor} as {@code relativePos} says, {@code marginH} and {@code marginV} pixels
     * further out, its arrow turned to and aimed at the anchor.
     */
    public void showArrowTo(View anchor, RelativePos relativePos, int marginH, int marginV) {
        View content = getContentView();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect a = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        BubbleStyle.ArrowDirection direction = BubbleStyle.ArrowDirection.None;
        if (relativePos.getVerticalRelate() == RelativePos.BELOW) {
            direction = BubbleStyle.ArrowDirection.Up;
        } else if (relativePos.getVerticalRelate() == RelativePos.ABOVE) {
            direction = BubbleStyle.ArrowDirection.Down;
        } else if (relativePos.getHorizontalRelate() == RelativePos.TO_RIGHT) {
            direction = BubbleStyle.ArrowDirection.Left;
        } else if (relativePos.getHorizontalRelate() == RelativePos.TO_LEFT) {
            direction = BubbleStyle.ArrowDirection.Right;
        }
        mBubbleView.setArrowDirection(direction);
        mBubbleView.requestUpdateBubble();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int h = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        int x;
        switch (relativePos.getHorizontalRelate()) {
            case RelativePos.TO_LEFT:
                x = a.left - w - marginH - mMargin;
                break;
            case RelativePos.TO_RIGHT:
                x = a.right + marginH + mMargin;
                break;
            case RelativePos.ALIGN_LEFT:
                x = a.left + marginH;
                break;
            case RelativePos.ALIGN_RIGHT:
                x = a.right - w - marginH;
                break;
            default:
                x = a.centerX() - w / 2 + marginH;
                break;
        }
        int y;
        switch (relativePos.getVerticalRelate()) {
            case RelativePos.ABOVE:
                y = a.top - h - marginV - mMargin;
                break;
            case RelativePos.BELOW:
                y = a.bottom + marginV + mMargin;
                break;
            case RelativePos.ALIGN_TOP:
                y = a.top + marginV;
                break;
            case RelativePos.ALIGN_BOTTOM:
                y = a.bottom - h - marginV;
                break;
            default:
                y = a.centerY() - h / 2 + marginV;
                break;
        }
        int screenW = anchor.getResources().getDisplayMetrics().widthPixels;
        int screenH = anchor.getResources().getDisplayMetrics().heightPixels;
        x = Math.max(mPadding, Math.min(screenW - w - mPadding, x));
        y = Math.max(mPadding, Math.min(screenH - h - mPadding, y));
        mBubbleView.setArrowPosPolicy(BubbleStyle.ArrowPosPolicy.TargetCenter);
        if (direction == BubbleStyle.ArrowDirection.Up || direction == BubbleStyle.ArrowDirection.Down) {
            mBubbleView.setArrowPosDelta(a.centerX() - (x + w / 2f));
        } else {
            mBubbleView.setArrowPosDelta(a.centerY() - (y + h / 2f));
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        if (mDelayMillis > 0) {
            content.removeCallbacks(mDismissRunnable);
            content.postDelayed(mDismissRunnable, mDelayMillis);
        }
    }
}
