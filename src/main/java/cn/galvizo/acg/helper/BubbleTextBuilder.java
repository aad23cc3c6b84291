/*
 * Builds a themed bubble text popup. The constructor inflates the bubble text layout through data
 * binding, applies 1.2x line spacing and the theme's bubble fill colour, and wraps the root in an
 * AnchoredPopup that closes on outside touch. Text, style and popup setters act on the view or
 * popup at once, while offsets, arrow position and margins are only stored until showAt reads
 * them. Every setter returns the builder for chaining.
 */
package cn.galvizo.acg.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AnchoredPopup;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ViewBubbleTextviewBinding;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.cpiz.android.bubbleview.RelativePos;

/**
 * BubbleTextView构建工具类
 */
public class BubbleTextBuilder {

    private AnchoredPopup popup;
    private BubbleTextView textView;

    private int offsetX;
    private int offsetY;
    private int leftMargin;
    private int rightMargin;

    /**
     * Default arrow position; setArrowOffsetX and setArrowOffsetY change this object in place.
     */
    private RelativePos position = new RelativePos(0, 2);

    public BubbleTextBuilder(Context context) {
        ViewBubbleTextviewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bubble_textview, null, false);
        textView = binding.bubbleText;

        textView.setLineSpacing(0, 1.2f);
        textView.setFillColor(ThemeUtil.getTheme().bubbleBgColor);

        popup = new AnchoredPopup(binding.getRoot(), textView);
        popup.setDismissOnOutsideTouch(true);
        popup.setPopupFocusable(true);

        offsetX = ResUtil.dip2px(3);
        offsetY = ResUtil.dip2px(3);
    }

    public BubbleTextBuilder setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public BubbleTextBuilder setDuration(long duration) {
        if (popup != null) {
            popup.setShowDuration(duration);
        }
        return this;
    }

    public BubbleTextBuilder setFocusable(boolean focusable) {
        // Overrides the focusable default of true set in the constructor.
        popup.setPopupFocusable(focusable);
        return this;
    }

    public BubbleTextBuilder setCornerRadius(float radius) {
        textView.setCornerRadius(radius);
        return this;
    }

    public BubbleTextBuilder setFillColor(int color) {
        textView.setFillColor(color);
        return this;
    }

    public BubbleTextBuilder setArrowOffsetX(int offset) {
        // Mutates the current position object, so call it after setPosition, which otherwise swaps
        // in a new object and drops this offset; if that object came from a caller, the caller
        // sees the change too.
        position.setXOffset(offset);
        return this;
    }

    public BubbleTextBuilder setPopupMarginX(int marginX) {
        popup.setMarginX(marginX);
        return this;
    }

    public BubbleTextBuilder setPopupMarginY(int marginY) {
        popup.setMarginY(marginY);
        return this;
    }

    public BubbleTextBuilder setPosition(RelativePos position) {
        this.position = position;
        return this;
    }

    public BubbleTextBuilder setText(CharSequence text) {
        // Null or empty text is ignored and the previous text stays.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        return this;
    }

    public BubbleTextBuilder setTextFromString(String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        return this;
    }

    public BubbleTextBuilder setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public BubbleTextBuilder setLineSpacing(float add, float mult) {
        textView.setLineSpacing(add, mult);
        return this;
    }

    public BubbleTextBuilder setPadding(int padding) {
        textView.setPaddingRelative(padding, padding, padding, padding);
        return this;
    }

    public BubbleTextBuilder setPaddingEdges(int left, int top, int right, int bottom) {
        // Applied as start and end padding, so under right-to-left layout the left and right
        // values are mirrored.
        textView.setPaddingRelative(left, top, right, bottom);
        return this;
    }

    public BubbleTextBuilder setTextSize(float size) {
        // Size is in raw pixels, not sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public BubbleTextBuilder setArrowOffsetY(int offset) {
        position.setYOffset(offset);
        return this;
    }

    /** The bubble keeps this distance to the screen's left edge (with setRightMargin: at most screen width less both). */
    public BubbleTextBuilder setLeftMargin(int margin) {
        leftMargin = margin;
        return this;
    }

    public BubbleTextBuilder setRightMargin(int margin) {
        rightMargin = margin;
        return this;
    }

    public BubbleTextBuilder showAt(View anchor) {
        // Max width is set only when a margin is given: with a 1080px-wide screen and margins of
        // 40 and 40 it becomes 1000px. With both zero, any width set by an earlier showAt stays.
        if (leftMargin + rightMargin > 0) {
            textView.setMaxWidth(anchor.getResources().getDisplayMetrics().widthPixels - leftMargin - rightMargin);
        }
        popup.showArrowTo(anchor, position, offsetX, offsetY);
        return this;
    }

}
