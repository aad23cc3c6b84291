/*
 * Lays out and draws a vertical strip of numeric axis labels along the parent's right edge,
 * running from a maximum value at the top to a minimum at the bottom. setRange or onScrolled
 * stores the range and then calls onDrawContent, which fills tickValues and tickSpacing.
 * layoutRect sizes the strip from the paint and the sample label and fixes textX and textHeight.
 * draw then walks tickValues from top to bottom. Because draw loops over tickCount entries of
 * tickValues, a new tick count only takes effect on screen once the range is set again.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;

public class AxisLabelLayer extends ChartLayer {
    /**
     * The range runs downward on screen, so the first tick shows maxValue and the last tick shows
     * minValue.
     */
    private float minValue = 0;
    private float maxValue = 0;
    private int tickCount = 2;
    private float[] tickValues = null;
    private float tickSpacing = 0;

    private float textHeight = 0;
    private float labelWidth = 0;
    private String label = "";
    private Paint.Align align = Paint.Align.LEFT;
    private int textSize = 18;
    private float textX = 0;
    private TickStyle decorator;
    private Paint paint3 = null;
    private int color = 0xFFFFFFFF;
    private float startOffset = 0;
    private float endOffset = 0;
    private boolean showLabels = true;
    private boolean showFirstLabel = true;
    private boolean showLastLabel = true;
    private LabelFormatter formatter = null;
    private boolean customDraw = false;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public void setShowLastLabel(boolean shouldShow) {
        this.showLastLabel = shouldShow;
    }

    public void setFormatter(LabelFormatter formatter) {
        this.formatter = formatter;
    }

    public void setTextSize2(int textSize) {
        this.textSize = textSize;
    }

    /** The pages' names for the value range, tick count, sample label, alignment and edge labels. */
    public void setRange(float max, float min) {
        // The maximum comes first in the argument order. The ticks are rebuilt at once through
        // onScrolled.
        onScrolled(max, min);
    }

    public void setLabelCount(int count) {
        setTickCount(count);
    }

    public void setSampleText(String sample) {
        setLabel(sample);
    }

    public void setTextAlign(Paint.Align align) {
        setAlign(align);
    }

    public void setShowEdgeLabels(boolean show) {
        this.showFirstLabel = show;
        this.showLastLabel = show;
    }

    /** The layer is at least this wide. */
    public void setMinWidth(int width) {
        this.minWidth = width;
    }

    /** Labels drawn inside the chart take no width from it. */
    public void setLabelInside(boolean inside) {
        this.labelInside = inside;
    }

    private int minWidth = 0;
    private boolean labelInside = false;

    @Override public RectF layoutRect(RectF parent) {
        top = parent.top;
        right = parent.right;
        bottom = parent.bottom;

        getPaint().setColor(defaultColor);
        getPaint().setTextSize(textSize);
        getPaint().setAntiAlias(true);
        getPaint().setTextAlign(align);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // This is the rounded-up line height plus 2 px. draw uses half of it to pull the first and
        // last labels inside the strip.
        textHeight = (float) (Math.ceil((fontMetrics.descent - fontMetrics.ascent)) + 2);
        labelWidth = getPaint().measureText(label);
        // The width is the padded sample label or minWidth, whichever is larger. For example, with
        // right 500, paddings 4 and 4, a label 40 wide and minWidth 60, the result is left 440.
        left = right - Math.max(paddingRight + paddingLeft + labelWidth, minWidth);
        if (align == Paint.Align.LEFT) {
            textX = left + paddingLeft;
        } else if (align == Paint.Align.RIGHT) {
            // Paint.Align.RIGHT anchors text at its right end, so x is set to the end of the
            // sample label's width.
            textX = left + labelWidth + paddingLeft;
        } else if (align == Paint.Align.CENTER) {
            textX = left + labelWidth / 2 + paddingLeft;
        }
        // When labelInside is set, the returned rect has zero width at right, so the labels take
        // no space from the chart.
        return new RectF(labelInside ? right : left, top, right, bottom);
    }

    @Override public void onDrawContent() {
        super.onDrawContent();

        tickValues = new float[tickCount];
        // The first and last entries are set to max and min exactly, which avoids rounding drift.
        // For example, with max 100, min 0 and 5 ticks, the interval is 25 and the values are 100,
        // 75, 50, 25, 0.
        float interval = (maxValue - minValue) / (tickCount - 1);
        for (int i = 0; i < tickValues.length; i++) {
            if (i == 0) {
                tickValues[i] = maxValue;
            } else if (i == tickCount - 1) {
                tickValues[i] = minValue;
            } else {
                tickValues[i] = (maxValue - i * interval);
            }
        }
        // With a padded height of 400 and 5 ticks, the labels sit 100 apart.
        tickSpacing = (bottom - top - paddingTop - paddingBottom) / (tickCount - 1);
    }

    @Override public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // This baseline is y minus (top + bottom) / 2 of the font metrics, which vertically
        // centres the glyph box on the padded top edge.
        float startY = top + paddingTop + (metrics.top - metrics.bottom) / 2 - metrics.top;
        for (int i = 0; i < tickCount; i++) {
            // The callback runs before each label with its index, so it can restyle the shared
            // paint for that tick alone.
            if (drawCallback != null) {
                drawCallback.onDraw(getPaint(), i);
            }
            String text = String.valueOf(tickValues[i]);
            if (formatter != null) {
                text = formatter.format(tickValues[i]);
            }
            // Only the two edge labels check showLabels and the edge flags. The first is moved
            // down and the last is moved up by half a text height.
            if (i == 0) {
                if (showLabels && showFirstLabel) {
                    canvas.drawText(text, textX, startY + textHeight / 2, getPaint());
                }
            } else if (i == tickCount - 1) {
                if (showLabels && showLastLabel) {
                    canvas.drawText(text, textX, startY - textHeight / 2, getPaint());
                }
            } else {
                canvas.drawText(text, textX, startY, getPaint());
            }

            startY += tickSpacing;
        }

        if (customDraw && decorator != null) {
            throw null;
        }
    }

    @Override public void onScrolled(float max, float min) {
        this.maxValue = max;
        this.minValue = min;

        onDrawContent();
    }


    public int computeY(float height, float y) {
        // This centres a box of the given height on y and clamps it inside top..bottom. With top
        // 0, bottom 300 and height 20, y 5 gives 0 and y 295 gives 280.
        int midYPos = (int) (y - height / 2);
        if (midYPos < top) {
            midYPos = (int) top;
        } else if (midYPos + height > bottom) {
            midYPos = (int) (bottom - height);
        }

        RectF chartRect = getChartRect();
        // The result is made relative to the chart rect's top when a chart rect exists, and
        // otherwise to this layer's top.
        if (chartRect != null) {
            midYPos -= chartRect.top;
        } else {
            midYPos -= top;
        }

        return midYPos;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    public static class TickStyle {

    }

    public interface LabelFormatter {
        String format(float value);
    }
}
