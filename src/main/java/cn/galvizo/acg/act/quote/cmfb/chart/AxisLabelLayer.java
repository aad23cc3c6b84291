/*
 * Draws the value labels of a chart's vertical axis, spaced evenly down its bounds. applyBounds
 * turns the bounds height into a row spacing, and drawContent then walks stepCount + 1 rows from
 * the top value down to the bottom value. Each row's value is formatted and colored before it is
 * drawn. The range comes from setValues, or else from the model's min/max for sourceKey.
 */
package cn.galvizo.acg.act.quote.cmfb.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.chart.format.ColorMapper;
import app.chart.format.DecimalFormatter;
import app.chart.format.LabelFormatter;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.R;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;

public class AxisLabelLayer extends ChartComponent {
    private float[] values;
    private int stepCount = 4;
    private float stepHeight;

    public int[] levelColors = new int[]{0xFFFF0000, 0xFFFF0000, 0xFFFFFFFF, 0xFF00FF00, 0xFF00FF00};
    /**
     * Base gravity for every label; drawContent ORs in one extra bit for the first row, another
     * for the last row and a third for the rows between them.
     */
    private int alignFlags = 0x10000;;

    public int defaultColor = ThemeUtil.getTheme().axisTextColor;

    private String sourceKey;
    private ColorMapper colorizer;
    private LabelFormatter valueFormatter = new DecimalFormatter();

    private final RectF textRect = new RectF();

    public AxisLabelLayer(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.y28));
        paint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public AxisLabelLayer setTextSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    @Override
    public void drawContent(Canvas canvas) {
        float[] values=this.values;
        if(values==null&&model!=null)
            values=model.getMinMax(this.sourceKey);

        if(values==null)
            return;

        // values[1] is the top row and values[0] the bottom; example: {1000, 10000} with stepCount
        // 9 gives dataStep 1000, so the rows read 10000, 9000, ... down to 1000.
        float range0 = values[1] - values[0];
        float dataStep = range0 / stepCount;//value between two adjacent ticks
        // Nothing is drawn when min equals max, or when the step is infinite, as with a nonzero
        // range and a stepCount of 0.
        if(dataStep!=0&&Math.abs(dataStep)!=Float.POSITIVE_INFINITY) {
            for (int i = 0; i <= stepCount; i++) {
                float yValue = values[1] - dataStep *i;
                float pixelValue = bounds.left - DisplayUtils.dp2px(context, 1);
                textRect.left = pixelValue;
                textRect.right = bounds.right - DisplayUtils.dp2px(context, 1);

                // Each label box has zero height and lies on its tick line; with 450 px bounds and
                // stepCount 9, stepHeight is 50, so row 3 is 150 px below the top.
                pixelValue = bounds.top + stepHeight * i;
                textRect.bottom = pixelValue;
                textRect.top = pixelValue;

                // 基线的text从上往下走
                int gravity = alignFlags;
                if (i == 0) {
                    gravity |= 1;
                } else if (i == stepCount) {
                    gravity |= 0x10;
                } else {
                    gravity |= 0x100;
                }

                String valueString=valueFormatter!=null?valueFormatter.format(yValue):yValue+"";
                paint.setColor(colorizer!=null?colorizer.mapColor(yValue):defaultColor);//根据值绘画颜色
                DisplayUtils.drawText(canvas, valueString, paint, textRect, gravity, true);
            }
        }
    }

    @Override
    public void applyBounds(RectF bounds) {
        super.applyBounds(bounds);

        // stepHeight is fixed here, so setStepCount must run before the bounds are applied or the
        // rows will not span the full height.
        stepHeight = bounds.height() / stepCount;//y轴刻度的大小，实际的值
    }

    public void setColorizer(ColorMapper colorizer) {
        this.colorizer = colorizer;
    }

    public void setValueFormatter(LabelFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
