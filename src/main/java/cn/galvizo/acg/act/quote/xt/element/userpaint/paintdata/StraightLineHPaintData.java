/*
 * A horizontal line stored as a single value with no date, tagged with the horizontal-line shape
 * code.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 水平线
 *
 */
public class StraightLineHPaintData extends BasePaintData {
    public float value;


    public StraightLineHPaintData(float value) {
        this();
        this.value = value;
    }


    public StraightLineHPaintData() {
        shapeType = SHAPE_STRAIGHT_LINE_H;
    }


}
