/*
 * Draws tickCount + 1 value labels down the axis, running from the viewport's maximum at the top
 * to its minimum at the bottom, for the range stored under unit. applyBounds turns the padded
 * height into a pixel spacing per tick, and drawContent places label i at top + spacing * i with
 * an evenly interpolated value. Each label is formatted by labelFormatter, or by string
 * concatenation when it is null. It is coloured by colorMapper, or by tickColors[i] when there is
 * no mapper.
 */
package app.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.chart.format.ColorMapper;
import app.chart.format.DecimalFormatter;
import app.chart.format.LabelFormatter;
import chart.util.DisplayUtils;

/**
 * A simple view for displaying value axis.
 */
public class ValueAxis extends ChartComponent {

    // base flags for DisplayUtils.drawText; 0x1, 0x10 or 0x100 is added per label position
    private int textGravity = 65536;
    private int tickCount = 4;
    /**
     * Indexed by tick number, so without a colorMapper it needs at least tickCount + 1 entries;
     * the five defaults cover the default tickCount of 4.
     */
    public int[] tickColors = new int[]{Color.RED, Color.RED, Color.WHITE, Color.GREEN, Color.GREEN};
    private float labelSpacing;
    private int lastLabelOffset;
    private float textSize;
    private float[] currentRange;
    private ColorMapper colorMapper;
    /**
     * Gives two decimals in the default locale, so 12.345f becomes roughly 12.35, and some locales
     * use a comma as the separator.
     */
    private LabelFormatter labelFormatter = new DecimalFormatter();
    private String unit;
    private boolean showMiddleLabel = true;
    private boolean showLastLabel = true;
    private boolean showFirstLabel = true;
    private final RectF labelRect = new RectF();

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////

    public ValueAxis(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        textSize = DisplayUtils.dpToPx(context, 11);
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * labelSpacing is computed only in applyBounds, so the tick count should be set before the
     * bounds, or the labels will be spaced for the old count.
     */
    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    public void setShowLastLabel(boolean showLastLabel) {
        this.showLastLabel = showLastLabel;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public ValueAxis setTypeface(Typeface typeface) {
        this.paint.setTypeface(typeface);
        return this;
    }
    ///////////////////////////////////////////////////////////////////////////
    // impl of ChartComponent
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void drawContent(Canvas canvas) {
        paint.setTextSize(textSize);
        currentRange = getModel().getMinMax(unit);
        if (currentRange == null) {
            return;
        }
        // With range [10, 30] and 4 ticks the step is 5, so the labels are 30, 25, 20, 15 and 10.
        // Equal min and max, or an infinite step, draws nothing.
        float valueSpacing = (currentRange[1] - currentRange[0]) / tickCount;
        if (valueSpacing == 0 || Math.abs(valueSpacing) == Float.POSITIVE_INFINITY) {
            return;
        }
        // A middle label exists only for an even count (4 gives index 2); -1 never matches a loop
        // index.
        int midIndex = tickCount % 2 == 0 ? tickCount / 2 : -1;
        for (int i = 0; i <= tickCount; i++) {
            if (i == 0 && !showFirstLabel) {
                continue;
            }
            if (i == midIndex && !showMiddleLabel) {
                continue;
            }
            if (i == tickCount && !showLastLabel) {
                continue;
            }
            float value = currentRange[1] - valueSpacing * i;
            // A zero-height rect, inset by 1 dp on both sides, gives the text a baseline y; the
            // gravity flags set below decide how the text sits against it.
            labelRect.left = bounds.left - DisplayUtils.dpToPx(context, 1);
            labelRect.right = bounds.right - DisplayUtils.dpToPx(context, 1);
            labelRect.top = labelRect.bottom = bounds.top + labelSpacing * i - (i == tickCount ? lastLabelOffset : 0);
            int drawGravity = textGravity;
            if (i == 0) {
                drawGravity |= 1;
            } else if (i == tickCount) {
                drawGravity |= 0x10;
            } else {
                drawGravity |= 0x100;
            }
            String label = labelFormatter != null ? labelFormatter.format(value) : value + "";
            // A colorMapper takes priority and receives the tick's value, not its index.
            paint.setColor(colorMapper != null ? colorMapper.mapColor(value) : tickColors[i]);
            DisplayUtils.drawText(canvas, label, paint, labelRect, drawGravity, true);
        }
    }

    @Override
    public void applyBounds(RectF bounds) {
        super.applyBounds(bounds);
        // The spacing divides the padded height by the current tickCount; a height of 200 with 4
        // ticks puts the labels 50 px apart.
        this.labelSpacing = bounds.height() / tickCount;
    }

    public void setColorMapper(ColorMapper colorMapper) {
        this.colorMapper = colorMapper;
    }

    public void setLabelFormatter(LabelFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
    }
}
