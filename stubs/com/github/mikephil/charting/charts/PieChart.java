// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): PieChart, draws PieData as slices round a centre, with an optional hole, centre text, values and labels;
// a tap highlights the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {

    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[1];
    private float[] mAbsoluteAngles = new float[1];
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private Paint mSlicePaint;
    private Paint mHolePaint;
    private Paint mTransparentCirclePaint;
    private Paint mCenterTextPaint;
    private Paint mEntryLabelsPaint;
    private Paint mValuePaint;
    private GestureDetector mTapDetector;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!mHighLightPerTapEnabled) {
                    return false;
                }
                Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                Highlight[] current = getHighlighted();
                if (h == null || (current != null && current.length > 0 && h.equalTo(current[0]))) {
                    highlightValue(null, true);
                } else {
                    highlightValue(h, true);
                }
                return true;
            }
        });
        mHighlighter = this::highlightAt;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        // Only single taps are handled in this stub. In MPAndroidChart, dragging on the pie also
        // turns it, and a fling keeps it turning, while rotation is enabled.
        mTapDetector.onTouchEvent(event);
        return true;
    }

    private Highlight highlightAt(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return null;
        }
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        double distance = Math.hypot(x - cx, y - cy);
        if (distance > mCircleBox.width() / 2f || (mDrawHole && distance < mCircleBox.width() / 2f * mHoleRadiusPercent / 100f)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        angle = Utils.getNormalizedAngle(angle - mRotationAngle);
        for (int i = 0; i < mAbsoluteAngles.length && i < set.getEntryCount(); i++) {
            if (mAbsoluteAngles[i] > angle) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData.getYValueSum();
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            mDrawAngles[i] = sum == 0 ? 0 : value / Math.abs(sum) * 360f;
            mAbsoluteAngles[i] = (i == 0 ? 0 : mAbsoluteAngles[i - 1]) + mDrawAngles[i];
        }
    }

    @Override
    protected void calculateOffsets() {
        float left = getExtraLeftOffset() + getPaddingLeft();
        float top = getExtraTopOffset() + getPaddingTop();
        float right = getExtraRightOffset() + getPaddingRight();
        float bottom = getExtraBottomOffset() + getPaddingBottom();
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        float diameter = mViewPortHandler.getSmallestContentExtension();
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        float shift = set == null ? 0 : set.getSelectionShift();
        float radius = diameter / 2f - shift;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float radius = mCircleBox.width() / 2f;
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float angle = mRotationAngle;
        Highlight[] highlighted = getHighlighted();
        for (int i = 0; i < set.getEntryCount() && i < mDrawAngles.length; i++) {
            float sweep = mDrawAngles[i] * phaseX;
            RectF box = mCircleBox;
            if (highlighted != null && highlighted.length > 0 && highlighted[0] != null
                    && (int) highlighted[0].getX() == i) {
                float shift = set.getSelectionShift();
                box = new RectF(mCircleBox.left - shift, mCircleBox.top - shift, mCircleBox.right + shift,
                        mCircleBox.bottom + shift);
            }
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle * phaseY, Math.max(0f, sweep - set.getSliceSpace()), true, mSlicePaint);
            angle += sweep;
        }
        if (mDrawHole) {
            float transparent = radius * mTransparentCircleRadiusPercent / 100f;
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                canvas.drawCircle(cx, cy, transparent, mTransparentCirclePaint);
            }
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        drawSliceTexts(canvas, set, radius, cx, cy);
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            float lineHeight = Utils.getLineHeight(mCenterTextPaint);
            String[] lines = mCenterText.toString().split("\n");
            float y = cy - lineHeight * (lines.length - 1) / 2f + lineHeight / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
        drawDescription(canvas);
    }

    private void drawSliceTexts(Canvas canvas, IPieDataSet set, float radius, float cx, float cy) {
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
        float sum = mData.getYValueSum();
        float angle = mRotationAngle;
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setTypeface(set.getValueTypeface());
        for (int i = 0; i < set.getEntryCount() && i < mDrawAngles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float mid = (float) Math.toRadians(angle + mDrawAngles[i] / 2f);
            angle += mDrawAngles[i];
            float x = cx + labelRadius * (float) Math.cos(mid);
            float y = cy + labelRadius * (float) Math.sin(mid);
            boolean drawValue = set.isDrawValuesEnabled();
            boolean drawLabel = mDrawEntryLabels && e.getLabel() != null;
            if (drawValue) {
                float value = mUsePercentValues && sum != 0 ? e.getY() / sum * 100f : e.getY();
                mValuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler), x, y,
                        mValuePaint);
                y += Utils.getLineHeight(mValuePaint);
            }
            if (drawLabel) {
                canvas.drawText(e.getLabel(), x, y, mEntryLabelsPaint);
            }
        }
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setDrawCenterText(boolean enabled) {
        this.mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelsPaint.setColor(color);
    }

    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = Utils.getNormalizedAngle(angle);
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /**
     * This stub only stores the flag and nothing reads it, so a drag never turns the pie. In
     * MPAndroidChart an enabled rotation lets the user spin the chart.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }
}
