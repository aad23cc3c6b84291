package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自上而下由起始色渐变到结束色的背景块。
 */
public class GradientView extends View {

    /**
     * Both colors start at 0, which is transparent, and no background is set until a setter runs.
     */
    private int startColor;
    private int endColor;

    public GradientView(Context context) {
        super(context);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGv_startcolor(int color) {
        startColor = color;
        update();
    }

    public void setGv_endcolor(int color) {
        endColor = color;
        update();
    }

    /**
     * Each setter builds a fresh drawable from both fields. The first setter call therefore pairs
     * the new color with 0 for the other one until that one is set too.
     */
    private void update() {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor}));
    }
}
