/*
 * Draws a vertical axis of numeric labels, stepping evenly from maxValue at the top to minValue at
 * the bottom. layoutRect sets up the paint, measures textHeight and the sample text width, and
 * fixes the layer width from them. onDrawContent, also run by onScrolled and the range setters,
 * fills values and stepHeight. draw walks the labels top-down, formats each through the optional
 * formatter and brackets each with the draw listener. The label count and range must be set before
 * onDrawContent, and draw reads the values array that onDrawContent builds.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.RectF;

import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;

public class ValueAxisLayer extends ChartLayer {

    public static class ValueOverlay {

    }

    public static interface ItemDrawListener {
        public void onBeforeDraw(Canvas canvas, int index, float left, float top, float right, float bottom);

        public void onAfterDraw(Canvas canvas, int index, float left, float top, float right, float bottom);
    }

    public static interface ValueFormatter {
        public String format(float value);
    }

    protected float minValue = 0;
    protected float maxValue = 0;


    protected boolean showLabels = true;

    protected boolean showFirstLabel = true;
    protected boolean showLastLabel = true;

    /**
     * Should be at least 2: onDrawContent divides the range and height by labelCount - 1.
     */
    protected int labelCount = 2;
    protected float[] values = null;
    protected float stepHeight = 0;
    protected float textHeight = 0;
    protected float textWidth = 0;
    /**
     * Its width, not the real labels', decides the layer width.
     */
    protected String sampleText = "";

    protected Paint.Align align = Paint.Align.LEFT;
    protected int textSize = 18;
    protected float textX = 0;
    protected Paint paint4 = null;
    protected float topOffset = 0;
    protected float bottomOffset = 0;
    /**
     * When set, the middle labels are drawn half a line higher.
     */
    private boolean alternateOffset = false;
    protected ValueFormatter valueFormatter = null;
    protected ItemDrawListener drawListener = null;

    public void setSampleText(String newValue) {
        this.sampleText = newValue;
    }

    public void setShowLabels(boolean newValue) {
        this.showLabels = newValue;
    }

    public void setShowLastLabel(boolean newValue) {
        this.showLastLabel = newValue;
    }

    public void setDrawListener(ItemDrawListener listener) {
        this.drawListener = listener;
    }


    public ValueAxisLayer() {
        super();
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setAlternateOffset(boolean newValue) {
        this.alternateOffset = newValue;
    }

    @Override
    public RectF layoutRect(RectF rect) {

        this.top = rect.top;
        this.left = rect.left;
        this.bottom = rect.bottom;

        //初始化画笔
        getPaint().setColor(defaultColor);
        getPaint().setTextSize(textSize);
        getPaint().setAntiAlias(true);
        getPaint().setTextAlign(align);

        FontMetrics fm = getPaint().getFontMetrics();
        this.textHeight = (float) (Math.ceil(fm.descent - fm.ascent) + 2);
        this.textWidth = getPaint().measureText(sampleText);

        // Anchor x for all labels, so they line up in a column of the sample width. With left 0,
        // padding 4 and textWidth 40, LEFT gives 4, RIGHT 44 and CENTER 24.
        if (align == Paint.Align.LEFT) {
            this.textX = left + paddingLeft;
        } else if (align == Paint.Align.RIGHT) {
            this.textX = left + textWidth + paddingLeft;
        } else if (align == Paint.Align.CENTER) {
            this.textX = left + textWidth / 2 + paddingLeft;
        }

        // The layer ignores rect.right and sizes itself from the sample width plus padding, never
        // below minAxisWidth.
        this.right = left + Math.max(textWidth + paddingLeft + paddingRight, minAxisWidth);

        // Inside labels take no width and are drawn over the neighbouring layer.
        return new RectF(insideLabel ? right : left, top, right, bottom);

    }

    private boolean insideLabel = false;

    public void setInsideLabel(boolean inside) {
        this.insideLabel = inside;
    }

    @Override
    public void onDrawContent() {
        super.onDrawContent();

        //重新计算标签
        this.values = new float[labelCount];

        // For example, max 100, min 0 and 5 labels give a step of 25 and values 100, 75, 50, 25,
        // 0.
        float step = (maxValue - minValue) / (labelCount - 1);

        for (int i = 0; i < values.length; i++) {
            if (i == 0) {
                // The ends are assigned directly rather than through step, so they equal max and
                // min exactly despite float rounding.
                this.values[i] = maxValue;
            } else if (i == labelCount - 1) {
                this.values[i] = minValue;
            } else {
                this.values[i] = maxValue - i * step;
            }
        }
        // Padded height divided by the gaps, e.g. 400 px with 5 labels gives 100 px between
        // baselines.
        this.stepHeight = (bottom - top - paddingTop - paddingBottom) / (labelCount - 1);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //绘制值
        FontMetrics fm = getPaint().getFontMetrics();
        // The first baseline is offset from the padded top; each later label moves down by
        // stepHeight.
        float y = this.top + this.paddingTop + (fm.top - fm.bottom) / 2 - fm.top;

        for (int i = 0; i < labelCount; i++) {

            if (drawCallback != null)
                drawCallback.onDraw(getPaint(), i);

            // values must have been built by onDrawContent for the current labelCount.
            String value = String.valueOf(values[i]);
            if (this.valueFormatter != null) {
                value = this.valueFormatter.format(values[i]);
            }

            // The draw listener decorates each label's box, under it and over it.
            float labelWidth = value == null ? 0 : getPaint().measureText(value);
            if (drawListener != null)
                drawListener.onBeforeDraw(canvas, i, textX, y - textHeight, textX + labelWidth, y);

            if (i == 0) {
                if (showLabels && showFirstLabel && value != null) {
                    // A bar splits the first label: the text before the first bar is drawn plain,
                    // and each later part is "text,colour" with a decimal ARGB int. Each of those
                    // parts is drawn after a bold separator in its colour, e.g.
                    // "100|High,-16777216" draws 100, a black separator, then High.
                    if (value.contains("|")){
                        final float bw = getPaint().measureText("\u3000\uff0d ");
                        final String[] parts = value.split("\\|");

                        float x = textX;
                        float partY = y + textHeight/2;

                        if (parts != null && parts.length>0){
                            String partVal = parts[0];
                            canvas.drawText(partVal,x , partY, getPaint());
                            x += getPaint().measureText(partVal);
                        }

                        if (parts != null && parts.length>1){
                            for (int j = 1;j<parts.length;j++){
                                String partVal = parts[j];
                                String[] subParts = partVal.split(",");

                                getPaint().getColor();
                                int color = 0xFF000000;
                                try {
                                    // A part with no comma also lands in the catch, since reading
                                    // subParts[1] throws inside the try.
                                    color = Integer.parseInt(subParts[1]);
                                }catch (Exception ex){
                                    // 解析失败时使用黑色
                                }

                                // The colour stays on the shared paint for the following labels;
                                // only the next layoutRect resets it.
                                getPaint().setColor(color);
                                getPaint().setFakeBoldText(true);

                                canvas.drawText("\u3000\uff0d ",x , partY, getPaint());
                                x += bw;

                                getPaint().setFakeBoldText(false);

                                canvas.drawText(subParts[0],x , partY, getPaint());
                                x += getPaint().measureText(subParts[0]);

                            }
                        }
                    }else {
                        // Drawn half a line below the top slot, so the first label sits inside the
                        // top edge; the last label is raised half a line to stay inside the
                        // bottom.
                        canvas.drawText(value, textX, y + textHeight / 2, getPaint());
                    }
                }
            } else if (i == labelCount - 1) {
                if (showLabels && showLastLabel)
                    canvas.drawText(value, textX, y - textHeight / 2, getPaint());
            } else {
                float yoffset = 0;
                if (this.alternateOffset) {
                    // Raises the label half a line plus 1 px above its slot line.
                    yoffset = - textHeight/2 - 1;
                }

                canvas.drawText(value, textX, y + yoffset, getPaint());
            }
            if (drawListener != null)
                drawListener.onAfterDraw(canvas, i, textX, y - textHeight, textX + labelWidth, y);
            y += stepHeight;
        }
        if (ValueAxisLayer.this.hasOverlay && overlay != null) {
            throw null;
        }

    }

    @Override
    public void onScrolled(float value1, float value2) {
        // The first argument is the top (max) value and the second the bottom (min); the labels
        // are recomputed at once.
        this.maxValue = value1;
        this.minValue = value2;
        this.onDrawContent();
    }

    /**
     * Centres a span of the given height on y and keeps it inside top and bottom, e.g. top 0,
     * bottom 300, height 40 and y 290 give 270, then 260. The result is relative to the chart
     * rect's top, or to the layer's top when there is no chart rect.
     */
    public int offsetAt(float height, float y) {

        y = (int) (y - height / 2);
        if (y < top) {
            y = (int) top;
        } else if (y + height > bottom) {
            y = (int) (bottom - height);
        }

        RectF rect = getChartRect();
        if (rect != null) {
            return (int) (y - rect.top);
        } else {
            return (int) (y - this.top);
        }


    }

    public void setTextSize(int newValue) {
        this.textSize = newValue;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public void setLabelCount(int newValue) {
        this.labelCount = newValue;
    }

    /** The pages' names for the label count, sample text, value range, alignment and text size. */
    public void setTickCount(int count) {
        setLabelCount(count);
    }

    public void setLabel(String sample) {
        setSampleText(sample);
    }

    public void setMaxLabelText(String sample) {
        setSampleText(sample);
    }

    /**
     * Takes max first, then min, as onScrolled does.
     */
    public void setRange(float max, float min) {
        onScrolled(max, min);
    }

    public void setValueRange(float max, float min) {
        onScrolled(max, min);
    }

    public void setTextAlign(Paint.Align align) {
        setAlign(align);
    }

    public void setLabelTextSize(int size) {
        setTextSize(size);
    }

    /** Shows or hides the first and last labels together. */
    public void setShowEdgeLabels(boolean show) {
        this.showFirstLabel = show;
        this.showLastLabel = show;
    }

    public int computeY(float height, float y) {
        return offsetAt(height, y);
    }

    /** The layer is at least this wide, whatever the sample text measures. */
    public void setMinAxisWidth(int width) {
        this.minAxisWidth = width;
    }

    protected int minAxisWidth = 0;


    protected ValueOverlay overlay;
    protected boolean hasOverlay = false;
    protected int selectedIndex4 = -1;

}
