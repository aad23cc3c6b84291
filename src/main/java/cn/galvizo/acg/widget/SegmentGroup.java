package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 分段选择器：子 RadioButton 连成一排，带边框，选中项用选中背景色与文字色。
 */
public class SegmentGroup extends RadioGroup {

    /**
     * Setters only store values; call updateColors afterwards to apply them to existing buttons.
     */
    private int borderColor;
    private int checkedBgColor;
    private int checkedTextColor;
    private int uncheckedTextColor;
    private int uncheckedBgColor;

    public SegmentGroup(Context context) {
        super(context);
    }

    public SegmentGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setCheckedBgColor(int color) {
        checkedBgColor = color;
    }

    public void setCheckedTextColor(int color) {
        checkedTextColor = color;
    }

    public void setUncheckedTextColor(int color) {
        uncheckedTextColor = color;
    }

    public void setUncheckedBgColor(int color) {
        uncheckedBgColor = color;
    }

    /**
     * Runs once the XML children exist, applying whatever colors are set at that point.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateColors();
    }

    /** 把当前颜色用到每个子按钮 */
    public void updateColors() {
        // At least 1px. Example: density 2.75 gives a 3px border.
        int stroke = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        ColorStateList text = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{checkedTextColor, uncheckedTextColor});
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children that are not RadioButtons are left unstyled.
            if (!(child instanceof RadioButton)) continue;
            RadioButton button = (RadioButton) child;
            StateListDrawable bg = new StateListDrawable();
            // Same order rule: the checked state must be added before the catch-all empty state.
            bg.addState(new int[]{android.R.attr.state_checked}, segment(checkedBgColor, stroke));
            bg.addState(new int[]{}, segment(uncheckedBgColor, stroke));
            button.setBackground(bg);
            // Removes the radio circle so only the segment background marks the choice.
            button.setButtonDrawable(null);
            button.setTextColor(text);
        }
        // The group gets a border with a transparent fill around all segments.
        setBackground(segment(0, stroke));
    }

    private GradientDrawable segment(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setStroke(stroke, borderColor);
        return d;
    }
}
