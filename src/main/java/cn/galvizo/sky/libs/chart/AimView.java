package cn.galvizo.sky.libs.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Crosshair overlay of the quote charts: draws the aim lines through the aim point and places the
 * label children (looked up by id, created as plain TextViews when missing). Position arguments
 * are margins from the left, right, top and bottom edges; -1 leaves that edge unset.
 */
public class AimView extends FrameLayout {

    protected boolean aimVisible = false;
    protected boolean aiming = false;
    protected PointF aimPoint = new PointF();
    protected int aimScreenPos = -1;
    protected boolean showHLine = true;
    protected boolean showVLine = true;
    protected Paint linePaint;

    public AimView(Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once.
     */
    public AimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        // Without this, FrameLayout skips onDraw and the lines would never be drawn.
        setWillNotDraw(false);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!aimVisible) {
            return;
        }
        if (showVLine) {
            // The lines span the whole view and ignore its padding.
            canvas.drawLine(aimPoint.x, 0, aimPoint.x, getHeight(), linePaint);
        }
        if (showHLine) {
            canvas.drawLine(0, aimPoint.y, getWidth(), aimPoint.y, linePaint);
        }
    }

    public void setColor(int color) {
        linePaint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        linePaint.setStrokeWidth(width);
    }

    public void setIsShowHLine(boolean show) {
        showHLine = show;
    }

    public void setIsShowVLine(boolean show) {
        showVLine = show;
    }

    public void setAimPointf(PointF point) {
        if (point != null) {
            // The coordinates are copied into the view's own PointF, so the caller's object is not
            // kept.
            aimPoint.set(point);
        }
    }

    /** Moves the aim to the given point (null keeps it) and data offset on screen. */
    public void moveAim(PointF point, int screenPos) {
        setAimPointf(point);
        // The screen position is stored even when the point is null.
        aimScreenPos = screenPos;
    }

    public void setAimIndex(PointF point, int screenPos) {
        moveAim(point, screenPos);
    }

    public void setAimPosition(PointF point, int screenPos) {
        moveAim(point, screenPos);
    }

    public int getAimScreenPos() {
        return aimScreenPos;
    }

    public boolean isAiming() {
        return aiming;
    }

    public void setAiming(boolean aiming) {
        this.aiming = aiming;
    }

    public boolean isAimVisible() {
        return aimVisible;
    }

    /** Shows or hides the lines and every label child. */
    public void setAimVisible(boolean visible) {
        aimVisible = visible;
        for (int i = 0; i < getChildCount(); i++) {
            // This applies to every child, including children declared in XML, and not only to
            // labels created here.
            getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Redraws so that the lines appear or disappear with the labels.
        invalidate();
    }

    public void setLabelEnabled(int id, boolean enabled) {
        labelView(id).setEnabled(enabled);
    }

    public void setLabel(int id, float left, float right, float top, float bottom, int width, int color, CharSequence text) {
        TextView label = labelView(id);
        label.setTextColor(color);
        label.setText(text);
        layoutChild(id, left, right, top, bottom, width);
    }

    public void setTextLabel(int id, float left, float right, float top, float bottom, int width, int color, CharSequence text) {
        setLabel(id, left, right, top, bottom, width, color, text);
    }

    public void setTextTag(int id, float left, float right, float top, float bottom, int width, int color, CharSequence text) {
        setLabel(id, left, right, top, bottom, width, color, text);
    }

    public void setHtmlLabel(int id, float left, float right, float top, float bottom, int width, CharSequence html) {
        // A null html string shows as empty text.
        labelView(id).setText(Html.fromHtml(html == null ? "" : html.toString()));
        layoutChild(id, left, right, top, bottom, width);
    }

    public void setHtmlTag(int id, float left, float right, float top, float bottom, int width, CharSequence html) {
        setHtmlLabel(id, left, right, top, bottom, width, html);
    }

    public void setTagPosition(int id, float left, float right, float top, float bottom) {
        layoutChild(id, left, right, top, bottom);
    }

    public void layoutChild(int id, float left, float right, float top, float bottom) {
        layoutChild(id, left, right, top, bottom, -1);
    }

    private void layoutChild(int id, float left, float right, float top, float bottom, int width) {
        // Any child with this id is positioned; a label is created only when no view has the id.
        View child = findViewById(id);
        if (child == null) {
            child = labelView(id);
        }
        // A negative width means the label wraps its content.
        LayoutParams lp = new LayoutParams(width >= 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A negative left with a non-negative right anchors the label to the right edge, and
        // likewise top and bottom. Worked example: left -1 and right 12 give RIGHT with a 12 px
        // margin. When both values are non-negative, left and top win.
        int gravity = (left < 0 && right >= 0 ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT)
                | (top < 0 && bottom >= 0 ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP);
        lp.gravity = gravity;
        // Negative values become margins of 0.
        lp.leftMargin = (int) Math.max(left, 0);
        lp.rightMargin = (int) Math.max(right, 0);
        lp.topMargin = (int) Math.max(top, 0);
        lp.bottomMargin = (int) Math.max(bottom, 0);
        child.setLayoutParams(lp);
    }

    private TextView labelView(int id) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            return (TextView) view;
        }
        TextView label = new TextView(getContext());
        label.setId(id);
        // A new label takes the current aim visibility, so it does not show while the aim is
        // hidden.
        label.setVisibility(aimVisible ? View.VISIBLE : View.GONE);
        addView(label);
        return label;
    }
}
