/*
 * A vertical line stored as a single date with no value, tagged with the vertical-line shape code.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 垂直线
 *
 */
public class StraightLineVPaintData extends BasePaintData {
    public int date;


    public StraightLineVPaintData(int date) {
        this();
        this.date = date;
    }


    public StraightLineVPaintData() {
        shapeType = SHAPE_STRAIGHT_LINE_V;
    }


}
