/*
 * Draws a touch crosshair over a chart: a horizontal and/or vertical line through the point given
 * to setPosition, plus a tooltip box that lists the texts from setTexts, each in the matching
 * entry of setColors. Callers chain the setters and then let the layer draw, and a null position
 * hides everything. The tooltip sits to the right of the point and flips to the left when it would
 * pass the right edge of the bounds.
 */
package cn.galvizo.acg.act.quote.cmfb.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import app.chart.format.DecimalFormatter;
import app.chart.format.LabelFormatter;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.R;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CrosshairLayer extends ChartComponent {
    private List<String> texts = new ArrayList<>();
    private float[] point;
    private List<Integer> colors=new ArrayList<>();

    private int labelHeight;
    private int labelWidth;
    private int lineWidth;

    // bit 0x1: horizontal line, bit 0x10: vertical line
    private int flags = 17;

    private String leftLabel;
    private String bottomLabel;
    private RectF textRect = new RectF();

    private LabelFormatter valueFormatter = new DecimalFormatter();

    public CrosshairLayer(Context context) {
        super(context);
        initPaint();
    }

    private void drawTooltip(Canvas canvas) {
        if (Util.isEmpty(texts))
            return;

        int w = ResUtil.getRDimensionPixelSize(R.dimen.y102);
        int h = ResUtil.getRDimensionPixelSize(2131166608);

        // w and h come from dimensions, and the box is centered vertically on the bounds whatever
        // the touch y is; the left text inset added after each background differs between the two
        // sides.
        if (point[0] + w > this.bounds.right) {
            textRect.set(
                    point[0] - w,
                    this.bounds.centerY() - h / 2,
                    point[0],
                    this.bounds.centerY() + h / 2);
            DisplayUtils.drawIcon(context, canvas, R.drawable.quote_stock_zlcb_tooltip_bg_left, textRect, w, h);
            textRect.left += ResUtil.getRDimensionPixelSize(R.dimen.x44);
        } else {
            textRect.set(
                    point[0],
                    this.bounds.centerY() - h / 2,
                    point[0] + w,
                    this.bounds.centerY() + h / 2);
            DisplayUtils.drawIcon(context, canvas, R.drawable.quote_stock_zlcb_tooltip_bg_right, textRect, w, h);
            textRect.left += ResUtil.getRDimensionPixelSize(R.dimen.x58);
        }

        int count = texts.size();
        // Rows split the box height evenly; example: four texts in a 200 px box give 50 px rows.
        // colors needs at least as many entries as texts.
        float step = textRect.height() / count;
        // The first top is saved because textRect.top is overwritten for each row.
        float top = textRect.top;
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i);
            textRect.top = top + step * i;
            textRect.bottom = textRect.top + step;

            paint.setColor(colors.get(i));

            float leftStore=textRect.left;
            // a leading "■" is drawn as a smaller marker in front of the text
            if(text.startsWith("■")) {
                // replace strips every ■ in the text; the marker is drawn at half the normal size,
                // and the text then starts after the marker's measured width.
                text=text.replace("■","");
                paint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.y28) / 2f);
                DisplayUtils.drawText(canvas, "■ ", paint, textRect, 1048832, true);
                textRect.left+=paint.measureText("■ ");
            }
            // The size is reset on every row so a marker row's half size does not carry into the
            // text.
            paint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.y28));
            DisplayUtils.drawText(canvas, text, paint, textRect, 1048832, true);
            // Restoring left keeps the marker offset from adding up across rows.
            textRect.left=leftStore;
        }
    }

    private void initPaint() {
        // This red is overridden by the theme crosshair color each time drawContent runs.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.y28));

        labelHeight = DisplayUtils.dp2px(context, 16);
        labelWidth = DisplayUtils.dp2px(context, 60);
        lineWidth = DisplayUtils.dp2px(context, 1);
    }

    public CrosshairLayer setColors(List<Integer> colors) {
        this.colors = colors;
        return this;
    }

    public CrosshairLayer setPosition(float[] point) {
        this.point = point;
        return this;
    }

    public CrosshairLayer setTexts(List<String> texts) {
        this.texts = texts;
        return this;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (point == null)
            return;

        // With the point past half the bounds width, the horizontal line leaves labelWidth free at
        // the left end; otherwise it leaves it at the right end. An empty leftLabel gives a
        // full-width line.
        boolean drawBottom = point[0] > bounds.width() / 2;

        paint.setColor(ThemeUtil.getTheme().crosshairColor);
        if ((flags & 1) > 0) {
            int marginLeft = TextUtils.isEmpty(leftLabel) ? 0 : labelWidth;

            canvas.drawLine(drawBottom ? bounds.left + marginLeft : bounds.left,
                    point[1],
                    drawBottom ? bounds.right : bounds.right - marginLeft,
                    point[1],
                    paint
            );
        }

        if ((flags & 0x10) > 0) {
            // The vertical line stops labelHeight short of the bottom only when bottomLabel is
            // set.
            int marginBottom = TextUtils.isEmpty(bottomLabel) ? 0 : labelHeight;
            canvas.drawLine(point[0],
                    bounds.top,
                    point[0],
                    bounds.bottom - marginBottom,
                    paint
            );
        }

        drawTooltip(canvas);
    }
}
