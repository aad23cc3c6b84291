/*
 * Draws one line of coloured text segments placed side by side, aligned left, centre or right
 * within the layer. layoutRect sets up the paint, takes one line height as the layer height and
 * sums the segment widths into totalTextWidth. draw uses that total to find the start x for centre
 * and right alignment, then advances x by each segment's width, switching the paint colour per
 * segment. Segments added after layout are not counted in the total until the next layoutRect.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;

public class LegendTextLayer extends ChartLayer {

    public static class ColoredText {
        private String text = "";
        /**
         * Opaque black in ARGB form.
         */
        private int color = 0xFF000000;

        public ColoredText(String text, int color) {
            this.text = text;
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }
    }

    private float textHeight = 0;
    private Paint.Align align = Paint.Align.LEFT;

    private List<ColoredText> segments = new ArrayList<ColoredText>();
    private int textSize = 18;
    private float totalTextWidth = 0;
    /**
     * 0 centres the baseline, 1 measures from the padded top, 2 from the padded bottom; any other
     * value leaves the baseline at 0.
     */
    private int verticalMode = 0;

    public LegendTextLayer() {

    }

    @Override
    public RectF layoutRect(RectF rect) {

        //初始化画笔
        getPaint().setColor(defaultColor);
        getPaint().setTextSize(textSize);
        getPaint().setAntiAlias(true);
        // Paint stays left-aligned because draw works out each segment's left edge itself; the
        // align field only picks where the run starts.
        getPaint().setTextAlign(Paint.Align.LEFT);

        left = rect.left;
        right = rect.right;

        FontMetrics fm = getPaint().getFontMetrics();
        // Ascent is negative, so this is the full glyph height rounded up plus 2 px; it also
        // becomes the layer height below.
        this.textHeight = (float) (Math.ceil(fm.descent - fm.ascent) + 2);

        totalTextWidth = 0;
        for (int i = 0; i < segments.size(); i++) {
            ColoredText st = segments.get(i);
            totalTextWidth += getPaint().measureText(st.getText());
        }

        top = rect.top;
        bottom = top + textHeight;

        return new RectF(left, top, right, bottom);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        //绘制样式
        FontMetrics fm = getPaint().getFontMetrics();
        float height = (float) (Math.ceil(fm.descent - fm.ascent) + 2);

        float y = 0;
        switch (verticalMode) {
            case 0:
                // Centres the span from fm.top to fm.bottom in the layer; fm.top is negative.
                y = this.top + ((this.bottom - this.top - fm.bottom) + fm.top) / 2f - fm.top;
                break;
            case 1:
                y = this.top + this.paddingTop;
                y += (fm.top - fm.bottom) / 2f - fm.top;

                y += this.textHeight / 2;
                break;
            case 2:
                // Puts the baseline half a line above the padded bottom.
                y = this.bottom - this.paddingBottom - height / 2;
                break;
        }


        if (this.align == Paint.Align.LEFT) {
            float x = this.left + this.paddingLeft;
            for (int i = 0; i < segments.size(); i++) {
                ColoredText st = segments.get(i);
                // The colour set here stays on the shared paint after drawing; the next layoutRect
                // resets it to defaultColor.
                getPaint().setColor(st.getColor());
                canvas.drawText(st.getText(), x, y, getPaint());
                x += getPaint().measureText(st.getText());
            }
        } else if (this.align == Paint.Align.CENTER) {
            // Starts after half the room the text leaves free, e.g. padded width 300 and text 120
            // give x = left + padding + 90.
            float x = this.left + this.paddingLeft + ((right - left - this.paddingLeft - this.paddingRight) - this.totalTextWidth) / 2;
            for (int i = 0; i < segments.size(); i++) {
                ColoredText st = segments.get(i);
                getPaint().setColor(st.getColor());
                canvas.drawText(st.getText(), x, y, getPaint());
                x += getPaint().measureText(st.getText());
            }
        } else if (align == Paint.Align.RIGHT) {
            // The run ends exactly at the padded right edge.
            float x = this.right - this.paddingRight - this.totalTextWidth;
            for (int i = 0; i < segments.size(); i++) {
                ColoredText st = segments.get(i);
                getPaint().setColor(st.getColor());
                canvas.drawText(st.getText(), x, y, getPaint());
                x += getPaint().measureText(st.getText());
            }
        }
    }

    public void addSegment(ColoredText st) {
        this.segments.add(st);
    }

    public void clearSegments() {
        this.segments.clear();
    }

    public void setTextSize3(int newValue) {
        this.textSize = newValue;
    }

}
