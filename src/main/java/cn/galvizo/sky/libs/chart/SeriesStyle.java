package cn.galvizo.sky.libs.chart;

/**
 * Line style of one chart series: the drawing style, its colour and stroke width.
 */
public class SeriesStyle {
    /**
     * Public and mutable, so any holder can change the style after construction.
     */
    public int style;
    public int color;
    public int width;

    public SeriesStyle(int style, int color, int width) {
        this.style = style;
        this.color = color;
        this.width = width;
    }
}
