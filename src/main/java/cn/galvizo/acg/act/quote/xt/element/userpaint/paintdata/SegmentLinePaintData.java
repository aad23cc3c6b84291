/*
 * A line segment between two date and value points; apart from its shapeType code it holds the
 * same fields as the one-sided ray data.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 线段
 *
 */
public class SegmentLinePaintData extends BasePaintData {
    public int p0Date;//1
    public float p0Value;
    public int p1Date;
    public float p1Value;//2


    public SegmentLinePaintData(int p0Date, float p0Value, int p1Date, float p1Value) {
        this();
        this.p0Value = p0Value;
        this.p0Date = p0Date;
        this.p1Value = p1Value;
        this.p1Date = p1Date;
    }


    public SegmentLinePaintData() {
        shapeType = SHAPE_SEGMENT_LINE;
    }


}
