package cn.galvizo.acg.act.quote.ind;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a click flips it before the click listener runs, so the listener reads the new
 * state through isOpened().
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private int bgColor = Color.WHITE;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Redraws only when the state changes.
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    /** Colour of the knob, so that it matches the row it sits on. */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // Flipped before super.performClick, so the click listener already reads the new state.
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Defaults to 44x24dp, e.g. 88x48px at density 2; resolveSize lets an exact spec win.
        setMeasuredDimension(resolveSize((int) (44 * d), widthMeasureSpec), resolveSize((int) (24 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.rgb(0xF0, 0x5A, 0x4A) : Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(bgColor);
        // The knob is 2px short of half the height, which leaves a 2px ring of track colour around
        // it.
        float r = h / 2 - 2;
        // The knob centre sits h/2 in from the right when on and from the left when off.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
