/*
 * Wraps a caller-supplied bubble layout in an AnchoredPopup and shows it with its arrow pointing
 * at an anchor view. The constructor fixes the popup's behaviour to close on outside touch and
 * take focus. Position and offsets are only stored, and showAt reads them, so they must be set
 * before it. dismiss does nothing unless the popup is showing.
 */
package cn.galvizo.acg.helper;

import android.content.Context;
import android.view.View;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.AnchoredPopup;

import com.cpiz.android.bubbleview.BubbleFrameLayout;
import com.cpiz.android.bubbleview.RelativePos;

/**
 * BubblePopup构建工具类
 */
public class BubblePopupBuilder {

    public AnchoredPopup popup;
    private BubbleFrameLayout bubbleLayout;

    private int offsetX;
    private int offsetY;

    private RelativePos position = new RelativePos(0, 2);

    public BubblePopupBuilder(Context context, BubbleFrameLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;

        popup = new AnchoredPopup(bubbleLayout, this.bubbleLayout);
        popup.setDismissOnOutsideTouch(true);
        popup.setPopupFocusable(true);

        // Default offsets of 3dp, converted to pixels for the current screen density.
        offsetX = ResUtil.dip2px(3);
        offsetY = ResUtil.dip2px(3);
    }

    public BubblePopupBuilder dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return this;
    }

    public BubblePopupBuilder setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public BubblePopupBuilder setAnimStyle(int resId) {
        this.popup.setAnimStyle(resId);
        return this;
    }

    public BubblePopupBuilder setPosition(RelativePos position) {
        this.position = position;
        return this;
    }


    public BubblePopupBuilder showAt(View anchor) {
        // Reads position and offsets at call time; later setters affect only the next showAt.
        popup.showArrowTo(anchor, position, offsetX, offsetY);
        return this;
    }

}
