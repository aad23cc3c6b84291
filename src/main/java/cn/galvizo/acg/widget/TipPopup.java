package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import cn.galvizo.acg.util.ResUtil;

import com.cpiz.android.bubbleview.RelativePos;

/**
 * 提示浮层：一段文字的气泡，指向某个 View 弹出 (例如组合调仓的备注全文)。
 * 可设文字、最大宽度、内边距、相对锚点的位置与偏移，点击外部或返回键关闭，或显示后自动关闭。
 */
public class TipPopup extends AnchoredPopup {

    /** 自动关闭时显示的毫秒数 */
    private static final long AUTO_DISMISS_MILLIS = 3000;

    private final TextView textView;
    /**
     * By default the tip is centered below the anchor.
     */
    private RelativePos relativePos = new RelativePos(RelativePos.CENTER, RelativePos.BELOW);
    private int offsetX;
    private int offsetY;
    private int padding;
    private boolean autoDismiss;

    public TipPopup(Context context) {
        this(new TextView(context));
    }

    private TipPopup(TextView textView) {
        super(textView, textView);
        this.textView = textView;
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(13);
        GradientDrawable background = new GradientDrawable();
        // ARGB: 0xE6 alpha is 230 of 255, about 90% opaque dark grey.
        background.setColor(0xE6333333);
        background.setCornerRadius(ResUtil.dip2px(4));
        textView.setBackground(background);
        // This goes through the override, so the padding field is set from the start.
        setPadding(ResUtil.dip2px(8));
    }

    public String getMessage() {
        return textView.getText().toString();
    }

    public void setMessage(String message) {
        textView.setText(message);
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public int getMaxWidth() {
        return textView.getMaxWidth();
    }

    public void setMaxWidth(int maxWidth) {
        textView.setMaxWidth(maxWidth);
    }

    public void setContentWidth(int width) {
        setMaxWidth(width);
    }

    public int getPadding() {
        return padding;
    }

    @Override
    public void setPadding(int padding) {
        this.padding = padding;
        // The field and the popup are kept in step, because getPadding reads the field.
        super.setPadding(padding);
    }

    public RelativePos getRelativePos() {
        return relativePos;
    }

    public void setRelativePos(RelativePos relativePos) {
        // Position and offsets are read at show time. Changing them does not move a tip that is
        // already showing.
        this.relativePos = relativePos;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * offsetX is set only here and has no getter.
     */
    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public boolean getAutoDismiss() {
        return autoDismiss;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        // true shows the tip for 3000 ms before it closes. 0 turns timed closing off.
        setShowDuration(autoDismiss ? AUTO_DISMISS_MILLIS : 0);
    }

    public void setOutsideDismiss(boolean dismiss) {
        setDismissOnOutsideTouch(dismiss);
    }

    /** 返回键只能关闭可获得焦点的浮层 */
    public void setBackDismiss(boolean dismiss) {
        setPopupFocusable(dismiss);
    }

    public void show(View anchor) {
        showArrowTo(anchor, relativePos, offsetX, offsetY);
    }

    public void showAt(View anchor) {
        show(anchor);
    }
}
